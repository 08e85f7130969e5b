/*
 * Nine order action steps as plain constants, with no data or behaviour attached.
 */
package com.oblania.wikimenu.features.order.model

enum class ActionTask {
    CREATE,
    PREPARED,
    ACCEPT,
    PRINT,
    COURIER,
    FINISH_APP,
    FINISH,
    DELIVERING,
    DELIVERED
}
