/*
 * Binds one addition from a list into a row that holds both an on/off editor and a counter editor,
 * and shows just one of them. The options given at construction are the options already chosen.
 * They are passed to whichever editor is shown, so each bind restores the selection.
 */
package com.oblania.wikimenu.features.variant

import android.view.View
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsOptionType
import com.oblania.wikimenu.domine.common.OptionItem
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.ItemObserver
import com.oblania.wikimenu.ui.setVisible

class OptionsHolder(
    view: View,
    val options:List<OptionItem>
) : ItemHolder<AdditionsItemEntity>(view) {

    private val editOption: EditAdditionView = view.findViewById(R.id.itemEditOptionVariant)
    private val editCounterOption: EditAdditionCounterView =
        view.findViewById(R.id.itemEditCounterOptionVariant)

    override fun bindItem(list: List<AdditionsItemEntity>, position: Int, observer: ItemObserver) {
        val addition = list[position]
        // A null optionType is treated as ON_OFF; a type that is neither ON_OFF nor COUNTER leaves
        // both editors' visibility unchanged.
        if (addition.optionType == null || addition.optionType == AdditionsOptionType.ON_OFF) {
            editCounterOption.setVisible(false)
            editOption.setVisible(true)
            editOption.setAddition(addition, options)
            // The cast runs only when a change fires, so the observer must be a VariantObserver or
            // that callback throws ClassCastException.
            editOption.setOnChangeCheckedOptions {
                (observer as VariantObserver).onOnChangeCheckedOptions(addition, it)
            }
        } else if (addition.optionType == AdditionsOptionType.COUNTER) {
            editCounterOption.setVisible(true)
            editOption.setVisible(false)
            editCounterOption.setAddition(addition, options)
            editCounterOption.setOnChangeCheckedOptions {
                (observer as VariantObserver).onOnChangeCheckedOptions(addition, it)
            }
        }
    }
}
