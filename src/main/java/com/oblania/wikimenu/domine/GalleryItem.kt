/*
 * Metadata for one gallery file; every field is required, with no defaults.
 */
package com.oblania.wikimenu.domine

data class GalleryItem(
    val id: String,
    val name: String,
    val url: String,
    val ext: String,
    val width: Int,
    val height: Int,
    val size: Float,
)
