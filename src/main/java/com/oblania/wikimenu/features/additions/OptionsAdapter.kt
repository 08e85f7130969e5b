/*
 * Shows option entities as cards and passes edits made in a card back to its owner. Each holder
 * gets the list, its position and this adapter as ChangeObserver. A real edit rebuilds the list
 * and sends it to itemChangeListener.
 */
package com.oblania.wikimenu.features.additions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.OptionEntity
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class OptionsAdapter : BaseItemCardAdapter<OptionEntity, OptionHolder>(), ChangeObserver {

    /**
     * Must be set before any edit reaches onItemChange, or the lateinit access throws.
     */
    lateinit var itemChangeListener: (List<OptionEntity>) -> Unit


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val inflater = LayoutInflater.from(parent.context)
        return OptionHolder(inflater.inflate(R.layout.item_additional_options, parent, false))
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        holder.bindItem(list, position, this)
    }

    override fun onItemChange(updated: OptionEntity) {
        val current = list.firstOrNull { it.uid == updated.uid } ?: return
        // Only name and price count: uid 1 going from price 5 to 6 swaps that entry and fires the
        // listener, while an unchanged pair does nothing.
        if (updated.name != current.name || updated.price != current.price) {
            list =
                    list.map {
                        if (it.uid == updated.uid) updated else it
                    }.toMutableList()
            itemChangeListener(list)
        }
    }

}
