/*
 * Kanban-board list adapter that inflates item_order rows into DeliveryHolder, passing the shared
 * app view and the multi-location flag to each holder.
 */
package com.oblania.wikimenu.features.board

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.user.AppView

class BoardAdapter(view: AppView,private val multiLocation: Boolean = false) : KabanAdapter(view){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryHolder {
        return DeliveryHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_order,parent,false),appView,multiLocation)
    }

}
