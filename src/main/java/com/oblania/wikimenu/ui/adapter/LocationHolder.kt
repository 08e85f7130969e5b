/*
 * Binds one list entry, which must be a LocationInfo, into an ActionView card with its name as the
 * title and its id as the subtitle, and reports clicks to the observer by position.
 */
package com.oblania.wikimenu.ui.adapter

import android.view.View
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.custom.ActionView
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.ItemObserver

class LocationHolder(view: View) : ItemHolder<Any?>(view) {

    private val actionView: ActionView = view.findViewById(R.id.actionStore)

    val log = LogHelper(javaClass.simpleName, "WikiMenuDebug")

    override fun bindItem(list: List<Any?>, position: Int, observer: ItemObserver) {
        val info = list[position] as LocationInfo
        actionView.setTitle(info.name ?: "")
        // A null id throws here, while a null name falls back to an empty title.
        actionView.setSubtitleTitle(info.id!!)
        actionView.setOnClickListener {
            log.debug("setOnClickListener $info")
            observer.onClickItem(position)
        }
        // ActionView.setIcon hides the image for any value that is not above 0, so these rows show
        // no icon.
        actionView.setIcon(0)
    }
}
