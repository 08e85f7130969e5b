/*
 * Pairs an okhttp3 MediaType, which names a content type, with a users_permissions_user string.
 */
package com.oblania.wikimenu.data.remote.model.request

import okhttp3.MediaType

data class PostImageItem(
    val data: MediaType,
    val users_permissions_user : String
)
