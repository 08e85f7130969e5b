/*
 * Carries the after-create tasks and their active flags to observers.
 */
package com.oblania.wikimenu.features.order

class OrderTasksCreateEvent(val list: List<FeatureActionTask>) : OrderSettingsEvent()
