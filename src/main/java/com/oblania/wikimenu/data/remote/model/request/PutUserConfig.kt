/*
 * Carries optional user settings; each field defaults to null when not given.
 */
package com.oblania.wikimenu.data.remote.model.request

data class PutUserConfig(
    val messageToken: String? = null,
    val view: String?  = null,
    val language: String? = null
)
