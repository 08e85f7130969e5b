/*
 * Navigation event carrying an optional location and the home page to show.
 */
package com.oblania.wikimenu.features.home

import com.oblania.wikimenu.domine.LocationEntity

data class StatusHome(
    val locationInfo: LocationEntity?,
    val page: HomePage
) : NavigationEvent()
