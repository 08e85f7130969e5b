/*
 * A card-styled button that inflates its icon-and-label layout into itself and paints the card
 * with the background colour. When built from XML, it reads an image and a string resource from
 * the IconView styleable and falls back to a page icon and an action label.
 */
package com.oblania.wikimenu.ui.custom.actions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.oblania.wikimenu.R
import com.google.android.material.card.MaterialCardView

class IconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    val icon: ImageView

    val label: TextView

    private var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_button_icon, this, true)

        icon = findViewById(R.id.iconIcon)
        label = findViewById(R.id.iconLabel)

        // Colors
        setCardBackgroundColor(context.getColor(R.color.colorBackground))

        if (attrs != null) {
            // Index 0 is read as the image and index 1 as the string. When attrs is null, the
            // inflated layout's own icon and text stay unchanged.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.IconView, 0, 0)

            // Load string attribute
            val stringResId = ta.getResourceId(1, R.string.label_action)
            // Load image resource attribute
            val imageResId = ta.getResourceId(0, R.drawable.ic_page)

            icon.setImageResource(imageResId)
            label.setText(stringResId)
            ta.recycle() // Recycle the TypedArray to free up resources
        }
    }
}
