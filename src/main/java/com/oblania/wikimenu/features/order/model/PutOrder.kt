/*
 * Immutable record whose three fields, rtId, place id and details, are all optional.
 */
package com.oblania.wikimenu.features.order.model

data class PutOrder(
    val rtId: String? = null,
    val placeId: String? = null,
    val data: DetailsRemote? = null,
)
