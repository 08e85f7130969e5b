/*
 * Holds a list of files with an id and publish text, and converts them into a GalleryEntity.
 */
package com.oblania.wikimenu.data.remote.model

import com.oblania.wikimenu.domine.GalleryEntity

data class Gallery(
    val files: List<Updated>,
    val id: String,
    val published_at: String
){
    fun toGalleryEntity(): GalleryEntity {
        // published_at is dropped here; the files are mapped and reordered by toListGalleryItems.
        return GalleryEntity(id, files.toListGalleryItems())
    }
}
