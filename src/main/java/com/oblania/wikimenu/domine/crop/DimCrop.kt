/*
 * Sealed contract for crop targets: an output size in pixels plus an aspect ratio given as rateX
 * to rateY.
 */
package com.oblania.wikimenu.domine.crop

sealed interface DimCrop {

    val width: Int
    val height: Int
    val rateX: Float
    val rateY: Float

}
