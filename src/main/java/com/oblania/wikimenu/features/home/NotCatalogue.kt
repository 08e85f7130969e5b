/*
 * Navigation event whose location id may be null, unlike LaunchOrders.
 */
package com.oblania.wikimenu.features.home

data class NotCatalogue(
    val locationId: String?
) : NavigationEvent()
