/*
 * An ErrorData callback whose invoke does nothing with the error it receives.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.error.ErrorData

private object SelectMemberErrorHandler : (ErrorData) -> Unit {
    override fun invoke(error: ErrorData) {
    }
}
