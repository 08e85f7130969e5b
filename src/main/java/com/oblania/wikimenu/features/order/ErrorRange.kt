/*
 * Pairs the largest allowed radius with the radius an order wants.
 */
package com.oblania.wikimenu.features.order

data class ErrorRange(val maxRadius: Float, val wantedRadius: Float)
