/*
 * One info entry with text fields and an optional URL and image.
 */
package com.oblania.wikimenu.domine.config

data class InfoEntity(
    val id: String,
    val view: String,
    val description: String,
    val title: String,
    val url: String?,
    val image: String?

)
