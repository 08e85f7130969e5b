/*
 * Sealed root of team events, so a when over its subclasses can be exhaustive.
 */
package com.oblania.wikimenu.features.location.team

sealed class TeamEventsSettings
