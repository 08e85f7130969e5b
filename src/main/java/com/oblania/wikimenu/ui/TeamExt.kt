/*
 * Translates team roles and member statuses into string, icon and colour resources, and turns the
 * app view a user signs in with into its team role. Each mapping is an exhaustive `when` with no
 * else branch, so a new enum value breaks the build until each function here gets a branch for it.
 * These functions only return resource ids; callers resolve them.
 */
package com.oblania.wikimenu.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.AppView

/**
 * Resources that show a team role or a member status on screen.
 */
@StringRes
fun TeamRole.toLabel(): Int = when (this) {
    TeamRole.ADMIN -> R.string.label_role_admin
    // MANAGER and COURIER_FLEET take their labels from team_role_* strings, while the other roles
    // use label_role_* strings.
    TeamRole.MANAGER -> R.string.team_role_manager
    TeamRole.COURIER -> R.string.label_role_courier
    TeamRole.KITCHEN -> R.string.label_role_kitchen
    TeamRole.POS -> R.string.label_role_pos
    TeamRole.FLEET -> R.string.label_role_fleet
    TeamRole.COURIER_FLEET -> R.string.team_role_courier_fleet
}

/**
 * These are the longer role descriptions; toLabel above gives the short names.
 */
@StringRes
fun TeamRole.toInfo(): Int = when (this) {
    TeamRole.ADMIN -> R.string.team_role_admin_info
    TeamRole.MANAGER -> R.string.team_role_manager_info
    TeamRole.COURIER -> R.string.team_role_courier_info
    TeamRole.KITCHEN -> R.string.team_role_kitchen_info
    TeamRole.POS -> R.string.team_role_pos_info
    TeamRole.FLEET -> R.string.team_role_fleet_info
    TeamRole.COURIER_FLEET -> R.string.team_role_courier_fleet_info
}

@DrawableRes
fun TeamRole.toIcon(): Int = when (this) {
    TeamRole.ADMIN -> R.drawable.ic_settings
    TeamRole.MANAGER -> R.drawable.ic_baseline_store_24
    TeamRole.KITCHEN -> R.drawable.ic_order
    TeamRole.POS -> R.drawable.ic_baseline_shopping_bag_24
    // All three delivery roles share the same icon, so the icon alone cannot tell them apart.
    TeamRole.COURIER,
    TeamRole.FLEET,
    TeamRole.COURIER_FLEET -> R.drawable.wm_delivery
}

@StringRes
fun StatusMember.toLabel(): Int = when (this) {
    StatusMember.INVITED -> R.string.member_status_invited
    StatusMember.ACTIVE -> R.string.member_status_active
    StatusMember.PAUSE -> R.string.member_status_pause
}

@DrawableRes
fun StatusMember.toIcon(): Int = when (this) {
    StatusMember.INVITED -> R.drawable.ic_accept_invitation
    StatusMember.ACTIVE -> R.drawable.ic_role_active
    StatusMember.PAUSE -> R.drawable.ic_role_pause
}

/**
 * This returns a colour resource id. It must be resolved, for example with context.getColor,
 * before it goes to the setTint helper, which expects a ColorInt.
 */
@ColorRes
fun StatusMember.toIconTint(): Int = when (this) {
    StatusMember.INVITED -> R.color.colorIcon
    StatusMember.ACTIVE -> R.color.colorAccent
    StatusMember.PAUSE -> R.color.colorAlert
}

/**
 * The app view a user signs in with, as the team role that has it.
 */
fun AppView.toTeamRole(): TeamRole = when (this) {
    // AppView has no fleet views, so this never yields FLEET or COURIER_FLEET, and a user's app
    // view maps back only to the five roles listed.
    AppView.ADMIN -> TeamRole.ADMIN
    AppView.MANAGER -> TeamRole.MANAGER
    AppView.COURIER -> TeamRole.COURIER
    AppView.KITCHEN -> TeamRole.KITCHEN
    AppView.POS -> TeamRole.POS
}
