/*
 * Sealed root of the task progress events handled by onEventTaskOrders in OrderActivity.
 */
package com.oblania.wikimenu.features.order

sealed class EventTaskOrders
