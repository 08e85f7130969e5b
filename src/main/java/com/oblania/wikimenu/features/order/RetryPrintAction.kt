/*
 * Handles the answer to a failed print: a true answer asks the viewModel to print again and hides
 * the sheet's action buttons.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.order.view.TaskProgressSheetDialog

internal class RetryPrintAction(
    private val activity: EditOrderActivity,
    private val sheet: TaskProgressSheetDialog
) : (Boolean) -> Unit {
    override fun invoke(retry: Boolean) {
        // A false answer leaves the sheet and its actions as they are.
        if (retry) {
            activity.viewModel.tryAgainPrint()
            sheet.hideActions()
        }
    }
}
