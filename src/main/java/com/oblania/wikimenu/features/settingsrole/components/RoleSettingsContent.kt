/*
 * Draws the role settings screen as a scrolling column holding one checkbox card for new
 * self-order notifications. The card shows the inverse of selfOrderNotify, so a checked box means
 * muted, and its callback inverts the value back before calling onSelfOrderNotifyChange.
 * actionSelfOrderNotify decides whether the card accepts input. The description switches between
 * two string resources depending on selfOrderNotify.
 */
package com.oblania.wikimenu.features.settingsrole.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.cards.CheckBoxCard
import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * Every parameter has a default, so the screen renders with no arguments, as the preview does.
 */
@Composable
fun RoleSettingsContent(
    values: PaddingValues = PaddingValues(8.dp),
    onSelfOrderNotifyChange: (Boolean) -> Unit = {},
    selfOrderNotify: Boolean = false,
    actionSelfOrderNotify: Boolean = true,
    enabled: Boolean = true,
) {
    Column(
        modifier = Modifier
            .padding(values)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // Enabled follows actionSelfOrderNotify, so roles that do not listen see the card locked.
        CheckBoxCard(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            name = stringResource(id = R.string.self_order_notify_new),
            description = if (selfOrderNotify) stringResource(id = R.string.notify_enable_new_self_order) else
                stringResource(id = R.string.notify_enable_new_self_order_disabled),
            enabled = actionSelfOrderNotify,
            checked = !selfOrderNotify, // is disabled
            // A checked box asks to mute, so the change is handed on as whether to notify.
            onChangeChecked = { onSelfOrderNotifyChange(!it) }
        )

    }


}

@Preview
@Composable
fun RoleSettingsContentPreview() {
    AppTheme {
        // With the defaults, notifications are off, so the box shows checked and the card can be
        // used.
        RoleSettingsContent()
    }
}
