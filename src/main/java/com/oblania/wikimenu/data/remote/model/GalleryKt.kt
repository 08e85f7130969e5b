/*
 * Maps each Updated to a GalleryItem, then orders the result by id, highest first.
 */
@file:JvmName("GalleryKt")

package com.oblania.wikimenu.data.remote.model

import com.oblania.wikimenu.domine.GalleryItem

fun List<Updated>.toListGalleryItems(): List<GalleryItem> {
    // An empty input gives an empty list, and the sort is stable, so items with equal ids keep
    // their input order.
    return this.map { asset ->
        asset.toGalleryItem()
    }.sortedByDescending { it.id }
}
