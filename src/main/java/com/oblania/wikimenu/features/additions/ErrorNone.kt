/*
 * Editing event that holds an error flag, false by default.
 */
package com.oblania.wikimenu.features.additions

data class ErrorNone(val error: Boolean = false) : EditAdditionEvent()
