/*
 * Immutable user account record with the same fields as UserLogin, except for gallery.
 */
package com.oblania.wikimenu.data.remote.model

/**
 * gallery here is a nullable String rather than a Gallery object, and is null unless given.
 */
data class UserMe(
    val id: String,
    val email: String,
    val blocked : Boolean,
    val confirmed: Boolean,
    val created_at : String,
    val created_by : Any,
    val provider: String,
    val updated_at: String,
    val updated_by : Any,
    val username: String,
    val gallery : String? = null
)
