/*
 * Item event with the additions list to show and its location id.
 */
package com.oblania.wikimenu.features.item

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity

data class UpdateAdditions(
    val list: List<AdditionsItemEntity>,
    val locationId: String
) : ItemEvents()
