/*
 * Builds item_search cards for PlaceInfo results and answers hasToolbar from a flag that callers
 * set, which defaults to false.
 */
package com.oblania.wikimenu.features.places

import android.view.LayoutInflater
import android.view.ViewGroup

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

open class PlaceSearchAdapter : BaseItemCardAdapter<PlaceInfo, SearchHolder>(), ItemActionObserver {

    var toolbar: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        // Passing parent lets the layout params resolve, and attachToRoot is false because the
        // list attaches the holder's view later.
        return SearchHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_search,
                parent,
                false
            )
        )
    }

    override fun hasToolbar(): Boolean {
        return this.toolbar
    }
}
