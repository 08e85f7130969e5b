package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.GalleryEntity
import com.oblania.wikimenu.domine.GalleryItem
import java.io.File

/**
 * Remote store of galleries that holds the image files belonging to a user.
 */
interface GalleryClient {

    /**
     * Creates a gallery
     */
    fun create(userId: String) : GalleryEntity

    /**
     * Find a Gallery by its id
     */
    fun find(galleryId: String) : GalleryEntity

    /**
     * Add a new Item to a gallery
     */
    fun add(galleryId: String, file: File): List<GalleryItem>

    /**
     * Removes one item from the gallery given by galleryId.
     */
    fun delete(galleryId: String, item: GalleryItem)
}
