/*
 * Exposes a HomeAppBarLayout to whichever class implements it.
 */
package com.oblania.wikimenu.features.home

import com.oblania.wikimenu.ui.custom.HomeAppBarLayout

interface HomeAppBar {
    val homeAppBar: HomeAppBarLayout

}
