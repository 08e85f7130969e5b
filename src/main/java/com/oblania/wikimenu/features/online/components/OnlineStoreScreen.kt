/*
 * Builds the Compose screen for the online store settings. It reads an OnlineStoreModel, splits it
 * into its sections, and renders cards in a scrolling column under a top bar with a back button.
 * The model's display flags decide which cards appear. The progress flag shows a loading bar and
 * disables, or in one case hides, the controls while work is pending. Every user action goes
 * upward through the callback lambdas, so the screen changes nothing in the model itself and
 * remembers only its scroll position. A preview function builds a sample model and renders the
 * screen with it.
 */
package com.oblania.wikimenu.features.online.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.DeliveryDining
import androidx.compose.material.icons.outlined.Payment
import androidx.compose.material.icons.outlined.PermDeviceInformation
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.material.icons.outlined.Whatsapp
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.actions.ActionSwitch
import com.oblania.wikimenu.compose.components.cards.ActionAccentCard
import com.oblania.wikimenu.compose.components.cards.ActionOpenCard
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.features.online.OnlineStoreActions
import com.oblania.wikimenu.features.online.OnlineStoreDisplay
import com.oblania.wikimenu.features.online.OnlineStoreModel
import com.oblania.wikimenu.features.order.view.toLabel
import com.oblania.wikimenu.ui.LogHelper
import java.util.Locale

/**
 * OnlineStoreScreen renders the online store settings backed by `OnlineStoreModel` and its sections.
 * It shows the activation switch, the demo order, the store link, the WhatsApp number and the
 * order type, client info, payment and delivery fee settings.
 */
@Suppress("LongMethod")
@Composable
fun OnlineStoreScreen(
    progress: Boolean = false,
    screenModel: OnlineStoreModel,
    onBack: () -> Unit = {},
    onActiveChange: (Boolean) -> Unit = {},
    onEditRequest: () -> Unit = {},
    onDemoRequest: () -> Unit = {},
    onPayment: () -> Unit = {},
    onClientInfo: () -> Unit = {},
    onDeliveryFees: () -> Unit = {},
    onLinks: () -> Unit = {},
    onTypeOrders: () -> Unit = {},
    helper: LogHelper? = LogHelper("OnlineStoreScreen", "WikiMenuDebug")
) {
    // The sections are read from the model on each composition, so passing a new OnlineStoreModel
    // redraws every card from fresh values.
    val onlineSettings = screenModel.online
    val deliveryFeesSettings = screenModel.deliveryFees
    val clientInfoSettings = screenModel.clientInfo
    val paymentSettings = screenModel.paymentOptions
    val storeActions = screenModel.actions
    val displayState = screenModel.display
    val typeOrders = screenModel.orderTypes

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(id = R.string.online_store_screen)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Filled.ChevronLeft,
                            contentDescription = stringResource(id = R.string.back)
                        )
                    }
                }
            )
        }
    ) { innerPadding ->
        helper?.debug("settings: $onlineSettings")
        // The logging runs inside the content lambda, so it repeats each time that lambda
        // recomposes; passing a null helper turns all three calls into no-ops.
        helper?.debug("actions: $storeActions")
        helper?.debug("progress: $progress")
        // This padding is shared by the demo, link, phone, order-type and client-info cards: 16dp
        // on each side and 8dp below. The payment and delivery-fee cards build their own padding
        // with a 16dp bottom instead.
        val cardPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 8.dp)
        // Only the Scaffold's top and bottom insets are applied, because each card pads its own
        // sides. The padding comes before verticalScroll, so it stays outside the scrolling area.
        Column(
            modifier = Modifier
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .verticalScroll(rememberScrollState())
        ) {
            // The bar sits above all the cards and shows only while progress is true.
            if (progress) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // The switch shows online.active but never flips it itself; onActiveChange has to lead
            // to a new model for the new state to show. It is enabled only when the model's
            // actions allow it and nothing is in progress. For example, enableSwitch true with
            // progress true gives a disabled switch.
            if (displayState.showSwitch) {
                ActionSwitch(
                    modifier = Modifier.padding(16.dp),
                    label = stringResource(id = R.string.online_active),
                    checked = onlineSettings.active,
                    enabled = storeActions.enableSwitch && !progress,
                    cardColors = CardDefaults.cardColors().copy(),
                    textStyle = MaterialTheme.typography.titleMedium,
                    onChange = onActiveChange
                )
            }
            // The demo card is always drawn as active and is only disabled while progress is true.
            if (displayState.showOrderTest) {
                ActionOpenCard(
                    modifier = Modifier.padding(cardPadding),
                    label = stringResource(id = R.string.online_demo_title),
                    description = stringResource(id = R.string.online_order_test),
                    enabled = !progress,
                    active = true,
                    imageVector = Icons.Outlined.Build,
                    onClick = onDemoRequest
                )
            }
            // Inside this branch showLink is already true, so active is always true here.
            if (displayState.showLink) {
                ActionOpenCard(
                    modifier = Modifier.padding(cardPadding),
                    label = stringResource(id = R.string.online_link_label),
                    description = stringResource(id = R.string.online_link_copy),
                    enabled = !progress,
                    active = displayState.showLink,
                    imageVector = Icons.Outlined.QrCode,
                    onClick = onLinks
                )
            }
            // Unlike the other cards, this prompt is removed entirely during progress instead of
            // being disabled. It and the phone card below both call onEditRequest.
            if (displayState.showRegisterPhone && !progress) {
                ActionAccentCard(
                    modifier = Modifier.padding(cardPadding),
                    info = stringResource(id = R.string.online_empty_phone),
                    imageVector = Icons.Outlined.Whatsapp,
                    action = stringResource(id = R.string.online_register_number),
                    onClickAction = onEditRequest
                )
            }
            // The description is left empty and the number appears through options built from
            // phone.toLabels(). A null phone gives null options. This card passes progress rather
            // than enabled.
            if (displayState.showPhone) {
                ActionOpenCard(
                    modifier = Modifier.padding(cardPadding),
                    label = stringResource(id = R.string.online_number_label),
                    description = "",
                    imageVector = Icons.Outlined.Whatsapp,
                    progress = progress,
                    active = displayState.showPhone,
                    onClick = onEditRequest,
                    descriptionStyle = MaterialTheme.typography.bodyLarge,
                    options = onlineSettings.phone?.toLabels(),
                    optionTextStyle = MaterialTheme.typography.titleSmall
                )
            }
            // The section header and the four settings cards below appear only together, all under
            // this single flag.
            if (displayState.showStoreSettings) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    text = stringResource(id = R.string.online_store_settings),
                    style = MaterialTheme.typography.titleMedium
                )
                ActionOpenCard(
                    modifier = Modifier.padding(cardPadding),
                    label = stringResource(id = R.string.online_order_type_label),
                    description = "",
                    painter = painterResource(id = R.drawable.ic_order),
                    progress = progress,
                    active = true,
                    onClick = onTypeOrders,
                    options = typeOrders.map {
                        // Each order type maps to a string resource whose text is upper-cased with
                        // Locale.ROOT, so the casing does not depend on the device language. With
                        // DELIVERY and TAKEAWAY, as in the preview, the card shows two options; an
                        // empty list shows none.
                        stringResource(id = it.toLabel()).uppercase(Locale.ROOT)
                    }
                )
                // While client info is inactive the card shows a prompt text. Once it is active,
                // the description is blank and the options list the labels from
                // clientInfoSettings.toLabels().
                ActionOpenCard(
                    modifier = Modifier.padding(cardPadding),
                    label = stringResource(id = R.string.online_client_info_label),
                    description = if (!clientInfoSettings.active) {
                        stringResource(id = R.string.online_client_info_copy)
                    } else {
                        ""
                    },
                    progress = progress,
                    active = clientInfoSettings.active,
                    imageVector = Icons.Outlined.PermDeviceInformation,
                    onClick = onClientInfo,
                    options = clientInfoSettings.toLabels().map {
                        // toLabels() yields resource ids here, which are resolved and upper-cased
                        // one by one.
                        stringResource(id = it).uppercase(Locale.ROOT)
                    }
                )
                // This card and the delivery-fee card use a 16dp bottom margin instead of
                // cardPadding's 8dp.
                ActionOpenCard(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                    label = stringResource(id = R.string.online_payment_label),
                    description = if (!paymentSettings.active) {
                        // The prompt text appears only while payments are inactive, following the
                        // same pattern as the client-info card.
                        stringResource(id = R.string.online_payment_copy)
                    } else {
                        ""
                    },
                    progress = progress,
                    enabled = !progress,
                    active = paymentSettings.active,
                    imageVector = Icons.Outlined.Payment,
                    onClick = onPayment,
                    options = paymentSettings.payMethods?.mapNotNull { it.displayName?.uppercase(Locale.ROOT) }
                )
                // This card mirrors the client-info card: a prompt while inactive, otherwise
                // upper-cased labels resolved from deliveryFeesSettings.toLabels().
                ActionOpenCard(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                    label = stringResource(id = R.string.online_delivery_fees_label),
                    description = if (!deliveryFeesSettings.active) {
                        stringResource(id = R.string.online_delivery_fees_copy)
                    } else {
                        ""
                    },
                    progress = progress,
                    active = deliveryFeesSettings.active,
                    imageVector = Icons.Outlined.DeliveryDining,
                    onClick = onDeliveryFees,
                    options = deliveryFeesSettings.toLabels().map {
                        stringResource(id = it).uppercase(Locale.ROOT)
                    }
                )
            }
            // The trailing spacer leaves 16dp below the last visible card when the column is
            // scrolled to the end.
            Spacer(
                Modifier
                    .height(16.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * The preview model enables the switch while the store itself is inactive, and turns on every
 * display flag it names. Every constructor argument not given here takes its default value,
 * including showOrderTest.
 */
@Preview(name = "Empty")
@Composable
fun OnlineStoreScreenPreview() {
    val model = OnlineStoreModel(
        locationId = "12345",
        online = Whatsapp(active = false),
        actions = OnlineStoreActions(enableSwitch = true),
        display = OnlineStoreDisplay(
            showSwitch = true,
            showLink = true,
            showRegisterPhone = true,
            showPhone = true,
            showStoreSettings = true
        ),
        orderTypes = listOf(TypeOrder.DELIVERY, TypeOrder.TAKEAWAY)
    )
    // AppTheme supplies the MaterialTheme typography the cards read. Only onBack and
    // onActiveChange are passed, so the other callbacks keep their empty defaults.
    AppTheme {
        OnlineStoreScreen(
            progress = false,
            screenModel = model,
            onBack = {},
            onActiveChange = {}
        )
    }
}
