/*
 * Pairs a java.io.File with an Android Uri; both are required.
 */
package com.oblania.wikimenu.domine

import android.net.Uri
import java.io.File

data class FileData(
    val file: File,
    val uri: Uri
)
