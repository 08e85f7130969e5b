/*
 * Creates card view holders for addition items by inflating the item layout and passing the
 * adapter's current action and click settings into each new holder.
 */
package com.oblania.wikimenu.features.additions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class AdditionsAdapter : BaseItemCardAdapter<AdditionsItemEntity, AdditionsHolder>() {
    var showAction = true
    var actionMenu = R.menu.toolbar_additions_item_list
    var actionIconTint = R.color.colorIcon
    var itemClickable = true

    /**
     * These settings are read only when a holder is created, so changing them later leaves
     * existing holders unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionsHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_additions, parent, false)
        return AdditionsHolder(
            v,
            showAction,
            actionMenu,
            actionIconTint,
            itemClickable
        )
    }
}
