/*
 * Contract for turning a Bitmap into a hexadecimal string; it returns nothing.
 */
package com.oblania.wikimenu.features.printer

import android.graphics.Bitmap

interface ImageParse {
    fun bitmapToHexadecimalString(bitmap: Bitmap)
}
