/*
 * Two color choices, each carrying a lowercase string value.
 */
package com.oblania.wikimenu.domine

enum class Color(val value: String) {
    DARK("dark"), LIGHT("light")
}
