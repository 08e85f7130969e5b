/*
 * Edit event for a DISABLE fee status, which the edit view model sends with false.
 */
package com.oblania.wikimenu.features.order

class FeesDisable(val action: Boolean) : EventEditOrder()
