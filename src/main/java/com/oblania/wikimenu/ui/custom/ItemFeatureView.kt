/*
 * The constructor inflates custom_item_feature, hides the message, and then applies the title,
 * icon and message attributes given in XML. It ends by calling setActive(false), so every row
 * starts with the inactive colours, whatever the layout sets. After that, setMessage and setActive
 * can be called in any order, because each changes only its own views.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible

/**
 * A settings row for one feature: icon, title and a status message. Title, icon and a first
 * message come from the ItemFeatureView attributes; the icon and title take the accent colours
 * while the feature is active.
 */
class ItemFeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon: AppCompatImageView
    private val title: TextView
    private val message: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_item_feature, this, true)
        icon = findViewById(R.id.featureIcon)
        title = findViewById(R.id.featureTitle)
        message = findViewById(R.id.featureMessage)
        // The message stays hidden until a non-empty text arrives, either from the attribute below
        // or from setMessage.
        message.setGone(true)

        // attrs is null when the view is built in code, and then the layout defaults stand.
        attrs?.let { attributeSet ->
            val attrsArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.ItemFeatureView, 0, 0
            )
            // An absent attribute reads as 0, which takeIf skips, so only a real resource id
            // changes the view.
            attrsArray.getResourceId(R.styleable.ItemFeatureView_itemFeatureTitle, 0)
                .takeIf { it > 0 }?.let { title.setText(it) }
            attrsArray.getResourceId(R.styleable.ItemFeatureView_itemFeatureIcon, 0)
                .takeIf { it > 0 }?.let { icon.setImageResource(it) }
            // The attribute goes through setMessage, so an empty string resource keeps the message
            // hidden.
            attrsArray.getResourceId(R.styleable.ItemFeatureView_itemFeatureMessage, 0)
                .takeIf { it > 0 }?.let { setMessage(context.getString(it)) }
            attrsArray.recycle()
        }
        // This runs after the attributes are applied, so the inactive tint overrides any colour
        // the layout set.
        setActive(false)
    }

    /**
     * An empty string hides the message, and any other text shows it.
     */
    fun setMessage(text: String) {
        message.text = text
        message.setVisible(text.isNotEmpty())
    }

    fun setActive(isActive: Boolean) {
        if (isActive) {
            // The icon's background takes the tint from a colour resource id, while the title's
            // colour is resolved with context.getColor first.
            icon.setBgResourcesTint(R.color.colorPrimary)
            title.setTextColor(context.getColor(R.color.colorSecondaryTitle))
        } else {
            // When the feature is inactive, the icon and the title share the same colorIcon
            // colour.
            icon.setBgResourcesTint(R.color.colorIcon)
            title.setTextColor(context.getColor(R.color.colorIcon))
        }
    }
}
