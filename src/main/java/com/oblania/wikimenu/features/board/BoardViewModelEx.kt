/*
 * Maps each realtime event type to the board event of the same name. FETCH and REFRESH have no
 * realtime source.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.order.EventRtType

fun EventRtType.toBoardEvent(): BoardRtEvent {
    return when (this) {
        EventRtType.ADDED -> BoardRtEvent.ADDED
        EventRtType.CHANGE -> BoardRtEvent.CHANGE
        EventRtType.REMOVED -> BoardRtEvent.REMOVED
    }
}
