/*
 * Creates a SearchHolder for each result row from the item_search layout; attachToRoot is false
 * because RecyclerView adds the row itself.
 */
package com.oblania.wikimenu.ui.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.location.PlacesInfo
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class SearchAdapter : BaseItemCardAdapter<PlacesInfo, SearchHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search, parent, false)
        return SearchHolder(view)
    }
}
