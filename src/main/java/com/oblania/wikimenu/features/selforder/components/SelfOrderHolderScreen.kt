/*
 * Renders the self-order feature by observing the view model's status and switching among an error
 * screen, the main self-order screen and the points screen. User actions go back to the view model
 * as callbacks. Turning a switch on or printing first passes through a notification-post or
 * Bluetooth permission check. Share data carried in the points status is handed to the caller's
 * share callbacks while composing.
 */
package com.oblania.wikimenu.features.selforder.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.oblania.wikimenu.compose.components.ErrorAppScreen
import com.oblania.wikimenu.compose.navegation.ClientInfoLauncher
import com.oblania.wikimenu.compose.navegation.PaymentMethodLauncher
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.features.links.QrCodeData
import com.oblania.wikimenu.features.order.view.toLabel
import com.oblania.wikimenu.features.selforder.SelfOrderError
import com.oblania.wikimenu.features.selforder.SelfOrderViewModel
import com.oblania.wikimenu.features.selforder.SelforderPointsStatus
import com.oblania.wikimenu.features.selforder.SelforderScreenStatus
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.permissions.RunWithPermissionsBlueTooth
import com.oblania.wikimenu.ui.permissions.RunWithPermissionsPost

/**
 * selfOrderLabel defaults to the localized label of TypeOrder.AUTO and only serves as the prefix
 * of shared image titles.
 */
@Composable
fun SelfOrderHolderScreen(
    viewModel: SelfOrderViewModel,
    onShareAsImage: (QrCodeData) -> Unit,
    onShareAsLink: (QrCodeData) -> Unit,
    checkPostPermissions: RunWithPermissionsPost,
    checkBtPermissions: RunWithPermissionsBlueTooth,
    paymentMethod: PaymentMethodLauncher,
    clientInfo: ClientInfoLauncher,
    onBack: () -> Unit,
    selfOrderLabel: String = stringResource(TypeOrder.AUTO.toLabel()),
) {
    // collectAsState makes this composable recompose each time the view model emits a new status.
    val state by viewModel.status.collectAsState()
    val log = LogHelper("SelfOrderScreen", "WikiMenuDebug")
    log.debug("status: " + state.javaClass.simpleName)


    // Binding the delegated state to a local val lets each branch smart-cast it to its concrete
    // status type.
    when (val temp = state) {
        is SelfOrderError -> {
            // The error screen can either leave through onBack or ask the view model to retry.
            ErrorAppScreen(onBack, temp.error, viewModel::retry)
        }

        is SelforderScreenStatus -> {
            val model = temp.model
            log.debug("model: $model")
            val progress = model.progress
            // Switching off applies at once, but switching on reaches the view model only if post
            // permission is granted; on denial no call is made, so the status stays as it was.
            val onActiveChange = { active: Boolean ->
                if (!active) {
                    viewModel.onActive(false)
                } else {
                    checkPostPermissions.runWithPermissionPost { result ->
                        if (result) viewModel.onActive(true)
                    }
                }
            }
            // Uses the same permission gate as onActiveChange, so new-order notifications can be
            // disabled freely but enabled only with post permission.
            val onNewOrderNotifyChange = { notify: Boolean ->
                log.debug("onNewOrderNotifyChange $notify")
                if (!notify) {
                    viewModel.newOrderNotifyChange(false)
                } else {
                    checkPostPermissions.runWithPermissionPost { result ->
                        if (result) viewModel.newOrderNotifyChange(true)
                    }
                }
            }

            val settings = model.settings
            val display = model.display
            val newOrderNotify = model.newOrderNotify
            val onPointsClick = viewModel::onShowScreenPoints
            val onDeletePointsClick = viewModel::onEditPoints

            // Arguments are positional, so their order must match SelfOrderScreen's parameter
            // list; the last two lambdas pass an id to the client-info and payment-settings
            // launchers.
            SelfOrderScreen(
                onActiveChange,
                onNewOrderNotifyChange,
                settings,
                newOrderNotify,
                progress,
                onBack,
                display,
                onPointsClick,
                onDeletePointsClick,
                model,
                { id -> clientInfo.launchClientInfo(id) },
                { id -> paymentMethod.launchPaymentSettings(id) })
        }

        is SelforderPointsStatus -> {
            val model = temp.model
            val progress = model.progress
            SelforderPointsScreen(
                model,
                progress,
                onBack = viewModel::onBackToMain,
                onPrint = { id ->
                    checkBtPermissions.runWithPermissionBT { result ->
                        if (!result) viewModel.onBackToMain()
                        else {
                            viewModel.onPrint(id)
                        }
                    }
                },
                onPrintAll = {
                    checkBtPermissions.runWithPermissionBT { result ->
                        if (!result) viewModel.onBackToMain()
                        else {
                            viewModel.onPrintAll()
                        }
                    }
                },
                onShareAsImage = { id ->
                    val title = selfOrderLabel + " #$id"
                    viewModel.onShareImage(id, title)
                },
                onShareAsLink = viewModel::onShareLink,
                onCancelPrint = viewModel::cancelPrinting,
                onShowPoints = viewModel::onShowScreenPoints,
                onUpdatePoints = viewModel::onUpdatePoints
            )

            // These calls run during composition, so each recomposition in which the status still
            // holds share data invokes the callback again.
            temp.showShareImage?.let {
                onShareAsImage(it)
            }
            temp.showShareLink?.let {
                onShareAsLink(it)
            }

        }
    }
}
