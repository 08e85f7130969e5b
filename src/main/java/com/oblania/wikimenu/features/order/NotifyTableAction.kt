/*
 * Forwards a table string to the viewModel of the EditOrderActivity it holds.
 */
package com.oblania.wikimenu.features.order

internal class NotifyTableAction(private val activity: EditOrderActivity) : (String) -> Unit {
    override fun invoke(table: String) {
        activity.viewModel.notifyTable(table)
    }
}
