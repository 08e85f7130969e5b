/*
 * Logout event with an optional provider string that defaults to null.
 */
package com.oblania.wikimenu.features.role

data class LogOutEvent(val provider: String? = null) : TeamEvent()
