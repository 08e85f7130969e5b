/*
 * Sealed root of the order events handled by onEventOrders in OrderActivity.
 */
package com.oblania.wikimenu.features.order

sealed class EventOrders
