/*
 * Inflates item_content_info for every row and wraps it in a ContentHolder; the list and the
 * binding calls come from BaseItemCardAdapter.
 */
package com.oblania.wikimenu.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class ContentAdapter : BaseItemCardAdapter<ContainerEntity, ContentHolder>() {

    /**
     * Read-only access to the adapter's current list.
     */
    val containers: List<ContainerEntity> get() = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_content_info, parent, false)
        return ContentHolder(view)
    }
}
