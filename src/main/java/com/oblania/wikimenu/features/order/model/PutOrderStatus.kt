/*
 * Immutable single-field record holding a status as a plain String rather than a StatusTask.
 */
package com.oblania.wikimenu.features.order.model

data class PutOrderStatus(
    val status: String,
)
