/*
 * A 3:4 DimCrop by default: 600 by 800 reduces to rateX 3 over rateY 4.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.features.gallery.DimCrop

data class DimVertical(
	override val width: Int = 600,
	override val height: Int = 800,
	override val rateX: Float = 3f,
	override val rateY: Float = 4f
) : DimCrop
