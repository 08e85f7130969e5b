/*
 * A horizontal row that inflates custom_feature into itself and exposes the text view for callers
 * to fill.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setTint

/**
 * One line of a feature list: a check icon and the feature's text.
 */
class FeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is public so callers can set the feature text straight on the TextView.
     */
    val message: TextView
    private val icon: AppCompatImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_feature, this, true)
        message = findViewById(R.id.featureText)
        icon = findViewById(R.id.featureIcon)
    }

    /**
     * This takes an already resolved colour int, not a resource id, and tints only the icon.
     */
    fun setTint(@ColorInt color: Int) {
        icon.setTint(color)
    }
}
