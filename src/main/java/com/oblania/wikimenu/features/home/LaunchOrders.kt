/*
 * Navigation event carrying a non-null location id as its only value.
 */
package com.oblania.wikimenu.features.home

data class LaunchOrders(
    val locationId: String
) : NavigationEvent()
