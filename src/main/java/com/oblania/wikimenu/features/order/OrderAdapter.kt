/*
 * Reuses BaseItemCardAdapter's behaviour and only supplies the item_order layout and an
 * OrderHolder for each row.
 */
package com.oblania.wikimenu.features.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class OrderAdapter : BaseItemCardAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        // Passing false for attachToRoot leaves attaching the row view to its parent.
        val itemView: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order, parent, false)
        return OrderHolder(itemView)
    }
}
