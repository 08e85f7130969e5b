/*
 * Feeds a ViewPager2 exactly two pages, a link table and a link delivery fragment, and carries the
 * string array resource id that setupPages reads for tab titles.
 */
package com.oblania.wikimenu.features.links

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SharePageAdapter(
    val arrayTags: Int,
    manager: FragmentManager,
    lifecycle: Lifecycle,
) :
    FragmentStateAdapter(manager, lifecycle) {

    /**
     * Each page is built on first request, and the same instance is returned on every later call.
     */
    private val tablePage by lazy { LinkTableFragment() }
    private val deliveryPage by lazy { LinkDeliveryFragment() }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> tablePage
            1 -> deliveryPage
            else -> throw RuntimeException("The adapter only support 2 fragments")
        }
    }

    override fun getItemCount(): Int = 2
}
