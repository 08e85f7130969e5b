/*
 * The three status values held by ClientInfoSettings.
 */
package com.oblania.wikimenu.features.location

enum class ClientInfoStatus {
    NOT_ONLINE_ORDERS,
    DISABLE,
    ACTIVE
}
