/*
 * The event for a location that has been deleted; the activity restarts at the splash screen.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.LocationEntity

data class LocationDeletedEvent(val location: LocationEntity) : LocationEvent()
