/*
 * Binds one OptionEntity from a list into a reused OptionView and forwards its edits and toolbar
 * menu clicks to a ChangeObserver. The observer passed in must be a ChangeObserver, or the cast
 * throws.
 */
package com.oblania.wikimenu.features.additions

import android.view.View
import com.oblania.wikimenu.domine.additions.OptionEntity
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.ItemObserver

class OptionHolder(view: View) : ItemHolder<OptionEntity>(view) {

    private val optionView = view as OptionView

    override fun bindItem(list: List<OptionEntity>, position: Int, observer: ItemObserver) {
        // The listener is cleared first so that the setText calls inside setOption don't report
        // the recycled row's text as a user change.
        optionView.setOnChangeListener(null)
        val observer = observer as ChangeObserver
        val entity = list[position]
        optionView.setOption(entity)

        optionView.toolbar.setOnMenuItemClickListener {
            observer.onClickAction(it, position)
        }

        // getOption builds entities without a uid, so the bound entity's uid is put back and the
        // name is trimmed before the observer sees the change.
        optionView.setOnChangeListener {
            observer.onItemChange(
                it.copy(
                    uid = entity.uid,
                    name = it.name.trim().toString()
                )
            )
        }
        // A freshly added, still blank option gets the focus on its name
        if (entity.name.isEmpty() && (entity.price ?: 0f) <= 0f) {
            optionView.name.requestFocus()
        }
    }

}
