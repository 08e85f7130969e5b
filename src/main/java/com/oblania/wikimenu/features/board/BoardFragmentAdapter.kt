/*
 * Binds a TabLayout to a ViewPager2 and gives each tab the label and icon of its page's order
 * status. The pager's adapter must be an OrderBoardFragmentAdapter, or the cast throws.
 */
package com.oblania.wikimenu.features.board

import androidx.viewpager2.widget.ViewPager2
import com.oblania.wikimenu.features.order.view.toIcon
import com.oblania.wikimenu.features.order.view.toLabel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

fun TabLayout.setupTitles(viewPager: ViewPager2) {
    val adapter = (viewPager.adapter as OrderBoardFragmentAdapter)
    TabLayoutMediator(this, viewPager) { tab, i ->
        tab.setText(adapter.pages[i].status.toLabel())
        tab.setIcon(adapter.pages[i].status.toIcon())
    }.attach()
}
