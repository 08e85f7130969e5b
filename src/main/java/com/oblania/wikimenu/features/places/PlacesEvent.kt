/*
 * Sealed root type for the events places screens receive from their view model.
 */
package com.oblania.wikimenu.features.places

sealed class PlacesEvent
