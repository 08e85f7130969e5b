/*
 * Holds seven Float values for delivery distance, radius and price. It only stores them and
 * derives nothing from them.
 */
package com.oblania.wikimenu.domine.order

data class DeliveryData(
    val distance: Float,
    val extraByKm: Float,
    val extraDistance: Float,
    val extraPrice: Float,
    val extraRadius: Float,
    val normalPrice: Float,
    val normalRadius: Float
)
