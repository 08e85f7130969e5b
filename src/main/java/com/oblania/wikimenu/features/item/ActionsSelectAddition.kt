/*
 * Item event asking the screen to open the addition picker for a location.
 */
package com.oblania.wikimenu.features.item

data class ActionsSelectAddition(val locationId: String) : ItemEvents()
