/*
 * Sealed root of the events the order edit view model sends to its observer.
 */
package com.oblania.wikimenu.features.order

sealed class EventEditOrder
