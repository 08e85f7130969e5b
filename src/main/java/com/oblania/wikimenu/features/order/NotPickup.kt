package com.oblania.wikimenu.features.order

/**
 * Edit event for a missing pickup place, which the edit view model sends with false.
 */
class NotPickup(val action: Boolean) : EventEditOrder()
