/*
 * Extensions on the board's MaterialToolbar that show it, set its action items from a
 * BoardDisplay, and badge the user-settings action for invitations or pauses.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setToolbarItemBadge
import com.oblania.wikimenu.ui.visible
import com.google.android.material.appbar.MaterialToolbar

/**
 * Expects the menu to hold all five item ids, since each findItem result is used directly;
 * delivered orders is only enabled or disabled, while the other four are shown or hidden.
 */
fun MaterialToolbar.setActions(actions: BoardDisplay){
    visible = true
    val ordersDelivered = menu.findItem(R.id.actionListDelivered)
    val userSettings = menu.findItem(R.id.actionUserSettings)
    val selectLocations = menu.findItem(R.id.actionSelectLocations)
    val ordersRequest = menu.findItem(R.id.actionListRequest)
    val roleSettings = menu.findItem(R.id.actionRoleSettings)
    selectLocations.isVisible = actions.multiLocation
    ordersDelivered.isEnabled = actions.ordersDelivered
    userSettings.isVisible = actions.userProfile
    ordersRequest.isVisible = actions.ordersRequest
    roleSettings.isVisible = actions.roleSettings
}

fun MaterialToolbar.setInvitation(show : Boolean){
    setToolbarItemBadge(show,R.id.actionUserSettings,R.color.colorAlert)
}

fun MaterialToolbar.setPauses(show : Boolean){
    setToolbarItemBadge(show,R.id.actionUserSettings,R.color.colorError)
}
