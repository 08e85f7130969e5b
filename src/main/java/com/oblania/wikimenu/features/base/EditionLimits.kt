/*
 * Holds a current and a max count for one ResourceType, both defaulting to zero.
 */
package com.oblania.wikimenu.features.base

data class EditionLimits(
        val requestType: ResourceType,
        val current: Int = 0,
        val max: Int = 0
)
