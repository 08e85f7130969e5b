/*
 * Toggles a colored badge on a toolbar menu item and sets the tint or visibility of single menu
 * items looked up by id. The badge helper keeps its state in the toolbar's tag, so showing and
 * hiding must go through the same toolbar for the detach to find the drawable.
 */
package com.oblania.wikimenu.ui

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.oblania.wikimenu.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

/**
 * Adds or removes a badge on the toolbar item. The badge is kept in the view tag.
 */
fun MaterialToolbar.setToolbarItemBadge(show: Boolean, @IdRes item: Int, @ColorRes colorRes: Int) {
    if (show) {
        // The tag holds at most one badge for the whole toolbar, so while any badge is attached a
        // repeat show call returns before creating another.
        if (tag is BadgeDrawable) return
        BadgeDrawable.create(context).apply {
            backgroundColor = context.getColor(colorRes)
            badgeGravity = BadgeDrawable.BOTTOM_END
            BadgeUtils.attachBadgeDrawable(this, this@setToolbarItemBadge, item)
        }
    } else {
        val badge = tag as? BadgeDrawable ?: return
        BadgeUtils.detachBadgeDrawable(badge, this, item)
        // The else branch yields null, so the following also clears the tag once the badge is
        // detached.
        null
    }.also { tag = it}
}

/**
 * Sets Menu Item Color
 */
fun MaterialToolbar.setItemAccent(@IdRes id: Int, accent: Boolean) {
    menu.findItem(id)?.let {it.icon?.setTint(ContextCompat.getColor(context, if (accent) R.color.colorAccent else R.color.colorSecondaryTitle))}
}

fun MaterialToolbar.setItemAlert(@IdRes id: Int, accent: Boolean) {
    menu.findItem(id)?.let {it.icon?.setTint(ContextCompat.getColor(context, if (accent) R.color.colorAlert else R.color.colorSecondaryTitle))}
}

fun MaterialToolbar.setItemVisible(@IdRes id: Int, show: Boolean) {
    menu.findItem(id)?.let {it.isVisible = show }
}
