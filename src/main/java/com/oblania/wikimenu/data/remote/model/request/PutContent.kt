/*
 * Holds an update to a single content item.
 */
package com.oblania.wikimenu.data.remote.model.request

import com.oblania.wikimenu.domine.ContainerContent
import com.oblania.wikimenu.domine.ContentType

/**
 * Every field defaults to null, so a caller can set just some of them.
 */
data class PutContent(
    val name: String? = null,
    val type: ContentType? = null,
    val hide: Boolean? = null,
    val position: Int? = null,
    val content: ContainerContent? = null,
    val location: String? = null,
)
