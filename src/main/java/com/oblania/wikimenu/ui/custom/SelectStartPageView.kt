/*
 * Builds a card showing a title, an optional subtitle and an icon, configured from styled
 * attributes at construction and through setters afterwards. Clicks are caught on the inner
 * actionParentCard, not on this view. Either a stored OnClickListener, which receives this view,
 * or a plain lambda is attached there, and whichever setter ran last wins. setEnable switches
 * clickability and changes the title and icon colors.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setTint
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView

class SelectStartPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), View.OnClickListener {

    private val actionTitleImage: ImageView
    private val actionTitleText: TextView
    private val actionParentCard: MaterialCardView
    private val actionSubtitleText: TextView

    private lateinit var clickListener: OnClickListener

    init {

        // Inflates into this card, so actionParentCard is a child view rather than this object.
        LayoutInflater.from(context).inflate(R.layout.custom_select_start_page, this, true);

        actionTitleImage = findViewById(R.id.actionTitleImage)
        actionTitleText = findViewById(R.id.actionTitleText)
        actionParentCard = findViewById(R.id.actionParentCard)
        actionSubtitleText = findViewById(R.id.actionSubtitleText)

        // Hidden before the attributes are read; only a subtitle resource or setSubtitleTitle
        // makes it visible.
        actionSubtitleText.setVisible(false)

        if (attrs != null) {
            var attributes: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ActionView,
                0, 0
            );

            // Index 2 falls back to label_action and index 0 to a default image, so the title and
            // image are always set when attrs is non-null.
            val title = attributes.getResourceId(2, R.string.label_action)

            val subtitleString = attributes.getResourceId(4, 0)
            if (subtitleString > 0) {
                actionSubtitleText.setText(subtitleString)
                actionSubtitleText.setVisible(true)
            }

            val image = attributes.getResourceId(0, R.drawable.image_image_item_default_100dp)

            var titleStyle = attributes.getResourceId(3, 0)
            if (titleStyle > 0) {
                actionTitleText.setTextAppearance(titleStyle)
            }

            val subtitleStyle = attributes.getResourceId(5, 0)
            if (subtitleStyle > 0) {
                actionSubtitleText.setTextAppearance(subtitleStyle)
            }

            // Index 1 holds a color resource id, which is resolved to a color value before
            // tinting.
            val iconTint = attributes.getResourceId(1, 0)
            if (iconTint > 0) {
                actionTitleImage.setTint(context.getColor(iconTint))
            }

            actionTitleImage.setImageResource(image)
            actionTitleText.setText(title)

            attributes.recycle()
        }
    }

    /**
     * View.setOnClickListener makes a view clickable again, so a later setClickListener or
     * setOnClickAction undoes setEnable(false).
     */
    fun setEnable(enable: Boolean) {
        actionParentCard.isClickable = enable
        if (enable) {
            actionTitleImage.setBgResourcesTint(R.color.colorPrimary)
            actionTitleText.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        } else {
            actionTitleImage.setBgResourcesTint(R.color.colorIcon)
            actionTitleText.setTextColor(ContextCompat.getColor(context, R.color.colorIcon))
        }
    }

    /**
     * Registers this object as the card's listener; the stored listener is reached only through
     * onClick.
     */
    fun setClickListener(listener: OnClickListener) {
        clickListener = listener
        actionParentCard.setOnClickListener(this)
    }

    fun setOnClickAction(listener: () -> Unit) {
        actionParentCard.setOnClickListener {
            listener.invoke()
        }
    }

    /**
     * Passes this view, not the clicked inner card. clickListener is assigned by then, because
     * only setClickListener registers this object as a listener.
     */
    override fun onClick(v: View?) {
        clickListener.onClick(this)
    }

    fun setTitle(text: String) {
        actionTitleText.setText(text)
    }

    fun setSubtitleTitle(text: String) {
        actionSubtitleText.setText(text)
        actionSubtitleText.setVisible(true)
    }

    /**
     * Zero or a negative id hides the image; a positive id sets the drawable without changing
     * visibility.
     */
    fun setIcon(icon: Int) {
        if (icon > 0) {
            actionTitleImage.setImageResource(icon)
        } else {
            actionTitleImage.setVisible(false)
        }
    }

}
