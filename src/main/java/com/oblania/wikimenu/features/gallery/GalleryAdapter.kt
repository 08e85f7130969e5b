/*
 * Recycler adapter for gallery cards, creating a FileHolder for each row. Every holder shares one
 * default image that is picked from the filter when the adapter is built.
 */
package com.oblania.wikimenu.features.gallery

import android.view.LayoutInflater
import android.view.ViewGroup

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.repository.ImageFilter
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class GalleryAdapter (filter: ImageFilter) : BaseItemCardAdapter<GalleryItem, FileHolder>() {

    /**
     * SQUARE_ITEM uses the square default and FEATURED_VERTICAL uses the vertical one. Any other
     * filter, such as BRAND, falls back to the banner.
     */
    private val defaultImage : Int = when (filter){
        ImageFilter.SQUARE_ITEM -> R.drawable.image_image_item_default_100dp
        ImageFilter.FEATURED_VERTICAL -> R.drawable.image_vertical_600x800_default
        else -> R.drawable.image_default_banner
    }

    /**
     * The view is inflated without attaching it to the parent, because the RecyclerView attaches
     * rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder {
        return FileHolder(defaultImage=defaultImage, view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_gallery, parent, false))
    }

}
