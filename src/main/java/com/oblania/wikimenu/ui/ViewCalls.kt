/*
 * Each function here only forwards to the extension of the same name, passing its arguments
 * through unchanged and adding no logic. Because these are top-level functions, Java sees them as
 * static methods of ViewCallsKt. Java does not see the Kotlin defaults, since none of these
 * functions has @JvmOverloads, so a Java caller must pass every argument.
 */
package com.oblania.wikimenu.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText

/**
 * The view helpers of ViewExtensions and ToolbarExt in the form many screens call them, with the
 * view as first argument: setGone(view, true) is view.setGone(true).
 */
fun setVisible(view: View, visible: Boolean = true) = view.setVisible(visible)

fun setGone(view: View, gone: Boolean = true) = view.setGone(gone)

/**
 * The flag keeps the name `gone` from the extension, and true is its default.
 */
fun setInvisible(view: View, gone: Boolean = true) = view.setInvisible(gone)

/**
 * There are two overloads, chosen by the static type of the view. Both take a colour resource id,
 * unlike setTint below.
 */
fun setBgResourcesTint(view: ImageView, @ColorRes colorRes: Int) = view.setBgResourcesTint(colorRes)

fun setBgResourcesTint(view: AutoCompleteTextView, @ColorRes colorRes: Int) = view.setBgResourcesTint(colorRes)

/**
 * This takes an already resolved colour, not a resource id.
 */
fun setTint(view: ImageView, @ColorInt color: Int) = view.setTint(color)

fun toPixel(context: Context, dp: Int) = context.toPixel(dp)

fun getRootView(activity: Activity) = activity.getRootView()

/**
 * A null listener, the default, is passed through as null.
 */
fun handleUrlClicks(view: TextView, onClicked: ((String) -> Unit)? = null) = view.handleUrlClicks(onClicked)

fun setTintIcons(toolbar: MaterialToolbar, @ColorRes colorRes: Int) = toolbar.setTintIcons(colorRes)

fun setItemAccent(toolbar: MaterialToolbar, @IdRes id: Int, accent: Boolean) = toolbar.setItemAccent(id, accent)

/**
 * hide defaults to false and is forwarded as given.
 */
fun setExtendedEnable(button: ExtendedFloatingActionButton, enable: Boolean, hide: Boolean = false) =
    button.setExtendedEnable(enable, hide)

fun setMultilineTextNextAction(view: TextInputEditText, lines: Int) = view.setMultilineTextNextAction(lines)
