/*
 * Extension functions that put an ActionPanelView or a ShowCaseView into a preset state for a step
 * of menu editing, each pairing a drawable, a tint or title, and a string resource. Every panel
 * function calls setHideActions first, then sets the icon, tint and message, optionally adds
 * actions, and calls show() last. Every ShowCaseView function calls reset() first, sets a title
 * and message, and returns the same view so calls can be chained. The two sets share several
 * string resources, so a panel state and its matching showcase show the same message.
 */
package com.oblania.wikimenu.features.menu

import android.view.View
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.help.ShowCaseView
import com.oblania.wikimenu.ui.custom.ActionPanelView
import com.oblania.wikimenu.ui.setBgResourcesTint

fun ActionPanelView.setRequiresMenuName() {
    this.setHideActions()
    this.icon.setImageResource(R.drawable.ic_baseline_warning_24)
    this.icon.setBgResourcesTint(R.color.colorPrimary)
    this.message.setText(R.string.help_requires_content_menu_name)
    this.show()
}

fun ActionPanelView.setRequiresCategory() {
    this.setHideActions()
    this.icon.setImageResource(R.drawable.ic_category_black_48dp)
    this.icon.setBgResourcesTint(R.color.colorPrimary)
    this.message.setText(R.string.help_requires_category)
    this.show()
}

fun ActionPanelView.setRequiresItem() {
    this.setHideActions()
    this.icon.setImageResource(R.drawable.ic_item_add_black_24dp)
    this.icon.setBgResourcesTint(R.color.colorPrimary)
    this.message.setText(R.string.help_requires_menu_content)
    this.show()
}

fun ActionPanelView.setRequiresCreateLocation() {
    this.setHideActions()
    this.icon.setImageResource(R.drawable.ic_location_24px)
    this.icon.setBgResourcesTint(R.color.colorPrimary)
    this.message.setText(R.string.help_requires_location)
    this.show()
}

/**
 * Uses the same icon and tint as setRequiresCreateLocation; only the message differs.
 */
fun ActionPanelView.setRequiresAssignLocation() {
    this.setHideActions()
    this.icon.setImageResource(R.drawable.ic_location_24px)
    this.icon.setBgResourcesTint(R.color.colorPrimary)
    this.message.setText(R.string.help_requires_assign_location)
    this.show()
}

/**
 * One of only two panel states that add an action after setHideActions: a primary publish action,
 * with the icon tinted in the accent color rather than the primary one.
 */
fun ActionPanelView.setRequirePublish() {
    this.setHideActions()
    this.setIcon(R.drawable.ic_check_circle_black_48dp)
    this.setIconTint(R.color.colorAccent)
    this.setMessage(R.string.help_content_requires_publish)
    this.setActionResourcesPrimary(R.drawable.ic_cloud_upload_black_24dp,R.string.action_publish)
    this.show()
}

/**
 * Sets two actions after setHideActions, publish as primary and discard as secondary, with an
 * alert tint on the icon.
 */
fun ActionPanelView.setHasDiff() {
    this.setHideActions()
    this.setIcon(R.drawable.ic_sync_problem_black_48dp)
    this.setIconTint(R.color.colorAlert)
    this.setMessage(R.string.help_requires_content_diff)
    this.setActionResourcesPrimary(R.drawable.ic_cloud_upload_black_24dp,R.string.action_publish)
    this.setActionResourcesSecondary(R.drawable.ic_baseline_sync_24,R.string.action_discard)
    this.show()
}

fun ActionPanelView.setRequiresAdName() {
    this.setHideActions()
    this.icon.setImageResource(R.drawable.ic_baseline_warning_24)
    this.icon.setBgResourcesTint(R.color.colorPrimary)
    this.message.setText(R.string.help_requires_content_ad_name)
    this.show()
}

fun ActionPanelView.setRequiresAdContent() {
    this.setHideActions()
    this.icon.setImageResource(R.drawable.ic_baseline_warning_24)
    this.icon.setBgResourcesTint(R.color.colorPrimary)
    this.message.setText(R.string.help_requires_content_ad)
    this.show()
}

/**
 * Disables show-again, shifts the highlight by (-50, 50) and caps its radius at 100, then attaches
 * the optional callback through setTarget as the last step.
 */
fun ShowCaseView.setHelpNew(tag: View, callback:((Boolean)->Unit)?=null) : ShowCaseView{
    this.reset()
    this.setTitle(R.string.help_title_menu_name)
    this.setMessage(R.string.help_requires_content_menu_name)
    this.setShowAgain(false)
    this.setOffset(-50,50)
    this.setMaxRadius(100)
    this.setTarget(tag, callback)
    return this
}

/**
 * Unlike setHelpNew, this does not call setShowAgain, so that setting is whatever reset() leaves.
 */
fun ShowCaseView.setHelpCategory(tag: View, callback:((Boolean)->Unit)?=null) : ShowCaseView{
    this.reset()
    this.setTitle(R.string.help_title_crete_category)
    this.setMessage(R.string.help_requires_category)
    this.setOffset(100,0)
    this.setMaxRadius(100)
    this.setTarget(tag, callback)
    return this
}

/**
 * Positions the showcase with setMiddleBottomToTarget at zero offsets instead of setOffset,
 * setMaxRadius and setTarget.
 */
fun ShowCaseView.setHelpItem(tag: View, callback:((Boolean)->Unit)?=null) : ShowCaseView{
    this.reset()
    this.setTitle(R.string.help_title_menu_content)
    this.setMessage(R.string.help_requires_menu_content)
    this.setShowAgain(false)
    this.setMiddleBottomToTarget(tag,0,0,callback)
    return this
}

/**
 * Uses the same offset (100, 0) and radius limit as setHelpCategory.
 */
fun ShowCaseView.setHelpPublish(tag: View, callback:((Boolean)->Unit)?=null) : ShowCaseView{
    this.reset()
    this.setTitle(R.string.help_title_publish)
    this.setMessage(R.string.help_content_requires_publish)
    this.setOffset(100,0)
    this.setMaxRadius(100)
    this.setTarget(tag, callback)
    return this
}

/**
 * Sets no target here; the caller gets the view back and must position or target it itself.
 */
fun ShowCaseView.setHelpCreateLocation() : ShowCaseView{
    this.reset()
    this.setTitle(R.string.help_title_create_location)
    this.setMessage(R.string.help_requires_location)
    this.setShowAgain(true)
    return this
}

fun ShowCaseView.setHelpAssignLocation() : ShowCaseView{
    this.reset()
    this.setTitle(R.string.help_title_create_location)
    this.setMessage(R.string.help_requires_assign_location)
    this.setShowAgain(true)
    return this
}

/**
 * Enables show-again and sets no target, like the two location helpers above.
 */
fun ShowCaseView.setHelpPublished() : ShowCaseView{
    this.reset()
    this.setTitle(R.string.help_title_well_done)
    this.setMessage(R.string.help_menu_published)
    this.setShowAgain(true)
    return this
}
