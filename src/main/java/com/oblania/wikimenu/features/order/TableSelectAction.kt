/*
 * Passes the chosen table name to the callback, dismisses the dialog, then sets the activity's
 * tables field to null, in that order.
 */
package com.oblania.wikimenu.features.order

import androidx.appcompat.app.AlertDialog

private class TableSelectAction(
    private val function: (String) -> Unit,
    private val dialog: AlertDialog,
    private val activity: EditOrderActivity
) : (String) -> Unit {
    override fun invoke(tableName: String) {
        function.invoke(tableName)
        dialog.dismiss()
        activity.tables = null
    }
}
