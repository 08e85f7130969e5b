/*
 * Bundles the five required endpoint strings; none has a default value.
 */
package com.oblania.wikimenu.domine

data class Endpoints(
    val host: String,
    val qr: String,
    val store: String,
    val local: String,
    val whatsapp: String
)
