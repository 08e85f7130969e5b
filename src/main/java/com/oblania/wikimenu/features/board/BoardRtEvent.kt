/*
 * Kinds of order list change sent to the board. FETCH and REFRESH come from explicit loads, the
 * rest from realtime events.
 */
package com.oblania.wikimenu.features.board

enum class BoardRtEvent {
    ADDED,
    CHANGE,
    REMOVED,
    FETCH,
    REFRESH
}
