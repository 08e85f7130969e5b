/*
 * Carries one username as an InviteEventsSettings case, compared by value.
 */
package com.oblania.wikimenu.features.location.team

data class InvalidUserName(val username: String) : InviteEventsSettings()
