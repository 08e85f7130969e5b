/*
 * Wraps a single on/off flag as one variant of TakeOrderSettingsResults.
 */
package com.oblania.wikimenu.features.location

data class Active(val active:Boolean): TakeOrderSettingsResults()
