/*
 * True if any listed team location is FLEET; an empty list gives false.
 */
package com.oblania.wikimenu.domine.team

import com.oblania.wikimenu.domine.LocationType

fun List<TeamLocationEntity>.isFleet(): Boolean {
    return this.find {
        it.type == LocationType.FLEET
    } != null
}
