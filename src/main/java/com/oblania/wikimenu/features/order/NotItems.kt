/*
 * Edit event for an order without items, which the edit view model sends with false.
 */
package com.oblania.wikimenu.features.order

class NotItems(val action: Boolean) : EventEditOrder()
