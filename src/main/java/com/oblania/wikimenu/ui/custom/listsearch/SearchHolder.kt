/*
 * Shows a place's name and address in a card and sends card taps and toolbar menu taps to the
 * observer with the row position. The toolbar is shown only when the observer asks for it.
 */
package com.oblania.wikimenu.ui.custom.listsearch

import android.view.View
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.ItemObserver
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView

open class SearchHolder(view: View) : ItemHolder<PlaceInfo>(view) {

    private val cad: MaterialCardView = view.findViewById(R.id.searchGroup)
    private val name = view.findViewById<TextView>(R.id.nameText)
    private val address = view.findViewById<TextView>(R.id.addressText)
    private val toolbar = view.findViewById<MaterialToolbar>(R.id.placeInfoToolbar)

    init {
        setToolbarTintIcons(toolbar, R.color.colorIcon)
    }

    override fun bindItem(list: List<PlaceInfo>, position: Int, observer: ItemObserver) {
        val item: PlaceInfo = list[position]
        name.text = item.name
        address.text = item.address
        // The cast requires the adapter to implement ItemActionObserver; any other observer throws
        // ClassCastException.
        val itemObserver = observer as ItemActionObserver
        // The position is captured at bind time, so the listeners report the position this row had
        // when it was last bound.
        cad.setOnClickListener {
            itemObserver.onClickItem(position)
        }
        toolbar.setOnMenuItemClickListener { menuItem ->
            itemObserver.onClickAction(menuItem, position)
        }
        toolbar.setVisible(itemObserver.hasToolbar())
    }

}
