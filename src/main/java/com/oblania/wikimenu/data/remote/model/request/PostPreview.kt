/*
 * Bundles content with its location for a preview request.
 */
package com.oblania.wikimenu.data.remote.model.request

import com.oblania.wikimenu.domine.ContainerContent
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.LocationInfo

/**
 * type defaults to ContentType.Menu, while content and location have no default.
 */
data class PostPreview(
    val name: String? = null,
    val type: ContentType = ContentType.Menu,
    val content: ContainerContent,
    val location: LocationInfo
)
