/*
 * Holds a required en string and nullable es and pt strings.
 */
package com.oblania.wikimenu.domine.pay

data class NameLocal(
    val en: String,
    val es: String?,
    val pt: String?
)
