/*
 * Labels the tabs of a TabLayout from the string array of the ViewPager2's BoardFragmentAdapter
 * and links the tabs to the pager.
 */
@file:JvmName("DoingBoardFragmentAdapterKt")

package com.oblania.wikimenu.features.order.pager

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

fun TabLayout.setupTitles(viewPager: ViewPager2) {
    // Throws if no adapter is set or it is not a BoardFragmentAdapter.
    val adapter = viewPager.adapter as BoardFragmentAdapter

    val titleTaps = resources.getStringArray(adapter.arrayTags)
    val handlerStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        tab.text = titleTaps[position]
    }
    TabLayoutMediator(this, viewPager, handlerStrategy).attach()
}
