/*
 * Accepts an ErrorData and ignores it; invoking it changes no state.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.error.ErrorData

internal object IgnoreSelectPlaceError : (ErrorData) -> Unit {
    override fun invoke(it: ErrorData) {

    }
}
