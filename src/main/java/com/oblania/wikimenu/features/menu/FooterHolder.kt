/*
 * Binds the footer row that closes a category. The button reports that category to the click
 * callback with ItemType.STANDARD, and the service button is always hidden. The help panel shows
 * only for very short lists, and the spacer is dropped on the last row. When help is shown and a
 * callback is given, the callback is deferred until the button has a measured width. The pending
 * layout listener is kept in a field so that rebinding a recycled holder detaches it first.
 */
package com.oblania.wikimenu.features.menu

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.item.ItemType
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible

class FooterHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val help: LinearLayout = view.findViewById(R.id.footerCardHelp)
    private val button: Button = view.findViewById(R.id.footerCardButton)
    private val buttonService: Button = view.findViewById(R.id.footerCardServiceButton)
    private val spacer: View = view.findViewById(R.id.footerSpacer)

    private lateinit var listenerButton: (item: CategoryEntity, type: ItemType) -> Unit
    private var layoutListener: View.OnLayoutChangeListener? = null

    fun bindItem(menu: MenuEntity, list: List<MenuObject>, position: Int, listenerClickItem: (item: CategoryEntity, type: ItemType) -> Unit, helpCallback: ((view: View) -> Unit)?) {
        listenerButton = listenerClickItem
        // The entry at position must be a CategoryEntity; any other entity throws a
        // ClassCastException here.
        val item = list[position].entity.let { it as CategoryEntity }

        button.setOnClickListener { listenerButton(item, ItemType.STANDARD) }
        view.contentDescription = view.context.getString(R.string.content_end_category, item.name)

        // With a header and this footer, the size is 2 and help shows; a third entry makes it
        // false and hides the panel.
        val firstItem = list.size <= 2
        setGone(help, !firstItem)
        layoutListener?.let { button.removeOnLayoutChangeListener(it) }
        layoutListener = null
        if (firstItem && helpCallback != null) {
            // The listener removes itself once it has fired, and any earlier one is removed on rebind.
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Layout passes can report a zero width before measuring, so the callback
                    // waits for the first pass with real size.
                    if (v.width > 0) {
                        v.removeOnLayoutChangeListener(this)
                        layoutListener = null
                        helpCallback(v)
                    }
                }
            }
            layoutListener = listener
            button.addOnLayoutChangeListener(listener)
        }

        // For a list of 5, only position 4 hides the spacer.
        setGone(spacer, position == list.size - 1)
        setVisible(buttonService, false)
    }

}
