package com.oblania.wikimenu.features.order

/**
 * Edit event for a missing target place, which the edit view model sends with false.
 */
class NotTarget(val action: Boolean) : EventEditOrder()
