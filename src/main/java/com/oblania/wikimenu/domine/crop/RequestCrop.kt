/*
 * Bundles one crop job: the image to read, where to write the result, and its target dimensions.
 */
package com.oblania.wikimenu.domine.crop

import android.net.Uri

data class RequestCrop(
    val source: Uri,
    val destination: Uri,
    val dim: DimCrop
)
