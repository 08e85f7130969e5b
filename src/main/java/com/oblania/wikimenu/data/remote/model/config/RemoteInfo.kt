/*
 * One info entry with a required id; view, title, description, image and url may be null.
 */
package com.oblania.wikimenu.data.remote.model.config

data class RemoteInfo(
    val id: String,
    val view: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val url: String?
)
