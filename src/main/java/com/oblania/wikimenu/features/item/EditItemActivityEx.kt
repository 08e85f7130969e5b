/*
 * Shows a help dialog about additions. Its later button only dismisses it, and its see-plans
 * button invokes run with true, so run is never called with false.
 */
package com.oblania.wikimenu.features.item

import android.annotation.SuppressLint
import com.oblania.wikimenu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@SuppressLint("WrongConstant")
fun MaterialAlertDialogBuilder.showHelpAdditions(
    run: (Boolean) -> Unit
) {
    this.setTitle(context.getString(R.string.additions_item_title))
        .setMessage(context.getString(R.string.additions_help_usage))
        .setNegativeButton(R.string.action_later) { _, _ ->

        }
        .setPositiveButton(R.string.subscription_action_see_plans) { _, _ ->
            run.invoke(true)
        }
        .show()
}
