/*
 * Sealed root of the team events, so a when over TeamEvent can list every case.
 */
package com.oblania.wikimenu.features.role

sealed class TeamEvent
