/*
 * Sealed base type for results produced by the take-order settings screen.
 */
package com.oblania.wikimenu.features.location

sealed class TakeOrderSettingsResults
