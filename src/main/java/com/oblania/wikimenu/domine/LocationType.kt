/*
 * Enumerates three location kinds: restaurant, fleet and delivery.
 */
package com.oblania.wikimenu.domine

enum class LocationType {
    RESTAURANT,
    FLEET,
    DELIVERY
    ;
}
