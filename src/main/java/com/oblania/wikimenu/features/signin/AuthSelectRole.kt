/*
 * Event asking the view to show role selection, with both flags set by the caller.
 */
package com.oblania.wikimenu.features.signin

data class AuthSelectRole(
    val selectAction: Boolean,
    val launch: Boolean
) : AuthEvents()
