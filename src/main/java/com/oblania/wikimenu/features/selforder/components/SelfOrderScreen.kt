/*
 * Renders the self-order settings screen from three inputs: `store` holds the activation flag,
 * point count, token and token-validation flag; `display` decides which sections appear; and
 * `model` carries the location id, client-info and payment settings. The composable keeps no state
 * of its own beyond the scroll position. Every toggle or tap is reported upward through a
 * callback, and the caller must pass back updated `store`, `newOrderNotify` or `progress` values
 * before the UI changes. While `progress` is true, a linear bar shows under the top bar and most
 * controls are disabled.
 */
package com.oblania.wikimenu.features.selforder.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Payment
import androidx.compose.material.icons.outlined.PermDeviceInformation
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.material.icons.outlined.TableRestaurant
import androidx.compose.material.icons.outlined.TakeoutDining
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.actions.ActionSwitch
import com.oblania.wikimenu.compose.components.cards.ActionAccentCard
import com.oblania.wikimenu.compose.components.cards.ActionOpenCard
import com.oblania.wikimenu.compose.components.cards.CheckBoxCard
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.domine.pay.PaymentOptions
import com.oblania.wikimenu.domine.SelfOrderStore
import com.oblania.wikimenu.features.online.components.toLabels
import com.oblania.wikimenu.features.selforder.SelfOrderDisplay
import com.oblania.wikimenu.features.selforder.SelfOrderModel

/**
 * Callbacks with defaults may be omitted by callers such as the preview. `onBack`, `onClientInfo`
 * and `onPayment` have no default and must always be supplied.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelfOrderScreen(
    onActiveChange: (Boolean) -> Unit = {},
    onNewOrderNotifyChange: (Boolean) -> Unit = {},
    store: SelfOrderStore,
    newOrderNotify: Boolean = false,
    progress: Boolean = false,
    onBack: () -> Unit,
    display: SelfOrderDisplay,
    onClickPoints: () -> Unit = {},
    onEditTables: (maxTables: Int) -> Unit = {},
    model: SelfOrderModel,
    onClientInfo: (String) -> Unit,
    onPayment: (String) -> Unit,
) {

    // The Scaffold's content padding is not applied automatically. Both the progress bar and the
    // Column read it explicitly so they start below the top app bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(R.string.self_order_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        if (progress) {
            // The bar uses the same top inset as the Column. The Column then adds another 16dp,
            // which leaves room for the bar above the first control.
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = paddingValues.calculateTopPadding())
            )
        }


        // Only vertical insets are applied here. Horizontal spacing comes from each child's own
        // padding, so a new child without `padding` will touch the screen edges.
        Column(
            modifier = Modifier
                .padding(
                    top = paddingValues.calculateTopPadding() + 16.dp,
                    bottom = paddingValues.calculateBottomPadding()
                )
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {


            // There is no top value, so the gap between consecutive cards is just the previous
            // card's 8dp bottom padding.
            val padding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                bottom = 8.dp,
            )
            // The switch reflects `store.active` directly. Flipping it only calls
            // `onActiveChange`, and it stays in its old position until a new `store` with the
            // changed flag is passed in.
            ActionSwitch(
                modifier = Modifier.padding(padding),
                label = stringResource(R.string.self_order_label_active),
                checked = store.active,
                enabled = !progress,
                onChange = onActiveChange
            )
            // The hint card is shown only while self-ordering is off. `action` is null, so it
            // offers no button.
            if (!store.active) {
                ActionAccentCard(
                    modifier = Modifier
                        .padding(padding),
                    info = stringResource(R.string.self_order_info_disabled),
                    imageVector = Icons.Outlined.TakeoutDining,
                    action = null,
                    progress = progress,
                )
            }

            // The lambda is remembered with `onEditTables` and `store` as keys, so it is rebuilt
            // when either changes and always forwards the current point count. For example,
            // `store.points = 5` calls `onEditTables(5)`.
            if (display.createPoints) {
                ActionAccentCard(
                    modifier = Modifier.padding(padding),
                    info = stringResource(R.string.self_order_info_add_tables),
                    action = stringResource(R.string.self_order_add_tables),
                    imageVector = Icons.Outlined.TableRestaurant,
                    onClickAction = remember(onEditTables, store) {
                        { onEditTables(store.points) }
                    }
                )
            }

            // The `linkPoints` flag controls two controls together: the points card and the
            // new-order notification toggle.
            if (display.linkPoints) {

                // The single option is the count followed by the localized points label, for
                // example "5 " plus that label.
                ActionOpenCard(
                    modifier = Modifier
                        .padding(padding),
                    label = stringResource(R.string.self_order_points),
                    description = "",
                    options = listOf(
                        "${store.points} ${
                            stringResource(
                                R.string.selforder_label_points
                            )
                        }"
                    ),
                    imageVector = Icons.Outlined.QrCode,
                    onClick = onClickPoints,
                    progress = progress,
                    enabled = !progress,
                    active = true

                )
                // Both the description and the `error` highlight follow `newOrderNotify`. With
                // notifications off, the card shows the disabled text and the error state.
                CheckBoxCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding),
                    name = stringResource(R.string.self_order_notify_new),
                    description = when (newOrderNotify) {
                        true -> stringResource(R.string.notify_enable_new_self_order)
                        false -> stringResource(R.string.notify_enable_new_self_order_disabled)
                    },
                    progress = progress,
                    enabled = !progress,
                    error = !newOrderNotify,
                    checked = newOrderNotify,
                    onChangeChecked = onNewOrderNotifyChange
                )
            }
            if (display.settings) {
                // The section heading uses its own 16dp padding on all sides instead of the shared
                // card padding.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    text = stringResource(R.string.online_store_settings),
                    style = MaterialTheme.typography.titleMedium
                )

                // The explanatory copy appears only while client info is inactive. Once it is
                // active, the description is empty and the card lists the selected fields in upper
                // case.
                ActionOpenCard(
                    modifier = Modifier
                        .padding(padding),
                    label = stringResource(R.string.online_client_info_label),
                    description = when (model.clientInfo.active) {
                        true -> ""
                        else -> stringResource(R.string.online_client_info_copy)
                    },
                    imageVector = Icons.Outlined.PermDeviceInformation,
                    options =
                        model.clientInfo.toLabels().map { stringResource(it).uppercase() },
                    progress = progress,
                    onClick = { onClientInfo(model.locationId) },
                    active = model.clientInfo.active
                )

                // Like the client-info card, the description is empty once payment options are
                // active. While they are inactive, the explanatory copy is shown.
                ActionOpenCard(
                    modifier = Modifier
                        .padding(padding),
                    label = stringResource(R.string.online_payment_label),
                    description = when (model.paymentOptions.active) {
                        true -> ""
                        else -> stringResource(R.string.online_payment_copy)
                    },
                    imageVector = Icons.Outlined.Payment,
                    options =
                        model.paymentOptions.payMethods?.mapNotNull {
                            // Methods without a `displayName` are dropped from the list. If
                            // `payMethods` is null, `options` is null rather than an empty list.
                            it.displayName?.uppercase()
                        },
                    progress = progress,
                    enabled = !progress,
                    onClick = { onPayment(model.locationId) },
                    active = model.paymentOptions.active
                )

                // The token card is read-only (`enabled = false`). Its box is checked when token
                // validation is on, meaning `disableTokenValidation` is false, and the raw token
                // appears as the description.
                CheckBoxCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding),
                    name = stringResource(R.string.self_order_label_token),
                    description = store.token,
                    enabled = false,
                    checked = !store.disableTokenValidation,
                )
            }
        }
    }
}

/**
 * Renders the screen in the IDE with sample data and the default `SelfOrderDisplay()`.
 */
@Preview
@Composable
fun SelfOrderContentPreview() {
    AppTheme {
        // The sample store is inactive with 5 points, so the disabled-hint card appears under the
        // switch. Client info and payment options are both inactive.
        SelfOrderScreen(
            store = SelfOrderStore(
                active = false,
                points = 5,
                token = "",
            ),

            display = SelfOrderDisplay(),
            model = SelfOrderModel(
                locationId = "Curicó",
                clientInfo = ClientInfo(
                    name = false,
                    active = false
                ),
                paymentOptions = PaymentOptions(
                    active = false,
                    payMethods = emptySet(),
                ),
            ),
            onBack = {},
            onClientInfo = {},
            onPayment = {}
        )
    }
}
