/*
 * Holds one user account record as immutable values; gallery, view and language default to null.
 */
package com.oblania.wikimenu.data.remote.model.user

import com.oblania.wikimenu.data.remote.model.Gallery

/**
 * created_by and updated_by take Any, so any non-null value fits.
 */
data class UserLogin(
    val id: String,
    val email: String,
    val username: String,
    val gallery: Gallery? = null,
    val view: String? = null,
    val language: String? = null,
    val provider: String,
    val blocked: Boolean,
    val confirmed: Boolean,
    val created_at: String,
    val created_by: Any,
    val updated_at: String,
    val updated_by: Any,
)
