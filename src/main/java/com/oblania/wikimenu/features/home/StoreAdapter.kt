/*
 * Card adapter whose rows are inflated from item_store and wrapped in StoreHolder; binding and
 * item handling come from BaseItemCardAdapter.
 */
package com.oblania.wikimenu.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.bills.SubsLimits
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class StoreAdapter : BaseItemCardAdapter() {

    fun update(subsLimits: SubsLimits) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreHolder {
        // The parent is passed with attachToRoot false, so the row keeps its layout params and
        // RecyclerView attaches it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_store, parent, false)
        return StoreHolder(view)
    }
}
