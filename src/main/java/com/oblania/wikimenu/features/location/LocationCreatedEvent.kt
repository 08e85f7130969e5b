/*
 * The event for a location that has been created; the activity returns this location to its
 * caller.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.LocationEntity

data class LocationCreatedEvent(val location: LocationEntity) : LocationEvent()
