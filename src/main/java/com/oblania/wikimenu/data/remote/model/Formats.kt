/*
 * Wraps exactly one Thumbnail value and adds no logic of its own.
 */
package com.oblania.wikimenu.data.remote.model

data class Formats(
    val thumbnail: Thumbnail
)
