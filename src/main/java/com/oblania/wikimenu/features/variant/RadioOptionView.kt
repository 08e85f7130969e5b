/*
 * Shows one option as a checkbox, inflated from a layout, with the option's display name and
 * checked state. The three constructors chain into the last one, which inflates the layout into
 * this view and looks up the checkbox. setOption stores the option uid in the checkbox tag, sets
 * the label and sets whether it is checked.
 */
package com.oblania.wikimenu.features.variant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.OptionEntity
import com.google.android.material.checkbox.MaterialCheckBox

class RadioOptionView : LinearLayout {
    val radio: MaterialCheckBox

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.custom_radio_option, this, true)
        radio = findViewById(R.id.radioOption)
    }

    /**
     * isOption defaults to false, so a call without it leaves the box unchecked even if it was
     * checked before.
     */
    fun setOption(option: OptionEntity, isOption: Boolean = false) {
        radio.tag = option.uid
        radio.text = option.getDisplayName()
        radio.isChecked = isOption
    }

}
