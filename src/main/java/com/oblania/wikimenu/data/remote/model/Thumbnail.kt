/*
 * Immutable image-rendition metadata; path is typed Any, so it accepts any value.
 */
package com.oblania.wikimenu.data.remote.model

data class Thumbnail(
    val ext: String,
    val hash: String,
    val height: Int,
    val mime: String,
    val name: String,
    val path: Any,
    val size: Float,
    val url: String,
    val width: Int
)
