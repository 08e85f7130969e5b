/*
 * Groups a board fragment with its adapter and the order status its tab shows.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.order.StatusOrder

data class BoardPage(val fragment: BoardFragment, val adapter: BoardAdapter, val status: StatusOrder)
