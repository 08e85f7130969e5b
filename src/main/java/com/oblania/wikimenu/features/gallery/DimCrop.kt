/*
 * Gives a crop target's integer width and height and two float rates.
 */
package com.oblania.wikimenu.features.gallery

interface DimCrop {
    val width: Int
    val height: Int
    val rateX: Float
    val rateY: Float
}
