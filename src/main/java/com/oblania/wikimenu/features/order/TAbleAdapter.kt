/*
 * Creates a TableHolder from the item_table layout for each row of string table names. Everything
 * else is inherited from BaseItemCardAdapter.
 */
package com.oblania.wikimenu.features.order

import android.view.LayoutInflater
import android.view.ViewGroup

import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class TAbleAdapter : BaseItemCardAdapter<String, TableHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableHolder {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_table, parent, false)
        return TableHolder(view)
    }
}
