/*
 * Base RecyclerView adapter that keeps its own list of items and turns position-based clicks from
 * holders into item-based callbacks. Subclasses supply only the holder creation. Binding hands
 * each holder both the click callbacks and the adapter itself.
 */
package com.oblania.wikimenu.ui.custom

import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemCardAdapter<E, H : ItemHolder<E>> :
        RecyclerView.Adapter<H>(), ItemObserver {

    var onClickActionListener: ((MenuItem?, E) -> Unit)? = null
    var onClickItemListener: ((E) -> Unit)? = null

    var list = mutableListOf<E>()
        protected set

    fun setOnClickItem(listener: (E) -> Unit) {
        onClickItemListener = listener
    }

    fun setOnClickAction(listener: ((MenuItem?, E) -> Unit)?) {
        onClickActionListener = listener
    }

    /**
     * Clears and refills the same list object, then redraws every row because no finer change
     * notice is sent.
     */
    open fun <L : List<E>> update(listContainers: L) {
        list.clear()
        list.addAll(listContainers)
        notifyDataSetChanged()
    }

    /**
     * The position must be inside the current list, or the lookup throws.
     */
    override fun onClickItem(position: Int) {
        onClickItemListener?.invoke(list[position])
    }

    /**
     * Returns true even when no listener is set, so the action is always reported as handled.
     */
    override fun onClickAction(item: MenuItem?, position: Int): Boolean {
        onClickActionListener?.invoke(item, list[position])
        return true
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: H, position: Int) {
        // The holder receives the click handlers as function references and, on the next line, the
        // adapter as an ItemObserver.
        holder.bindItem(list, position, ::onClickItem, ::onClickAction)
        holder.bindItem(list, position, this)
    }

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H
}
