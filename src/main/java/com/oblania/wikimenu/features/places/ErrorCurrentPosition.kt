/*
 * Search-place event signalling that the current position could not be obtained.
 */
package com.oblania.wikimenu.features.places

class ErrorCurrentPosition : SearchPlaceEvent()
