/*
 * Button action that calls setAlertEnable(false) on the update button, then calls updateOrder on
 * the activity's view model, which checks the order before saving.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.ui.setAlertEnable
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

private class UpdateOrderAction(
    private val actionUpdate: ExtendedFloatingActionButton,
    private val activity: EditOrderActivity
) :
    () -> Unit {
    override fun invoke() {
        actionUpdate.setAlertEnable(false)
        activity.viewModel.updateOrder()
    }
}
