/*
 * Holds a code and a phone string, compared by value.
 */
package com.oblania.wikimenu.ui.custom

data class CodePhone(val code: String, val phone: String)
