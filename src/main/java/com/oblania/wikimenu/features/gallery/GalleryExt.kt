/*
 * Builds the gallery title for the event's filter by formatting the current count and the plan
 * maximum into a string resource for each filter. The when has no else branch, so a new
 * ImageFilter value must get its own case here.
 */
package com.oblania.wikimenu.features.gallery

import android.content.Context

import com.oblania.wikimenu.R
import com.oblania.wikimenu.repository.ImageFilter

fun OnGalleryEvent.toGalleryTitle(context : Context) : String{
    return when (filter) {
        ImageFilter.SQUARE_ITEM -> context.getString(R.string.gallery_items_title, currentSize, planMaxSize)

        ImageFilter.FEATURED_VERTICAL -> context.getString(R.string.gallery_featured_title, currentSize, planMaxSize)

        ImageFilter.BRAND -> context.getString(R.string.gallery_brand_title, currentSize, planMaxSize)
    }
}
