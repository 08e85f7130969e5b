/*
 * Enumerates the image filter kinds used in the repository layer.
 */
package com.oblania.wikimenu.repository

enum class ImageFilter {
    SQUARE_ITEM, BRAND, FEATURED_VERTICAL
}
