/*
 * Enumerates four fee states, including active and disabled.
 */
package com.oblania.wikimenu.features.location

enum class StatusFees {
    NOT_WHATSAPP,
    DISABLE,
    ACTIVE,
    NOT_GEOPOINT,
}
