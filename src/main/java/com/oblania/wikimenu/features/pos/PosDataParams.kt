/*
 * Wraps a list of ItemTicket values in one data class.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.common.ItemTicket

data class PosDataParams(
    val list: List<ItemTicket>
)
