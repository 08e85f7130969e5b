/*
 * Pairs an HTML string with a FileData value.
 */
package com.oblania.wikimenu.domine

data class PreviewEntity(
    val strHtml: String,
    val fileData: FileData
)
