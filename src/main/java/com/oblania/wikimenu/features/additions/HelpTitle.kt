/*
 * Editing event that holds an error flag, false by default.
 */
package com.oblania.wikimenu.features.additions

data class HelpTitle(val error: Boolean = false) : EditAdditionEvent()
