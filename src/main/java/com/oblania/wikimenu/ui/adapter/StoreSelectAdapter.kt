/*
 * Creates LocationHolder rows from the item_store_select layout, and leaves all other adapter
 * behaviour to BaseItemCardAdapter.
 */
package com.oblania.wikimenu.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class StoreSelectAdapter : BaseItemCardAdapter<Any?, LocationHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            LocationHolder {
        // viewType is ignored, so every row uses one layout, and attachToRoot is false because the
        // adapter attaches the returned view later.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_store_select, parent, false)
        return LocationHolder(view)
    }

}
