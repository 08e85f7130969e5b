/*
 * Holds a resource type with its edition limit, plan limit and current count.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.features.base.ResourceType

data class MaxErrorParams(
    val res: ResourceType,
    val maxEdition: Int,
    val maxPlan: Int,
    val current: Int
)
