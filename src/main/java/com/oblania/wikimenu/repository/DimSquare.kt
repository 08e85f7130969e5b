/*
 * A square DimCrop by default: 400 by 400, with rateX and rateY both 1.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.features.gallery.DimCrop

data class DimSquare(
	override val width: Int = 400,
	override val height: Int = 400,
	override val rateX: Float = 1f,
	override val rateY: Float = 1f
) : DimCrop
