/*
 * Bundles a source and destination Uri with the DimCrop that sizes the crop.
 */
package com.oblania.wikimenu.features.gallery

import android.net.Uri

data class RequestCrop(
    val source: Uri,
    val destination: Uri,
    val dim: DimCrop
)
