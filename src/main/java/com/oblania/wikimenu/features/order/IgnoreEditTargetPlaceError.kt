/*
 * A no-op (ErrorData) -> Unit handler; any error passed in is dropped.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.error.ErrorData

internal object IgnoreEditTargetPlaceError : (ErrorData) -> Unit {
    override fun invoke(it: ErrorData) {

    }
}
