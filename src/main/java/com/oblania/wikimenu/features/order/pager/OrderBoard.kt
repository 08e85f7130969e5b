/*
 * Order stages whose values equal their page indexes in DoingBoardFragmentAdapter.
 */
package com.oblania.wikimenu.features.order.pager

enum class OrderBoard(val value: Int) {
    NEW(0),
    TODO(1),
    DOING(2),
    DONE(3)
}
