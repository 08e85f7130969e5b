/*
 * Exposes an optional uid whose default getter returns zero.
 */
package com.oblania.wikimenu.domine

interface Local {
    val uid: Long?
        get() = 0L
}
