/*
 * Binds one option row, inflated from custom_counter_option into this layout, with a label, a
 * count and add and remove buttons. setOption tags the label with the option uid and shows the
 * count and remove button only for positive counts. setEnableAdd lets the owner disable adding,
 * and the caller attaches the click listeners to add and remove.
 */
package com.oblania.wikimenu.features.variant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.OptionEntity
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.floatingactionbutton.FloatingActionButton

class CounterOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    val counter: TextView
    val add: FloatingActionButton
    val remove: FloatingActionButton
    val optionText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_counter_option, this, true)
        counter = findViewById(R.id.optionCounter)
        add = findViewById(R.id.optionAddAction)
        remove = findViewById(R.id.optionRemoveAction)
        optionText = findViewById(R.id.optionText)
    }

    /**
     * c defaults to 0, which binds the row as unselected.
     */
    fun setOption(option: OptionEntity, c: Int = 0) {
        optionText.tag = option.uid
        optionText.text = option.getDisplayName()

        // Zero or negative hides both views; for example, c = 2 shows "2" with remove, and c = 0
        // shows neither, so a row cannot go below zero from the UI.
        if (c > 0) {
            counter.text = c.toString()
            counter.setVisible(true)
            remove.setVisible(true)
        } else {
            counter.setVisible(false)
            remove.setVisible(false)
        }

    }

    fun setEnableAdd(enable: Boolean) {
        add.isEnabled = enable
    }
}
