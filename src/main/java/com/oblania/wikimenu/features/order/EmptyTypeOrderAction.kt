/*
 * A (TypeOrder) -> Unit handler that does nothing with the order type it receives.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.TypeOrder

internal object EmptyTypeOrderAction : (TypeOrder) -> Unit {
    override fun invoke(po: TypeOrder) {

    }
}
