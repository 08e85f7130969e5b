/*
 * Event that delivers the additions list and whether the delete and edit actions are enabled.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity

data class ListAddition(
    val addition: List<AdditionsItemEntity>,
    val deleteAction: Boolean,
    val editAction: Boolean
) : AdditionsEvent()
