/*
 * An OrderAdapter whose rows are DeliveryHolders inflated from item_order, so delivery rows use
 * delivery-specific next-status labels.
 */
package com.oblania.wikimenu.features.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.oblania.wikimenu.R

class DeliveryAdapter : OrderAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater.inflate(R.layout.item_order, parent, false)
        return DeliveryHolder(view)
    }
}
