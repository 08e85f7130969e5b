/*
 * Location event with an optional address that defaults to null.
 */
package com.oblania.wikimenu.features.location

data class PlaceFormEvent( val place: LocationAddress? = null) : LocationEvent()
