/*
 * Extension helpers that restyle an ActionPanelView for the client-info screen's states (must
 * publish, active, disabled, no options) and tint the toolbar's publish action. Each panel helper
 * hides the panel, sets its icon, tint and message, then shows it again 300 ms later through
 * postDelayed. The status field is shared state: needPublish sets it to "publish" and the other
 * panel helpers clear it, which decides whether a later needPublish call redraws.
 */
package com.oblania.wikimenu.features.client

import android.view.View

import androidx.core.content.ContextCompat

import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.custom.ActionPanelView
import com.google.android.material.appbar.MaterialToolbar

fun ActionPanelView.needPublish() {
    // Skip when the publish message is already showing, so repeated form edits don't restart the
    // hide-and-show cycle.
    if (status == "publish" && visibility == View.VISIBLE) return
    status = "publish"
    invisible()
    setIcon(R.drawable.ic_outline_cloud_upload_24)
    setIconTint(R.color.colorAlert)
    setMessage(R.string.help_changes_requires_publish)
    // The 300 ms delay runs the show() after the panel was made invisible.
    postDelayed({
        show()
    }, 300)
}


fun ActionPanelView.setActiveClient() {
    invisible()
    // Clearing status lets a later needPublish call get past its early-return guard.
    status = ""
    icon.setImageResource(R.drawable.ic_baseline_check_24)
    icon.setBgResourcesTint(R.color.colorAccent)
    message.setText(R.string.client_info_info_active)
    postDelayed({
        show()
    }, 300)
}


fun ActionPanelView.setDisableClient() {
    invisible()
    status = ""
    icon.setImageResource(R.drawable.ic_outline_info_24)
    icon.setBgResourcesTint(R.color.colorIcon)
    message.setText(R.string.client_info_info_disable)
    postDelayed({
        show()
    }, 300)
}

fun ActionPanelView.setNotOptions() {
    invisible()
    status = ""
    icon.setImageResource(R.drawable.ic_baseline_warning_24)
    icon.setBgResourcesTint(R.color.colorError)
    message.setText(R.string.client_info_not_options)
    postDelayed({
        show()
    }, 300)
}


fun MaterialToolbar.setHasPublish(hasPublish: Boolean) {
    // Stop quietly when the menu has no actionPublish item.
    val menuItem = menu.findItem(R.id.actionPublish) ?: return
    // Alert color marks unpublished changes; otherwise the normal icon color is used.
    val iconTint = if (hasPublish) R.color.colorAlert else R.color.colorIcon
    menuItem.icon?.setTint(ContextCompat.getColor(context, iconTint))
}
