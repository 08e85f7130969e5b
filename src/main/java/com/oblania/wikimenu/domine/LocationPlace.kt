/*
 * Read-only contract for a place's name, address, details, country and coordinates.
 */
package com.oblania.wikimenu.domine

interface LocationPlace {

    val address: String?

    val details: String?

    val latitude: Double?

    val longitude: Double?

    val name: String?

    val country: String?

}
