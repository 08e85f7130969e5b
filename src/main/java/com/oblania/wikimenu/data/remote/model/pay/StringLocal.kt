/*
 * Localized text: English is required; Spanish and Portuguese may be null.
 */
package com.oblania.wikimenu.data.remote.model.pay

data class StringLocal(
    val en: String,
    val es: String?,
    val pt: String?
)
