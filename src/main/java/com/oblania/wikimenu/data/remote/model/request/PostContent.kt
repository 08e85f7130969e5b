/*
 * Describes content by its required type; hide defaults to false, and name, position, content and
 * location default to null.
 */
package com.oblania.wikimenu.data.remote.model.request

import com.oblania.wikimenu.domine.ContainerContent
import com.oblania.wikimenu.domine.ContentType

data class PostContent(
    val name: String?=null,
    val type: ContentType,
    val hide: Boolean = false,
    val position: Int? = null,
    val content: ContainerContent? = null,
    val location: String? =null
)
