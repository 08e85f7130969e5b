/*
 * Lists the seven roles a team member can hold.
 */
package com.oblania.wikimenu.domine.team

enum class TeamRole {
    ADMIN,
    MANAGER,
    COURIER,
    KITCHEN,
    POS,
    FLEET,
    COURIER_FLEET
}
