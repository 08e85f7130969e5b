/*
 * Wraps a single users_permissions_user string as its only field.
 */
package com.oblania.wikimenu.data.remote.model.request

data class PostGallery(
    val users_permissions_user : String
)
