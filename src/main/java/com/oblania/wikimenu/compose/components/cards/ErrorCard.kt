/*
 * Shows an error or alert as a column that fills its space and centres one ActionPrimaryCard
 * vertically. It passes every argument through unchanged except the modifier, which goes on the
 * column. Defaults give a warning icon and generic text, confirmAction stays null unless given,
 * and onClickAction does nothing.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material.icons.outlined.PrintDisabled
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ErrorCard(
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.Filled.WarningAmber,
    title: String = "Alert",
    message: String = "Be careful with this actions",
    confirmAction: String? = null,
    onClickAction: () -> Unit = {}
) {
    // Filling both height and width lets Arrangement.Center put the card in the vertical middle of
    // whatever space the parent gives.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The card gets its own new 16 dp padding modifier rather than the caller's modifier.
        ActionPrimaryCard(
            modifier = Modifier.padding(16.dp),
            icon = icon,
            title = title,
            message = message,
            confirmAction = confirmAction,
            onClickAction = onClickAction
        )
    }
}


@Preview(showBackground = true)
@Composable
fun ErrorCardPreview() {

    // Message is left at its default, so the preview shows the generic text with a Continue action
    // label.
    ErrorCard(
        icon = Icons.Outlined.PrintDisabled,
        title = "Error A",
        confirmAction = "Continue"
    )

}
