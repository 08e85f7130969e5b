/*
 * Holds the same user fields as UserLogin, except that gallery is a nullable String rather than a
 * Gallery object.
 */
package com.oblania.wikimenu.data.remote.model.user

data class UserMe(
    val id: String,
    val email: String,
    val username: String,
    val gallery: String? = null,
    val view: String? = null,
    val language: String? = null,
    val provider: String,
    val blocked: Boolean,
    val confirmed: Boolean,
    val created_at: String,
    val created_by: Any,
    val updated_at: String,
    val updated_by: Any
)
