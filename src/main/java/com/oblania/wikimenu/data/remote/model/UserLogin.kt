/*
 * Immutable user account record: id, email, blocked and confirmed flags, timestamps kept as
 * strings, provider and username.
 */
package com.oblania.wikimenu.data.remote.model

/**
 * gallery is a nested Gallery object and is null unless given; created_by and updated_by accept
 * any type.
 */
data class UserLogin(
    val id: String,
    val email:String,
    val blocked:Boolean,
    val confirmed:Boolean,
    val created_at:String,
    val created_by:Any,
    val provider:String,
    val updated_at:String,
    val updated_by: Any,
    val username:String,
    val gallery:Gallery? = null
)
