/*
 * Portrait crop target whose defaults agree: 512 × 1.41015625 = 722, the default height.
 */
package com.oblania.wikimenu.domine.crop

data class DimVerticalOcd(
    override val width: Int = 512,
    override val height: Int = 722,
    override val rateX: Float = 1f,
    override val rateY: Float = 1.41015625f
) : DimCrop
