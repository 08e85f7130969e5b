/*
 * Holds one reusable composable lambda that renders AlertDialog from three string resources, with
 * a dismiss callback that does nothing.
 */
package com.oblania.wikimenu.compose.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.oblania.wikimenu.R

/**
 * The confirm label reuses online_action_test, while the title and body come from the two
 * subscription strings.
 */
object `ComposableSingletons$AlertDialogKt` {
    /**
     * Preview of the dialog shown when an action requires a subscription.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val text = stringResource(R.string.online_action_test)
        val text2 = stringResource(R.string.online_requires_subscription_title)
        val text3 = stringResource(R.string.online_requires_subscription)
        AlertDialog(
            title = text2,
            text = text3,
            onDismiss = { },
            confirmText = text,
        )
    }
}
