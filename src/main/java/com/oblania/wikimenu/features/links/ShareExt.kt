/*
 * Labels each tab from the string array resource named by the pager's SharePageAdapter, then binds
 * tabs to pages with TabLayoutMediator.
 */
package com.oblania.wikimenu.features.links

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

fun TabLayout.setupPages(
    viewPager: ViewPager2,
) {
    // The cast throws if the pager holds any other adapter type.
    val adapter = viewPager.adapter as SharePageAdapter
    val stringArray = resources.getStringArray(adapter.arrayTags)

    TabLayoutMediator(this, viewPager) { tab, position ->
        tab.text = stringArray[position]
    }.attach()
}
