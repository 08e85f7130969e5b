/*
 * Identifies a store by id, with an optional display name.
 */
package com.oblania.wikimenu.domine.team

data class StoreInfoEntity(
    val id: String,
    val name: String? = null
)
