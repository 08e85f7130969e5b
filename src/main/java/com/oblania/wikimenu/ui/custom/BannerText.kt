/*
 * Builds a title and subtitle banner from an inflated layout and lets callers move it to a corner
 * or the centre of its parent. Each placement method sets the banner's own gravity inside the
 * parent and aligns both texts to the same side. The placement methods expect the banner to
 * already sit in a FrameLayout, because they cast its layout params to that type. Text and colour
 * setters work on the two TextViews found once during init.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.Color

class BannerText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleText: TextView
    private val subTitleText: TextView

    init {
        // Passing true attaches the inflated views as children of this LinearLayout, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.custom_banner_text, this, true)
        titleText = findViewById(R.id.titleText)
        subTitleText = findViewById(R.id.subTitleText)
    }

    fun setTopEnd() {
        // This cast throws unless the banner already has FrameLayout params, so it must be added
        // to a FrameLayout before any placement method runs.
        val params = layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.END or Gravity.TOP
        // Assigning the params back makes the view lay out again, so the new gravity takes effect.
        layoutParams = params
        // Text alignment follows the horizontal side, so top-end and bottom-end both right-align
        // on left-to-right layouts.
        titleText.gravity = Gravity.END
        subTitleText.gravity = Gravity.END
    }

    fun setTopStart() {
        val params = layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.START or Gravity.TOP
        layoutParams = params
        titleText.gravity = Gravity.START
        subTitleText.gravity = Gravity.START
    }

    fun setBottomStart() {
        val params = layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.START or Gravity.BOTTOM
        layoutParams = params
        titleText.gravity = Gravity.START
        subTitleText.gravity = Gravity.START
    }

    fun setBottomEnd() {
        val params = layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.END or Gravity.BOTTOM
        layoutParams = params
        titleText.gravity = Gravity.END
        subTitleText.gravity = Gravity.END
    }

    fun setCenter() {
        val params = layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER
        layoutParams = params
        titleText.gravity = Gravity.CENTER
        subTitleText.gravity = Gravity.CENTER
    }

    fun setTitle(title: String?) {
        titleText.text = title
    }

    fun setSubtitle(title: String?) {
        subTitleText.text = title
    }

    fun setTextColor(color: Color) {
        // Only Color.DARK picks the dark text colour, and every other value gives white text.
        val textColor = if (color == Color.DARK) R.color.colorText else R.color.colorWhite
        titleText.setTextColor(context.getColor(textColor))
        subTitleText.setTextColor(context.getColor(textColor))
    }
}
