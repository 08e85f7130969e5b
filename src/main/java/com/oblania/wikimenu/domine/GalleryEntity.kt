/*
 * Gallery record whose id overrides an inherited property and holds its items.
 */
package com.oblania.wikimenu.domine

data class GalleryEntity(
    override val id: String,
    val files: List<GalleryItem>
) : DataPosition, Remote
