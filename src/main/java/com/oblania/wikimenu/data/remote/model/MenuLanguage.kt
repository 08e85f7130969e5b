/*
 * Lists the menu language choices, each carrying a string value equal to its constant name.
 */
package com.oblania.wikimenu.data.remote.model

/**
 * value is written out separately from the constant name, so renaming a constant leaves value
 * unchanged unless it is edited too.
 */
enum class MenuLanguage(val value: String) {
    Default("Default"),
    Spanish("Spanish"),
    German("German"),
    English("English"),
    French("French"),
    Italian("Italian"),
    Dutch("Dutch"),
    Portuguese("Portuguese"),
    Finnish("Finnish"),
    Russian("Russian"),
    Other("Other")
}
