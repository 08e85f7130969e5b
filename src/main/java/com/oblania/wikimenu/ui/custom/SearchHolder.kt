/*
 * Binds one PlacesInfo to a result row, showing its name and address and forwarding card taps as
 * the row's position.
 */
package com.oblania.wikimenu.ui.custom

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.location.PlacesInfo
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.google.android.material.card.MaterialCardView

class SearchHolder(view: View) : ItemHolder<PlacesInfo>(view) {
    private val cad: MaterialCardView = view.findViewById(R.id.searchCard)
    private val name = view.findViewById<TextView>(R.id.nameText)
    private val address = view.findViewById<TextView>(R.id.addressText)

    override fun bindItem(
        list: List<PlacesInfo>,
        position: Int,
        onClickListener: (Int) -> Unit,
        onMoreListener: (MenuItem, Int) -> Boolean
    ) {
        val info = list[position]

        // The lambda captures the position passed to this bind, so the index it reports is the one
        // from the holder's most recent bind.
        cad.setOnClickListener {
            onClickListener(position)
        }

        name.text = info.name
        address.text = info.address
    }
}
