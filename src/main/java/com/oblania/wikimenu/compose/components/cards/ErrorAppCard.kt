/*
 * Shows a full-size error screen for an ErrorData. The error code is mapped to a title, a message
 * resource, an icon and a retry flag, and a vertically centered ActionPrimaryCard displays them.
 * Only the network codes set the flag that gives the card an action label; server and unknown
 * errors pass a null confirmAction.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.SignalWifiConnectedNoInternet4
import androidx.compose.material.icons.filled.SignalWifiOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.error.ErrorData

/**
 * Matches on code alone, so any code not listed falls to the else branch with actionTry false.
 * Titles are fixed code names rather than localized resources.
 */
internal fun ErrorData.toUiData(): ErrorDataResources = when (this.code) {
    ErrorData.NETWORK_EXCEPTION_FAIL ->
        ErrorDataResources(
            title = "NETWORK_EXCEPTION_FAIL",
            message = R.string.error_connection,
            icon = Icons.Filled.SignalWifiOff,
            actionTry = true,
        )

    // Connection loss and timeout share this entry, so both show the same title, icon and retry
    // flag.
    ErrorData.NETWORK_CONNECTION,
    ErrorData.NETWORK_TIMEOUT,
    ->
        ErrorDataResources(
            title = "NETWORK_CONNECTION",
            message = R.string.error_connection,
            icon = Icons.Filled.SignalWifiConnectedNoInternet4,
            actionTry = true,
        )

    ErrorData.SERVER_FORBIDDEN ->
        ErrorDataResources(
            title = "SERVER_FORBIDDEN",
            message = R.string.error_forbidden,
            icon = Icons.Filled.ErrorOutline,
            actionTry = false,
        )

    ErrorData.SERVER_ERROR_500 ->
        ErrorDataResources(
            title = "SERVER_ERROR_500",
            message = R.string.error_error_in_server,
            icon = Icons.Filled.CloudOff,
            actionTry = false,
        )

    else ->
        ErrorDataResources(
            title = "UNKNOWN",
            message = R.string.error_not_unknown,
            icon = Icons.Filled.ErrorOutline,
            actionTry = false,
        )
}

@Composable
fun ErrorAppCard(
    modifier: Modifier = Modifier,
    errorData: ErrorData,
    onClickAction: () -> Unit = {},
) {
    val uiData = errorData.toUiData()

    // Fills the space allowed by the incoming modifier and centers the card vertically, aligned to
    // the start horizontally.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The message resource is resolved here. confirmAction gets the OK label only when
        // actionTry is true: NETWORK_TIMEOUT gives the label, while SERVER_FORBIDDEN gives null.
        // onClickAction is forwarded in both cases.
        ActionPrimaryCard(
            modifier = Modifier.padding(24.dp),
            icon = uiData.icon,
            title = uiData.title,
            message = stringResource(uiData.message),
            confirmAction = if (uiData.actionTry) stringResource(R.string.action_ok_got_it) else null,
            onClickAction = onClickAction,
        )
    }
}
