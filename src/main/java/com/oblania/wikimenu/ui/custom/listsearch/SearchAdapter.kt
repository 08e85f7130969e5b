/*
 * Binds place results to item_search rows through SearchHolder. It reports the toolbar flag set by
 * ListSearchView to each holder through hasToolbar.
 */
package com.oblania.wikimenu.ui.custom.listsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

@Deprecated("Use PlaceSearchAdapter")
open class SearchAdapter : BaseItemCardAdapter<PlaceInfo, SearchHolder>(), ItemActionObserver {

    /**
     * Read on each bind, so a change shows only on rows bound afterwards.
     */
    var toolbar: Boolean = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchHolder {
        val view: View = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_search, parent, false)
        return SearchHolder(view)
    }

    override fun hasToolbar(): Boolean = toolbar
}
