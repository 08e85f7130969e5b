/*
 * Callbacks for RecyclerView drag moves and selection changes.
 */
package com.oblania.wikimenu.features.menu

import androidx.recyclerview.widget.RecyclerView

interface OnMoveItemListener {
    fun onMoveItem(viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean
    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)
}
