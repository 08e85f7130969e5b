/*
 * Carries an uploaded file's full record, including its rendition formats, and maps it to the
 * gallery domain model through toGalleryItem.
 */
package com.oblania.wikimenu.data.remote.model

import com.oblania.wikimenu.domine.GalleryItem

data class Updated(
    val id: String,
    val mime: String,
    val name: String,
    val previewUrl: String,
    val provider: String,
    val url: String,
    val width: Int,
    val height: Int,
    val ext: String,
    val caption: String,
    val size: Float,
    val hash: String,
    val alternativeText: String,
    val updated_by: String,
    val created_by: String,
    val formats: Formats
){
    /**
     * Copies only id, name, url, ext, width, height and size into the GalleryItem; caption, hash,
     * formats and the other fields are dropped.
     */
    fun toGalleryItem(): GalleryItem {
        return GalleryItem(
            id = id,
            name = name,
            url = url,
            ext = ext,
            width = width,
            height = height,
            size = size
        )
    }
}
