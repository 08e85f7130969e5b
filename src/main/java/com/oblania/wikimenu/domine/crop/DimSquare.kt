/*
 * Square crop target whose defaults pair 400x400 pixels with a 1:1 ratio.
 */
package com.oblania.wikimenu.domine.crop

data class DimSquare(
    override val width: Int = 400,
    override val height: Int = 400,
    override val rateX: Float = 1f,
    override val rateY: Float = 1f
) : DimCrop
