/*
 * Renders the online-store feature by turning each status from the view model into one screen, and
 * sends user actions back to the view model or out to navigation launchers. The status flow is
 * collected as Compose state, so every new status recomposes this function and the when block
 * picks the screen to draw. The view model owns every change of status, and the screens only
 * report events. Launchers open other features, keyed by the store's locationId. The demo launcher
 * runs as a side effect.
 */
package com.oblania.wikimenu.features.online.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.ErrorAppScreen
import com.oblania.wikimenu.compose.components.dialogs.RequiresSubscription
import com.oblania.wikimenu.compose.navegation.ClientInfoLauncher
import com.oblania.wikimenu.compose.navegation.DeliveryFeesLauncher
import com.oblania.wikimenu.compose.navegation.DemoLauncher
import com.oblania.wikimenu.compose.navegation.LinksLauncher
import com.oblania.wikimenu.compose.navegation.PaymentMethodLauncher
import com.oblania.wikimenu.compose.navegation.PurchaseWallLauncher
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.online.EditDemoScreenStatus
import com.oblania.wikimenu.features.online.EditPhoneScreenStatus
import com.oblania.wikimenu.features.online.EditTypeOrdersStatus
import com.oblania.wikimenu.features.online.LaunchDemoStore
import com.oblania.wikimenu.features.online.OnlineMainScreen
import com.oblania.wikimenu.features.online.OnlineShowWallDialog
import com.oblania.wikimenu.features.online.OnlineStoreError
import com.oblania.wikimenu.features.online.OnlineStoreModel
import com.oblania.wikimenu.features.online.OnlineStoreStatus
import com.oblania.wikimenu.features.online.OnlineStoreViewModel
import com.oblania.wikimenu.ui.LogHelper

@Composable
fun OnlineStoreHolder(
    viewModel: OnlineStoreViewModel,
    purchaseWall: PurchaseWallLauncher,
    paymentMethod: PaymentMethodLauncher,
    clientInfo: ClientInfoLauncher,
    deliveryFees: DeliveryFeesLauncher,
    linksAndQr: LinksLauncher,
    demoLauncher: DemoLauncher,
    onBack: () -> Unit
) {

    // Each emission recomposes this function. The value can be null, and the null branch below
    // draws nothing for it.
    val modelState by viewModel.status.collectAsState()

    // Runs on every recomposition, not only when the status changes. A null status is logged as
    // the text null.
    LogHelper("OnlineStoreHolder", "WikiMenuDebug").debug("STATUS: ${modelState?.javaClass?.simpleName}->")

    // Binding the subject to a val lets each branch read the fields of the matched status type
    // through smart casts.
    when (val status = modelState) {
        is OnlineStoreError -> ErrorAppScreen(
            onBack = onBack,
            errorData = status.error,
            onClickAction = viewModel::retry
        )

        is EditPhoneScreenStatus -> {
            val progress = status.progress
            val showRemove = status.model.showRemove
            val phone = status.model.phone
            // Progress comes from the status, so the view model controls the spinner. Cancel,
            // remove and register are all delegated to the view model.
            PhoneScreen(
                remove = showRemove,
                localPhone = phone,
                progress = progress,
                onCancel = viewModel::onBackMainScreen,
                onRemoveNumber = viewModel::onRemovePhone,
                onRegisterNumber = viewModel::onUpdatePhone
            )
        }

        is LaunchDemoStore -> {
            // Runs once per status change, not on every recomposition while the status stays
            // LaunchDemoStore.
            LaunchedEffect(status) {
                // The url is read from the captured status. A status that is not equal to the
                // previous key restarts the effect and launches again.
                demoLauncher.launchDemo(status.url)
            }
            val demo = status.demo
            // Progress is fixed to true while the demo launches. No onChangeDemo handler is passed
            // here, unlike in the edit branch below.
            DemoScreen(
                onCancel = viewModel::onBackMainScreen,
                demo = demo,
                progress = true,
                onLaunchDemo = { viewModel.onLaunchDemoStore(it) },
            )
        }

        is EditDemoScreenStatus -> {
            val model = status.model
            DemoScreen(
                onCancel = viewModel::onBackMainScreen,
                demo = model,
                onChangeDemo = { viewModel.onDemoChange(it) },
                onLaunchDemo = { viewModel.onLaunchDemoStore(it) }
            )
        }

        is EditTypeOrdersStatus -> {
            // The arguments are positional: the model, its own progress flag and the cancel
            // callback.
            OrderTypesScreen(
                status.model,
                status.model.progress,
                viewModel::onBackMainScreen,
                onUpdate = { viewModel.onUpdateTypeOrders(it) }
            )
        }

        is OnlineShowWallDialog, is OnlineMainScreen -> {

            // Declared without initial values and assigned exactly once in either branch. This
            // lets the shared main screen below draw in both states, behind the dialog in the wall
            // case.
            val content: OnlineStoreModel
            val progress: Boolean
            if (status is OnlineShowWallDialog) {
                content = status.content
                progress = false
                // Purchase routes to the demo request, and test opens the purchase wall for the
                // WHATSAPP resource type.
                RequiresSubscription(
                    title = stringResource(R.string.online_requires_subscription_title),
                    message = stringResource(R.string.online_requires_subscription),
                    actionPurchase = viewModel::onDemoRequest,
                    actionTest = {
                        purchaseWall.launchPurchaseWall(ResourceType.WHATSAPP)
                    },
                    actionCancel = viewModel::onBackMainScreen,
                    actionTestTestTitle = stringResource(R.string.online_action_test),
                )
            } else {
                // The cast always succeeds, because the outer branch only admits these two types.
                val mainScreen = status as OnlineMainScreen
                content = mainScreen.content
                progress = mainScreen.progress
            }
            OnlineStoreScreen(
                progress = progress,
                screenModel = content,
                onBack = onBack,
                onActiveChange = viewModel::onActive,
                onEditRequest = viewModel::onEditPhone,
                onDemoRequest = viewModel::onDemoRequest,
                onPayment = { paymentMethod.launchPaymentSettings(content.locationId) },
                onClientInfo = { clientInfo.launchClientInfo(content.locationId) },
                onDeliveryFees = { deliveryFees.launchDeliveryFees(content.locationId) },
                onLinks = { linksAndQr.launchLinks(content.locationId) },
                onTypeOrders = viewModel::onEditTypeOrders
            )

        }

        // Before the first status arrives, and for any status type not listed, nothing is drawn.
        null -> {
        }

        else -> {
        }

    }
}
