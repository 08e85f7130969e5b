/*
 * Maps each team role to an app view: admin, manager and fleet roles all get the admin view, and
 * both courier roles get the courier view.
 */
package com.oblania.wikimenu.domine.user

import com.oblania.wikimenu.domine.team.TeamRole

fun TeamRole.toAppView(): AppView {
    return when (this) {
        TeamRole.ADMIN -> AppView.ADMIN
        TeamRole.MANAGER -> AppView.ADMIN
        TeamRole.FLEET -> AppView.ADMIN
        TeamRole.COURIER -> AppView.COURIER
        TeamRole.KITCHEN -> AppView.KITCHEN
        TeamRole.POS -> AppView.POS
        TeamRole.COURIER_FLEET -> AppView.COURIER
    }
}
