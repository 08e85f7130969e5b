/*
 * A 2:1 DimCrop by default: width 1024 over height 512 equals rateX 2 over rateY 1.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.features.gallery.DimCrop

data class DimHorizontal(
	override val width: Int = 1024,
	override val height: Int = 512,
	override val rateX: Float = 2f,
	override val rateY: Float = 1f
) : DimCrop
