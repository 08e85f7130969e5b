/*
 * Carries one username as an InviteEventsSettings case, compared by value.
 */
package com.oblania.wikimenu.features.location.team

data class InvalidUserId(val username: String) : InviteEventsSettings()
