/*
 * Implements the whole MenuItem interface around a single value, the id passed to the constructor.
 * Every setter ignores its argument and returns this, and every getter returns a fixed value. The
 * only result that changes from one instance to another is getItemId. A listener that branches on
 * itemId treats this item like a real menu item. Code that reads the title, icon, intent, checked
 * state or action view gets null or false, and visibility and enabled state always read true.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.ActionProvider
import android.view.ContextMenu
import android.view.MenuItem
import android.view.SubMenu
import android.view.View

/**
 * A menu item that stands for a click on a plain view (a button, a chip), keyed by the view id, so
 * the click can go through the same listener as the toolbar's menu items. Only the id is kept; it
 * belongs to no menu.
 */
class FabMenuItem(private val id: Int) : MenuItem {

    /**
     * This is the only getter whose value depends on the instance.
     */
    override fun getItemId(): Int = id
    /**
     * Group and order are 0, which is Menu.NONE, because the item sits in no menu.
     */
    override fun getGroupId(): Int = 0
    override fun getOrder(): Int = 0
    override fun setTitle(title: CharSequence?): MenuItem = this
    override fun setTitle(title: Int): MenuItem = this
    /**
     * The title is always null because setTitle stores nothing; a listener must not rely on it.
     */
    override fun getTitle(): CharSequence? = null
    override fun setTitleCondensed(title: CharSequence?): MenuItem = this
    override fun getTitleCondensed(): CharSequence? = null
    override fun setIcon(icon: Drawable?): MenuItem = this
    override fun setIcon(iconRes: Int): MenuItem = this
    override fun getIcon(): Drawable? = null
    override fun setIntent(intent: Intent?): MenuItem = this
    override fun getIntent(): Intent? = null
    override fun setShortcut(numericChar: Char, alphaChar: Char): MenuItem = this
    override fun setNumericShortcut(numericChar: Char): MenuItem = this
    /**
     * A zero char here means there is no shortcut, which matches the setters that discard their
     * values.
     */
    override fun getNumericShortcut(): Char = 0.toChar()
    override fun setAlphabeticShortcut(alphaChar: Char): MenuItem = this
    override fun getAlphabeticShortcut(): Char = 0.toChar()
    override fun setCheckable(checkable: Boolean): MenuItem = this
    override fun isCheckable(): Boolean = false
    override fun setChecked(checked: Boolean): MenuItem = this
    override fun isChecked(): Boolean = false
    override fun setVisible(visible: Boolean): MenuItem = this
    /**
     * This stays true even after setVisible(false), because that setter is a no-op; the same holds
     * for isEnabled below.
     */
    override fun isVisible(): Boolean = true
    override fun setEnabled(enabled: Boolean): MenuItem = this
    override fun isEnabled(): Boolean = true
    override fun hasSubMenu(): Boolean = false
    override fun getSubMenu(): SubMenu? = null
    /**
     * The listener is discarded, so this item never calls one itself; the caller must pass the
     * item to its listener directly.
     */
    override fun setOnMenuItemClickListener(listener: MenuItem.OnMenuItemClickListener?): MenuItem = this
    override fun getMenuInfo(): ContextMenu.ContextMenuInfo? = null
    /**
     * Unlike the other setters, this one returns nothing, as the interface declares it.
     */
    override fun setShowAsAction(actionEnum: Int) {}
    override fun setShowAsActionFlags(actionEnum: Int): MenuItem = this
    override fun setActionView(view: View?): MenuItem = this
    override fun setActionView(resId: Int): MenuItem = this
    override fun getActionView(): View? = null
    override fun setActionProvider(actionProvider: ActionProvider?): MenuItem = this
    override fun getActionProvider(): ActionProvider? = null
    /**
     * Both expand and collapse return false because there is no action view to change.
     */
    override fun expandActionView(): Boolean = false
    override fun collapseActionView(): Boolean = false
    override fun isActionViewExpanded(): Boolean = false
    override fun setOnActionExpandListener(listener: MenuItem.OnActionExpandListener?): MenuItem = this
}
