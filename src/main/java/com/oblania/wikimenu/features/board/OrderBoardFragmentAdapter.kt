/*
 * Pager adapter with one page for each BoardPage. Creating a page hands that page's order adapter
 * to its fragment and returns that same fragment instance.
 */
package com.oblania.wikimenu.features.board

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.oblania.wikimenu.ui.LogHelper

class OrderBoardFragmentAdapter(
    val pages: List<BoardPage>,
    manager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle) {
    private val log = LogHelper("OrderBoardFragmentAdapter")


    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        log.debug("create Fragment $position")
        // The order adapter is set before the fragment is returned, so the fragment already holds
        // it when the pager takes it.
        pages[position].fragment.setOrderAdapter(pages[position].adapter)
        return pages[position].fragment

    }

}
