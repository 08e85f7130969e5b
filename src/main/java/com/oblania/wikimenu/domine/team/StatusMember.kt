/*
 * Lifecycle states of a team member: invited, active or paused.
 */
package com.oblania.wikimenu.domine.team

enum class StatusMember {
    INVITED,
    ACTIVE,
    PAUSE
}
