/*
 * Lists the five states an online-orders status can take.
 */
package com.oblania.wikimenu.features.location

enum class OnlineOrdersStatus {
    NO_CONTENT,
    ACTIVE,
    DISABLE,
    ACTIVE_OPEN,
    ACTIVE_CLOSE
}
