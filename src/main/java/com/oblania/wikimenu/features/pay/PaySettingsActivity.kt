package com.oblania.wikimenu.features.pay

import android.view.View
import androidx.core.content.ContextCompat
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.ActionPanelView
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.google.android.material.appbar.MaterialToolbar

/**
 * Skips the hide-and-reshow cycle when the publish hint is already visible, so repeated calls
 * don't make the panel flicker.
 */
private fun ActionPanelView.needPublish() {
    // Already showing the publish hint
    if (status == "publish" && visibility == View.VISIBLE) {
        return
    }
    // The "publish" status is what the guard above checks; the other panel states reset it to ""
    // so the hint can be shown again later.
    this.status = "publish"
    invisible()

    setIcon(R.drawable.ic_outline_cloud_upload_24)
    setIconTint(R.color.colorAlert)
    setMessage(R.string.help_changes_requires_publish)

    // Shown 300 ms after being hidden so the content change is seen as a fresh appearance.
    postDelayed({ show() }, 300)
}

private fun ActionPanelView.setActivePayments() {
    invisible()
    // Clearing status lets a later needPublish call pass its guard.
    status = ""
    icon.setImageResource(R.drawable.ic_baseline_check_24)
    icon.setBgResourcesTint(R.color.colorAccent)
    message.setText(R.string.payment_info_payment_active)
    postDelayed({ show() }, 300)
}

private fun ActionPanelView.setDisablePayments() {
    invisible()
    status = ""
    icon.setImageResource(R.drawable.ic_outline_info_24)
    icon.setBgResourcesTint(R.color.colorIcon)
    message.setText(R.string.payment_info_payment_disable)
    postDelayed({ show() }, 300)
}

private fun ActionPanelView.setNotMethods() {
    invisible()
    status = ""
    icon.setImageResource(R.drawable.ic_baseline_warning_24)
    icon.setBgResourcesTint(R.color.colorError)
    message.setText(R.string.payment_info_payment_not_methods)
    postDelayed({ show() }, 300)
}

private fun MaterialToolbar.setHasPublish(hasPublish: Boolean) {
    // Does nothing if the menu has no publish item, e.g. before it is inflated.
    val item = menu.findItem(R.id.actionPublish) ?: return

    val colorId: Int

    if (hasPublish) colorId = R.color.colorAlert
    else colorId = R.color.colorIcon

    // The tint color marks whether there are unpublished changes.
    item.icon?.setTint(ContextCompat.getColor(context, colorId))
}
