/*
 * LocationEvent with two flags: one for the address, one for the coordinates.
 */
package com.oblania.wikimenu.features.location

data class ErrorPlaceEvent(val missAddress : Boolean, val missCoordinates: Boolean): LocationEvent()
