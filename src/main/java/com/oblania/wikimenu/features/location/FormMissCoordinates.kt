/*
 * A FeesEventsSettings case that carries only the id of a location.
 */
package com.oblania.wikimenu.features.location

data class FormMissCoordinates(val locationId: String) : FeesEventsSettings()
