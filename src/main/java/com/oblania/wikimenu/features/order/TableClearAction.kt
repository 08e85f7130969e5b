/*
 * Sends an empty table name to the callback, dismisses the dialog, then sets the activity's tables
 * to null.
 */
package com.oblania.wikimenu.features.order

import androidx.appcompat.app.AlertDialog

private class TableClearAction(
    private val function: (String) -> Unit,
    private val dialog: AlertDialog,
    private val activity: EditOrderActivity
) : () -> Unit {
    override fun invoke() {
        function.invoke("")
        dialog.dismiss()
        activity.tables = null
    }
}
