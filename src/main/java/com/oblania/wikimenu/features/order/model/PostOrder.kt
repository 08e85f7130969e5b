/*
 * Immutable record with required type, location and client strings, while place id, details and
 * auto-accept default to null.
 */
package com.oblania.wikimenu.features.order.model

data class PostOrder(
    val type: String,
    val location: String,
    val client: String,
    val placeId: String? = null,
    val data: DetailsRemote? = null,
    val autoAccept: Boolean? = null,
)
