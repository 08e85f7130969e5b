/*
 * Carries one username as an InviteEventsSettings case; data-class equality compares only it.
 */
package com.oblania.wikimenu.features.location.team

data class InvalidFleet(val username: String) : InviteEventsSettings()
