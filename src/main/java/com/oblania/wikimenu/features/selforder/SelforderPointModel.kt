/*
 * State for the self-order points view; points and printingPoint have no defaults and must always
 * be given.
 */
package com.oblania.wikimenu.features.selforder

import com.oblania.wikimenu.domine.error.ErrorData

data class SelforderPointModel(
    val progress: Boolean = false,
    val points: Int,
    val error: ErrorData? = null,
    val printingPoint:Int,
    val showPoints: Boolean,
    val showPrintingPoint:Boolean,
    val showPrintingAll:Boolean,
)
