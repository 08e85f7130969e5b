package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.oblania.wikimenu.R

/**
 * The app logo shown over a screen while its content loads; the screen shows and hides it.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * It only inflates the layout and keeps no state; showing or hiding it is a plain visibility
     * change by the screen.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_loading, this, true)
    }
}
