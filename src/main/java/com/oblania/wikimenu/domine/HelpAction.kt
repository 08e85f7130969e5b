/*
 * Contract for help actions: each one exposes a string key.
 */
package com.oblania.wikimenu.domine

interface HelpAction {
    val key: String
}
