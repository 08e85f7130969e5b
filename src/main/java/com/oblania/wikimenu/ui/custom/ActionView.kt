/*
 * A clickable card inflated from custom_action, with a title image, a title text and a subtitle
 * that starts hidden. XML attributes set the title, subtitle, image, image tint and text styles,
 * with defaults for the title and the image. The setters change these later. Clicks go to the
 * inner actionParentCard, either through a stored OnClickListener that receives this view or
 * through a lambda, and setEnable toggles the card's clickability and recolors the title and
 * image.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setTint
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView

class ActionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), View.OnClickListener {

    private val actionTitleImage: ImageView

    private val actionTitleText: TextView
    // onClick reads this, so it must be set through setClickListener first, and that method is
    // also what registers this view as the card's listener.
    private lateinit var clickListener: OnClickListener
    private val actionParentCard: MaterialCardView
    private val actionSubtitleText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_action, this, true)
        actionTitleText = findViewById(R.id.actionTitleText)
        actionTitleImage = findViewById(R.id.actionTitleImage)
        actionParentCard = findViewById(R.id.actionParentCard)
        actionSubtitleText = findViewById(R.id.actionSubtitleText)
        // The subtitle stays hidden until attribute index 4 or setSubtitleTitle gives it text.
        setVisible(actionSubtitleText, false)
        attrs?.let {
            val typeArray =
                context.obtainStyledAttributes(attrs, R.styleable.ActionView, 0, 0)
            // When these attributes are missing, the title falls back to label_action and the
            // image to image_image_item_default_100dp.
            val title = typeArray.getResourceId(2,
                R.string.label_action)

            val autoTitle = typeArray.getResourceId(4,0)
            if (autoTitle > 0) {
                actionSubtitleText.setText(autoTitle)
                setVisible(actionSubtitleText, true)
            }

            val imageStatus = typeArray.getResourceId(
                0,
                R.drawable.image_image_item_default_100dp
            )

            val styleTextTitle = typeArray.getResourceId(3, 0)
            if (styleTextTitle > 0) {
                actionTitleText.setTextAppearance(styleTextTitle)
            }

            val styleTextTitleAuto = typeArray.getResourceId(5, 0)
            if (styleTextTitleAuto > 0) {
                actionSubtitleText.setTextAppearance(styleTextTitleAuto)
            }



            val colorImage = typeArray.getResourceId(1, 0)
            // The tint is applied only when index 1 is set, and it is resolved to a color value
            // before use.
            if (colorImage > 0)
                setTint(actionTitleImage, context.getColor(colorImage))

            actionTitleImage.setImageResource(imageStatus)

            actionTitleText.setText(title)

            typeArray.recycle()
        }
    }

    fun setEnable(enable: Boolean) {
        actionParentCard.isClickable = enable
        if (enable) {
            setBgResourcesTint(actionTitleImage, R.color.colorPrimary)
            actionTitleText.setTextColor(ContextCompat.getColor(context,R.color.colorText))
        } else {
            setBgResourcesTint(actionTitleImage, R.color.colorIcon)
            actionTitleText.setTextColor(ContextCompat.getColor(context, R.color.colorIcon))
        }
    }

    fun setClickListener(listener: OnClickListener) {
        clickListener = listener
        actionParentCard.setOnClickListener(this)
    }

    // The inner card holds one listener, so this replaces any listener set by setClickListener,
    // and the reverse is also true.
    fun setOnClickAction(listener: () -> Unit) {
        actionParentCard.setOnClickListener {
            listener.invoke()
        }
    }

    // The listener receives this ActionView, not the inner card that was clicked.
    override fun onClick(v: View) {
        clickListener.onClick(this)
    }

    fun setTitle(text: String) {
        actionTitleText.text = text
    }

    fun setSubtitleTitle(text: String) {
        actionSubtitleText.text = text
        setVisible(actionSubtitleText, true)
    }

    // A value of 0 or less hides the image, and a later positive id sets the image but does not
    // make it visible again.
    fun setIcon(@DrawableRes icon: Int) {
        if (icon > 0) {
            actionTitleImage.setImageResource(icon)
        } else
            setVisible(actionTitleImage, false)
    }

}
