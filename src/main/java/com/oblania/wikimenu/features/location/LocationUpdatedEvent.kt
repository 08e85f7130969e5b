/*
 * Location event that carries one updated location entity.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.LocationEntity

data class LocationUpdatedEvent(val location: LocationEntity) : LocationEvent()
