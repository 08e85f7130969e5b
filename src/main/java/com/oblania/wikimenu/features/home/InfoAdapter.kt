/*
 * Binds InfoEntity items to cards, inflating item_info for each new holder without attaching it to
 * the parent.
 */
package com.oblania.wikimenu.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.config.InfoEntity
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class InfoAdapter : BaseItemCardAdapter<InfoEntity, InfoHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InfoHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_info, parent, false)
    )
}
