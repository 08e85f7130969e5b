package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AutoCompleteTextView
import androidx.annotation.StringRes
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout

/**
 * The home screen's app bar. It shows either the location picker (setAuto) or the toolbar with a
 * title (setTitle); each home page picks one when it starts.
 */
class HomeAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {

    val locationsAuto: AutoCompleteTextView
    val locationsInput: TextInputLayout
    val toolbar: MaterialToolbar

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_home_appbar, this, true)
        locationsAuto = findViewById(R.id.homeLocationAuto)
        locationsInput = findViewById(R.id.homeLocationInput)
        toolbar = findViewById(R.id.homeToolbar)
    }

    /**
     * Shows the location picker in place of the toolbar.
     */
    fun setAuto() {
        toolbar.setGone(true)
        locationsInput.setGone(false)
    }

    fun setTitle(@StringRes title: Int) {
        // The title is set before the toolbar is shown, so an old title never flashes.
        toolbar.setTitle(title)
        locationsInput.setGone(true)
        toolbar.setGone(false)
    }

    /**
     * Touches only the toolbar, so together with the location input it can leave both bars shown
     * or both hidden.
     */
    fun setGoneToolbar(gone: Boolean) {
        toolbar.setGone(gone)
    }
}
