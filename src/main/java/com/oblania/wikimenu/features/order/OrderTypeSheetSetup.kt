/*
 * Fills an order type sheet with the given options. Picking one passes that type to the callback
 * and then dismisses the dialog given in the constructor, which is separate from the sheet passed
 * to invoke.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.features.order.view.OrderTypeSheetDialog

internal class OrderTypeSheetSetup(
    private val orderTypeOptions: List<TypeOrder>,
    private val function: (TypeOrder) -> Unit,
    private val dialog: OrderTypeSheetDialog
) : (OrderTypeSheetDialog) -> Unit {

    override fun invoke(sheet: OrderTypeSheetDialog) {
        sheet.setTypes(orderTypeOptions)
        sheet.setOnClickTypeListener { option ->
            function.invoke(option)
            dialog.dismiss()
        }
    }

}
