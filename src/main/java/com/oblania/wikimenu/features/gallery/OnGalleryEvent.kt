/*
 * Gallery state: the files, the active filter, the current count and the plan limit, which
 * toGalleryTitle formats.
 */
package com.oblania.wikimenu.features.gallery

import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.repository.ImageFilter

data class OnGalleryEvent (
    val files : List<GalleryItem>,
    val filter: ImageFilter,
    val currentSize : Int,
    val planMaxSize  : Int
)
