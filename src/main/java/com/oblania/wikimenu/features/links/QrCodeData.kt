/*
 * Result of a QR request: the type says which of the bitmap, uri or link fields carry meaning.
 */
package com.oblania.wikimenu.features.links

import android.graphics.Bitmap
import android.net.Uri

data class QrCodeData(
    val type: QrCodeResult = QrCodeResult.NONE,
    val bitmap: Bitmap? = null,
    val uri: Uri? = null,
    val locationId: String? = null,
    val link: String? = null,
    val name: String? = null,
    val bitmaps: List<Bitmap>? = null,
)
