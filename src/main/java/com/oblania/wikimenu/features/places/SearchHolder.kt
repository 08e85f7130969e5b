/*
 * Binds one place's name and address into a card row. Card clicks and toolbar menu clicks go to
 * the observer, tagged with the row position, and that observer must be an ItemActionObserver. The
 * toolbar is shown only when the observer reports having one.
 */
package com.oblania.wikimenu.features.places

import android.view.View
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.ItemObserver
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView

 open class SearchHolder(view: View): ItemHolder<PlaceInfo>(view) {
    override fun bindItem(list: List<PlaceInfo>, position: Int, observer: ItemObserver) {

        val item = list[position]
        // UI
        name.text = item.name
        address.text= item.address


        // The cast throws ClassCastException if any other kind of ItemObserver is passed.
        val local = observer as ItemActionObserver

        cad.setOnClickListener {
            local.onClickItem(position)
        }



        toolbar.setOnMenuItemClickListener { menuItem -> local.onClickAction(menuItem, position) }
        toolbar.setVisible(local.hasToolbar())

    }

    private val cad: MaterialCardView = view.findViewById(R.id.searchGroup)
    private val name = view.findViewById<TextView>(R.id.nameText)
    private val address = view.findViewById<TextView>(R.id.addressText)
    private val toolbar = view.findViewById<MaterialToolbar>(R.id.placeInfoToolbar)
    init {
      // The icon tint is applied once per holder, not on each bind.
      setToolbarTintIcons(toolbar, R.color.colorIcon)
    }
}
