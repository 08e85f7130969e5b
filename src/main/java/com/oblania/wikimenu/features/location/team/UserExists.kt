/*
 * Invite event type holding a username; as a data class it compares by value.
 */
package com.oblania.wikimenu.features.location.team

data class UserExists(val username: String) : InviteEventsSettings()
