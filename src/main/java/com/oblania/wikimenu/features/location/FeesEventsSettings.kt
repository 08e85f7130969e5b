/*
 * Sealed root of the events the fees view model sends out.
 */
package com.oblania.wikimenu.features.location

sealed class FeesEventsSettings
