/*
 * Pairs an action task id with a flag saying whether it is active.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.order.model.ActionTask

data class FeatureActionTask(
    val id: ActionTask,
    val active: Boolean
)
