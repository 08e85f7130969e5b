/*
 * Clean-order event carrying the full list of items offered for cleaning.
 */
package com.oblania.wikimenu.features.board

data class CleanOrderListEvent(val list: List<ItemOrderClean>) : CleanOrderEvent()
