/*
 * Binds one StoreItem from the list into a card showing a title, a description, an optional
 * preview button and either an add or a buy button. Button taps go to the caller's onMoreListener
 * as a FabMenuItem built from a view id, together with the row position.
 */
package com.oblania.wikimenu.features.home

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.bills.StoreItem
import com.oblania.wikimenu.features.bills.StoreItemType
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.FabMenuItem
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.button.MaterialButton

class StoreHolder(view: View) : ItemHolder(view), View.OnClickListener {

    private val card = view.findViewById<CardView>(R.id.storeCard)
    private val title = view.findViewById<TextView>(R.id.storeItemTitleText)
    private val description = view.findViewById<TextView>(R.id.storeItemDescriptionText)
    private val preview = view.findViewById<MaterialButton>(R.id.storeItemPreviewButton)
    private val add = view.findViewById<MaterialButton>(R.id.storeItemAddButton)
    private val buy = view.findViewById<MaterialButton>(R.id.storeItemBuyButton)

    override fun onClick(v: View?) {
    }

    override fun bindItem(
        list: List<*>,
        position: Int,
        onClickListener: (item: Any?) -> Unit,
        onMoreListener: (fab: FabMenuItem, position: Int) -> Unit
    ) {
        // The element at position must be a StoreItem, or this cast throws.
        val item = list[position] as StoreItem

        // The basic tier shows a label from resources instead of its own title.
        title.text = if (item.id == StoreItemType.BASIC.value) {
            view.context.getString(R.string.label_basic_subscription)
        } else {
            item.title
        }
        description.text = item.description
        // With no preview, the button becomes invisible rather than gone, so it keeps its space in
        // the layout.
        if (item.preview != null) {
            preview.apply {
                isVisible = true
                text = item.preview
                setOnClickListener {
                    // Inside apply, id is the preview button's own view id.
                    onMoreListener.invoke(FabMenuItem(id), position)
                }
            }
        } else preview.isInvisible = true


        // A non-empty price shows only the buy button, labelled see more. An empty price shows
        // only the add button, with the item's text and enabled state. Each branch sets both
        // buttons' visibility, so rebinding never leaves both visible.
        if (item.price.isNotEmpty()) {
            buy.text = view.context.getString(R.string.label_see_more)
            buy.setOnClickListener {
                onMoreListener.invoke(FabMenuItem(add.id), position)
            }


            add.setGone(true)
            buy.setGone(false)

        } else {
            add.setGone(false)
            add.isEnabled = item.enable
            buy.setGone(true)
            add.text = item.add

            add.setOnClickListener {
                onMoreListener.invoke(FabMenuItem(add.id), position)
            }
        }

    }
}
