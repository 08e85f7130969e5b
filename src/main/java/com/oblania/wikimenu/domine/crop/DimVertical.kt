/*
 * Portrait crop target whose defaults pair 600x800 pixels with a 3:4 ratio.
 */
package com.oblania.wikimenu.domine.crop

data class DimVertical(
    override val width: Int = 600,
    override val height: Int = 800,
    override val rateX: Float = 3f,
    override val rateY: Float = 4f
) : DimCrop
