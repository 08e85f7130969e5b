/*
 * Builds a screen for choosing which online-store features to demo, with a help card and a panel
 * of three setting rows (delivery fees, client info, payment) followed by a Continue button. Data
 * flows one way: DemoScreen only reads the OnlineDemoStoreModel it is given and reports each
 * toggle as a modified copy through onChangeDemo, so a caller must store that copy and pass it
 * back in for the rows to change. DemoSettingsCard turns a feature's active flag into colors,
 * enablement and option labels before delegating to CheckOptionsCard. DemoPreview closes the loop
 * with remembered state.
 */
package com.oblania.wikimenu.features.online.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.DeliveryDining
import androidx.compose.material.icons.outlined.Payment
import androidx.compose.material.icons.outlined.PermDeviceInformation
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.cards.CheckCardDefaults
import com.oblania.wikimenu.compose.components.cards.CheckOptionsCard
import com.oblania.wikimenu.compose.components.cards.InfoHelpCard
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.features.online.OnlineDemoStoreModel
import com.oblania.wikimenu.ui.LogHelper

/**
 * Stateless screen: it holds no state of its own, so toggles show up only after the caller
 * recomposes it with the model received from onChangeDemo.
 */
@Composable
fun DemoScreen(
    onCancel: () -> Unit = {},
    demo: OnlineDemoStoreModel,
    progress: Boolean = false,
    onChangeDemo: (OnlineDemoStoreModel) -> Unit = {},
    onLaunchDemo: (OnlineDemoStoreModel) -> Unit = {},
    log: LogHelper = LogHelper("OnlineStoreScreen", "WikiMenuDebug")
) {

    // Sends the system back gesture to the same onCancel as the top bar's navigation button, so
    // both exits reach the caller the same way.
    BackHandler { onCancel() }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                },
                navigationIcon = {
                    IconButton(onClick = onCancel) {

                    }
                }
            )
        }
    ) { innerPadding ->

        Column(
            modifier = Modifier.padding(start = 16.dp, top = innerPadding.calculateTopPadding(), end = 16.dp, bottom = innerPadding.calculateBottomPadding())
        ) {

            // The help card sits above the settings surface and is shown whether or not progress
            // is set.
            InfoHelpCard(
                Modifier.padding(vertical = 16.dp),
                Icons.AutoMirrored.Outlined.HelpOutline,
                message = stringResource(R.string.online_demo_settings_copy)
            )

            Surface(
                shape = CardDefaults.shape,
                color = MaterialTheme.colorScheme.surfaceContainerLow
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        stringResource(R.string.online_demo_settings),
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The progress and not-progress branches exclude each other. While progress is
                    // true, only the spinner appears under the title, so neither the rows nor
                    // Continue can be used until the caller clears it.
                    if (progress) {
                        CircularProgressIndicator(
                            strokeWidth = 4.dp,
                            modifier = Modifier
                                .padding(vertical = 4.dp)
                                .height(36.dp)
                                .width(36.dp)
                                .padding()
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                    if (!progress) {
                        // Each row's onChange copies from this snapshot and changes one flag,
                        // keeping every other field. For example, if demoFees is true and the user
                        // unchecks it, the callback gets d.copy(demoFees = false) with demoInfo
                        // and demoPay as they were.
                        val d = demo
                        // isActive uses an equals-true check, so a null deliveryFees counts as
                        // inactive. In that case options is null too, and DemoSettingsCard shows
                        // its placeholder label instead.
                        DemoSettingsCard(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            label = stringResource(R.string.online_delivery_fees_label),
                            imageVector = Icons.Outlined.DeliveryDining,
                            isActive = d.deliveryFees?.active == true ,
                            checked = d.demoFees,
                            options = d.deliveryFees?.toLabels()?.map { stringResource(it) },
                            onChange = { onChangeDemo(d.copy(demoFees = it)) }
                        )
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                                .height(1.dp),
                            color = MaterialTheme.colorScheme.surfaceContainerHighest
                        )
                        DemoSettingsCard(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            label = stringResource(R.string.online_client_info_label),
                            imageVector = Icons.Outlined.PermDeviceInformation,
                            isActive = d.clientInfo?.active == true,
                            checked = d.demoInfo,
                            options = d.clientInfo?.toLabels()?.map { stringResource(it) },
                            onChange = { onChangeDemo(d.copy(demoInfo = it)) }
                        )
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                                .height(1.dp),
                            color = MaterialTheme.colorScheme.surfaceContainerHighest
                        )
                        // Unlike the two rows above, payment labels come from each pay method's
                        // getDisplayLabel. The other rows look up string resource ids from
                        // toLabels.
                        DemoSettingsCard(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            label = stringResource(R.string.online_payment_label),
                            imageVector = Icons.Outlined.Payment,
                            isActive = d.paymentOptions?.active == true,
                            checked = d.demoPay,
                            options = d.paymentOptions?.payMethods?.map { it.getDisplayLabel() },
                            onChange = { onChangeDemo(d.copy(demoPay = it)) }
                        )
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                                .height(1.dp),
                            color = MaterialTheme.colorScheme.surfaceContainerHighest
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Launches with the model as last passed in. A toggle counts only if
                            // the caller has already recomposed this screen with the updated copy.
                            Button(onClick = { onLaunchDemo(demo) }) {
                                Text(
                                    stringResource(R.string.online_demo_settings_btn_continue),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Maps one feature's active state onto a CheckOptionsCard. An active feature shows its real option
 * labels on a surfaceContainerHigh container. An inactive one shows a single placeholder label on
 * surfaceContainerHighest. The option background is transparent in both cases.
 */
@Composable
fun DemoSettingsCard(
    modifier: Modifier = Modifier,
    label: String,
    imageVector: ImageVector,
    isActive: Boolean,
    checked: Boolean,
    options: List<String>? = emptyList(),
    onChange: (Boolean) -> Unit = {},
) {
    val color = CheckCardDefaults.colors().copy(
        containerColor = if(isActive) {
            MaterialTheme.colorScheme.surfaceContainerHigh
        } else {
            MaterialTheme.colorScheme.surfaceContainerHighest
        },
        optionContainerColor = Color.Transparent
    )
    // When the feature is inactive, any supplied options are ignored and replaced by a one-item
    // list holding the placeholder string. When it is active, options pass through unchanged,
    // which may be null.
    val opt = if (isActive) options else listOf(stringResource(R.string.online_demo_values))
    // enabled is the inverse of isActive. The checkbox can be toggled only for an inactive
    // feature. For an active one it stays disabled but still shows the checked value from the
    // model. imageVector is accepted but not forwarded; null is passed instead.
    CheckOptionsCard(
        modifier = modifier,
        label = label,
        imageVector = null,
        enabled = !isActive,
        checked = checked,
        onChange = onChange,
        options = opt,
        colors = color,
        labelStyle = MaterialTheme.typography.titleSmall
    )
}

/**
 * Preview with paymentOptions set to null, so the payment row takes the inactive path: placeholder
 * label, enabled toggle, and demoPay shown unchecked.
 */
@Preview(showSystemUi = true)
@Composable
fun DemoPreview() {
    // The model is kept in remembered mutable state so the onChangeDemo assignment below triggers
    // recomposition, and toggles in the preview actually flip.
    var demo by remember {
        mutableStateOf<OnlineDemoStoreModel>(
            OnlineDemoStoreModel(
                demoInfo = true,
                demoPay = false,
                demoFees = true,
                paymentOptions = null,
                clientInfo = ClientInfo(true, true),
                deliveryFees = DeliveryRates(true, 5f, 3f),
            )
        )
    }
    // AppTheme supplies the colorScheme and typography that both composables read from
    // MaterialTheme.
    AppTheme {
        DemoScreen(
            onCancel = {},
            demo = demo,
            progress = false,
            onChangeDemo = {
                demo = it
            }
        )
    }
}
