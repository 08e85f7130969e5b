/*
 * Holds a required id and an optional name that defaults to null.
 */
package com.oblania.wikimenu.data.remote.model.team

data class StoreInfo(
    val id: String,
    val name: String? = null
)
