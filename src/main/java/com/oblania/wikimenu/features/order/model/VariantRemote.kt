/*
 * Groups one variant key with the options chosen for it.
 */
package com.oblania.wikimenu.features.order.model

data class VariantRemote(
    val key: String,
    val options: List<OptionRemote>
)
