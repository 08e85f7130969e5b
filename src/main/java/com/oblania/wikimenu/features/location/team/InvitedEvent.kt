/*
 * Invite event carrying the team; the activity finishes when it receives it.
 */
package com.oblania.wikimenu.features.location.team

import com.oblania.wikimenu.domine.team.TeamEntity

data class InvitedEvent(val team: TeamEntity) : InviteWhatsAppEvents()
