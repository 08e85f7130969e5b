/*
 * Sealed root of the events the order list screen handles, such as FetchOrders.
 */
package com.oblania.wikimenu.features.board

sealed class OrderListEvent
