/*
 * Base ViewPager2 adapter over a fixed list of order fragments that subclasses supply, together
 * with a string-array resource that setupTitles reads to label the tabs.
 */
package com.oblania.wikimenu.features.order.pager

import androidx.annotation.ArrayRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BoardFragmentAdapter(manager: FragmentManager, lifecycle: Lifecycle)
    : FragmentStateAdapter(manager, lifecycle) {
    @get:ArrayRes
    abstract val arrayTags: Int

    override fun getItemCount() = listFragments.size
    /**
     * Returns the subclass's stored instance rather than building one, so position must stay below
     * the list size.
     */
    override fun createFragment(position: Int): Fragment {
        return listFragments[position]
    }

    protected abstract val listFragments: List<OrdersFragment>
}
