/*
 * Exposes an optional string id that is null unless overridden.
 */
package com.oblania.wikimenu.domine

interface Remote {
    val id: String?
        get() = null
}
