/*
 * Shows one table name per row and reports taps by row position.
 */
package com.oblania.wikimenu.features.order

import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.ItemHolder

class TableHolder(view: View) : ItemHolder<String>(view) {
    private val card: CardView = view.findViewById(R.id.tableItemCard)
    private val text: TextView = view.findViewById(R.id.tableItemText)
    override fun bindItem(list: List<String>, position:Int, onClickListener: (Int) -> Unit, onMoreListener: (MenuItem, Int) -> Boolean){
        val title  = list[position]
        text.text = title
        // Set on the root view, so a tap anywhere on the row reports the position captured when
        // the row was bound.
        view.setOnClickListener {
            onClickListener(position)
        }
    }
}
