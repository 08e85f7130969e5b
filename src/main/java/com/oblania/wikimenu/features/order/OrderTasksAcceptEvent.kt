/*
 * Carries the after-accept tasks and their active flags to observers.
 */
package com.oblania.wikimenu.features.order

class OrderTasksAcceptEvent(val list: List<FeatureActionTask>) : OrderSettingsEvent()
