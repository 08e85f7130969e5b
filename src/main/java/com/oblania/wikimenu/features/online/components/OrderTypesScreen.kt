/*
 * Shows an editing screen for two online order type switches, delivery and takeaway, and hands the
 * edited model back through callbacks. The screen keeps its own working copy of the incoming
 * model. Turning a switch on changes the copy at once, while turning one off first opens a
 * confirmation dialog and changes the copy only if its primary action is taken. The save button is
 * active only while the copy differs from the incoming model and no progress is shown, and it
 * passes the copy to onUpdate. The system back gesture, the top bar arrow and the cancel button
 * all call onCancel.
 */
package com.oblania.wikimenu.features.online.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.cards.CheckBoxCard
import com.oblania.wikimenu.compose.components.dialogs.AlertDialog
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.features.online.OnlineTypeOrdersModel
import com.oblania.wikimenu.ui.LogHelper

/**
 * Renders the screen for the given model; while progress is true the switch cards get it as well
 * and both bottom buttons are disabled, and the caller decides what cancel and update do.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderTypesScreen(
    model: OnlineTypeOrdersModel,
    progress: Boolean = false,
    onCancel: () -> Unit = {},
    onUpdate: (OnlineTypeOrdersModel) -> Unit = {},
    log: LogHelper = LogHelper("OnlineStoreScreen", "WikiMenuDebug")
) {
    // Working copy that every edit goes to; because remember has no key, a different model passed
    // in on a later recomposition does not replace it while this composable stays in the
    // composition.
    var editingModel by remember { mutableStateOf(model) }
    // True only while the copy differs from the incoming model by equals, so switching an option
    // off and back on returns it to false.
    var enabledDone by remember { mutableStateOf<Boolean>(false) }
    // Each of these two flags controls whether one confirmation dialog is shown; neither changes
    // the model by itself.
    var showDisableDelivery by remember { mutableStateOf<Boolean>(false) }
    var showDisableTakeaway by remember { mutableStateOf<Boolean>(false) }

    // Routes the system back gesture to onCancel, matching the arrow and the cancel button.
    BackHandler { onCancel() }
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(R.string.order_type_settings)) },
                navigationIcon = {
                    IconButton(
                        onClick = onCancel,
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.action_back)
                        )
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = innerPadding.calculateTopPadding(),
                end = 16.dp,
                bottom = innerPadding.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CheckBoxCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                name = stringResource(R.string.online_delivery_enabled),
                progress = progress,
                description = stringResource(R.string.online_delivery_enabled_copy),
                checked = editingModel.enabledDelivery,
                onChangeChecked = {
                    if (it) {
                        // Enabling needs no confirmation. Example: with a model of delivery true
                        // and a copy of delivery false after a confirmed disable, checking again
                        // makes the copy equal the model, so enabledDone goes back to false.
                        editingModel = editingModel.copy(enabledDelivery = it)
                        enabledDone = model != editingModel
                    } else {
                        // Disabling is deferred, so the card stays checked until the dialog's
                        // primary action changes the copy.
                        showDisableDelivery = true
                    }
                }
            )
            if (showDisableDelivery) {
                // The dialog opens only when a checked card is unchecked, so negating the current
                // value here sets delivery to false; closing or the secondary action leaves the
                // copy unchanged.
                AlertDialog(
                    title = stringResource(R.string.online_delivery_enabled),
                    message = stringResource(R.string.online_info_disable_delivery),
                    onClose = {
                        showDisableDelivery = false
                    },
                    onClickPrimary = {
                        editingModel =
                            editingModel.copy(enabledDelivery = !editingModel.enabledDelivery)
                        enabledDone = model != editingModel
                        showDisableDelivery = false
                    },
                    onClickSecondary = { showDisableDelivery = false },
                    secondaryAction = stringResource(R.string.action_cancel)
                )
            }
            // Takeaway follows the same rule as delivery: enabling applies at once, disabling
            // waits for confirmation.
            CheckBoxCard(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                name = stringResource(R.string.online_takeaway_enabled),
                progress = progress,
                description = stringResource(R.string.online_takeaway_enabled_copy),
                checked = editingModel.enabledTakeaway,
                onChangeChecked = {
                    if (it) {
                        editingModel = editingModel.copy(enabledTakeaway = it)
                        enabledDone = model != editingModel
                    } else {
                        showDisableTakeaway = true
                    }
                },
            )
            if (showDisableTakeaway) {
                // Like the delivery dialog, its primary action negates a value that is true when
                // the dialog opens, and every other way out only hides the dialog.
                AlertDialog(
                    title = stringResource(R.string.online_takeaway_enabled),
                    message = stringResource(R.string.online_info_disable_takeaway),
                    onClose = {
                        showDisableTakeaway = false
                    },
                    onClickPrimary = {
                        editingModel =
                            editingModel.copy(enabledTakeaway = !editingModel.enabledTakeaway)
                        enabledDone = model != editingModel
                        showDisableTakeaway = false
                    },
                    onClickSecondary = { showDisableTakeaway = false },
                    secondaryAction = stringResource(R.string.action_cancel)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel discards the copy by calling onCancel without passing it on.
                TextButton(
                    onClick = { onCancel() },
                    modifier = Modifier.padding(end = 8.dp),
                    enabled = !progress
                ) {
                    Text(stringResource(R.string.action_cancel))
                }
                // Clearing enabledDone before calling onUpdate disables the button at once, so a
                // second tap cannot send the same copy again until another edit makes it differ
                // from the model.
                Button(
                    onClick = {
                        enabledDone = false
                        onUpdate(editingModel)
                    },
                    modifier = Modifier.padding(end = 8.dp),
                    enabled = enabledDone && !progress
                ) {
                    Text(stringResource(R.string.action_queue))
                }
            }
        }

    }
}

@Preview(
    showBackground = true,
    showSystemUi = false
)
@Composable
fun OrderTypesScreenPreview() {
    AppTheme {
        // Preview with both order types enabled and default no-op callbacks, so the buttons do
        // nothing here.
        OrderTypesScreen(
            model = OnlineTypeOrdersModel(enabledDelivery = true, enabledTakeaway = true),

            )
    }
}
