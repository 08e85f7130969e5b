package com.oblania.wikimenu.compose.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.oblania.wikimenu.R

/**
 * Dialog shown when a feature needs a subscription: it offers to see the plans or to test the
 * feature first. Dismissing it, or its close icon, runs actionCancel.
 */
@Composable
fun RequiresSubscription(
    title: String,
    message: String,
    actionPurchase: () -> Unit,
    actionTest: () -> Unit,
    actionCancel: () -> Unit,
    actionTestTestTitle: String,
) {
    // Purchase is the primary button and testing the secondary; the test label comes from the
    // caller, while the plans label comes from string resources.
    AlertDialog(
        title = title,
        message = message,
        onClickSecondary = actionTest,
        onClickPrimary = actionPurchase,
        onClose = actionCancel,
        showClose = true,
        primaryAction = stringResource(R.string.subscription_action_see_plans),
        secondaryAction = actionTestTestTitle,
    )
}
