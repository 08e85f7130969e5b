/*
 * Wide crop target whose defaults pair 1024x512 pixels with a 2:1 ratio.
 */
package com.oblania.wikimenu.domine.crop

data class DimHorizontal(
    override val width: Int = 1024,
    override val height: Int = 512,
    override val rateX: Float = 2f,
    override val rateY: Float = 1f
) : DimCrop
