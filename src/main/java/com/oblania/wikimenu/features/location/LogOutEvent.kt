/*
 * Log-out event with an optional provider string that defaults to null.
 */
package com.oblania.wikimenu.features.location

data class LogOutEvent(val provider: String? = null)
