/*
 * The root of the events that LocationViewModel sends to LocationActivity.
 */
package com.oblania.wikimenu.features.location

sealed class LocationEvent
