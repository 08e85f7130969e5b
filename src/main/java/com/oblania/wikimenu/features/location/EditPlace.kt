/*
 * Pairs a location entity with a flag marking whether it was edited.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.LocationEntity

data class EditPlace(val current: LocationEntity,val edited:Boolean)
