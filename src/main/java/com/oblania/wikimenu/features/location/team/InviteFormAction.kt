/*
 * Carries one Boolean invite flag as an InviteEventsSettings case, compared by value.
 */
package com.oblania.wikimenu.features.location.team

data class InviteFormAction(val invite: Boolean) : InviteEventsSettings()
