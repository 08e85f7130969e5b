/*
 * Extension functions put an ActionPanelView into one of three states: a pending invitation with
 * accept and reject actions, an active notice or a paused notice. Each one first calls
 * invisible(), then sets the icon, tint and message before the panel is shown.
 */
@file:JvmName("TeamProfileViewKt")

package com.oblania.wikimenu.features.role

import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.custom.ActionPanelView

fun ActionPanelView.setInvitation(name: String) {
    invisible()
    icon.setImageResource(R.drawable.ic_accept_invitation)
    icon.setBgResourcesTint(R.color.colorIcon)
    message.text = context.getString(R.string.role_info_accept_invitation, name)
    setActionResourcesPrimary(R.drawable.ic_accept_invitation, R.string.role_action_team_accept)
    setActionResourcesSecondary(0, R.string.role_action_reject_invitation)
    // The invitation panel appears 300 ms later through show(true), not at once as in the active
    // and paused states.
    postDelayed({
        this.show(true)
    }, 300)
}

fun ActionPanelView.setActive() {
    invisible()
    icon.setImageResource(R.drawable.ic_role_active)
    icon.setBgResourcesTint(R.color.colorAccent)
    message.text = context.getString(R.string.role_info_is_play)
    // The active and paused states are notices only, so their action buttons are hidden.
    setHideActions()
    this.setVisible()
}

fun ActionPanelView.setPause() {
    invisible()
    icon.setImageResource(R.drawable.ic_role_pause)
    icon.setBgResourcesTint(R.color.colorError)
    message.text = context.getString(R.string.role_info_is_pause)
    setHideActions()
    this.setVisible()
}
