/*
 * LocationEvent subclass that carries only a location id as text.
 */
package com.oblania.wikimenu.features.location

data class ErrorFeesActivesEvent(val locationId : String): LocationEvent()
