package com.oblania.wikimenu.domine

interface Remote {
    /**
     * Defaults to null for types that do not override it.
     */
    fun getId() : String? {
        return null
    }
}
