/*
 * Carries a container's metadata without content or location; unlike ContainerEntity, hide is
 * nullable here.
 */
package com.oblania.wikimenu.domine

data class ContainerInfo(
    val uid: Long = 0,
    val id: String? = null,
    val position: Int? = 0,
    val hide: Boolean? = false,
    val type: ContentType = ContentType.Menu,
    val published: Boolean = false,
    val edited: Boolean = true,
    val name: String? = null,
    val language: String? = null
)
