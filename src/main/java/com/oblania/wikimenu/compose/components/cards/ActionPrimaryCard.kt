/*
 * Draws a card that stacks an icon, title and message block above a centered action row. The
 * `progress` flag picks what the row holds: a confirm button while idle, or a spinner while work
 * is running. The button appears only when a label is given, and a tap goes straight to
 * `onClickAction`. A preview renders the card inside `AppTheme` with a label set.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * Every parameter has a default, so a bare call renders a warning icon, "Alert" and filler text
 * with no button.
 */
@Composable
fun ActionPrimaryCard(
    modifier: Modifier = Modifier,
    progress: Boolean = false,
    icon: ImageVector = Icons.Default.WarningAmber,
    title: String = "Alert",
    message: String = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Eo Aenean",
    confirmAction: String? = null,
    onClickAction: () -> Unit = { },
) {
    Card(
        modifier = modifier
    ) {
        Column(
            Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title, message and icon go to `InfoCard`, which gets 16dp of vertical spacing.
            InfoCard(
                modifier = Modifier.padding(vertical = 16.dp),
                title = title,
                message = message,
                imageVector = icon,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The button needs both `progress == false` and a non-empty label; with `progress
                // = false` and `confirmAction = ""`, the row stays empty.
                if (progress.not()) {
                    if (!confirmAction.isNullOrEmpty()) {
                        // The button is always enabled, so repeat taps are held off only by the
                        // caller setting `progress` to true.
                        Button(
                            enabled = true,
                            modifier = Modifier.padding(end = 8.dp),
                            onClick = { onClickAction.invoke() }
                        ) {
                            Text(
                                modifier = Modifier.padding(start = 8.dp),
                                text = confirmAction
                            )

                        }
                    }
                }
                // This is the opposite check to the one above, so the spinner replaces the button
                // and the two never show together.
                if (progress) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                            .height(36.dp)
                            .width(36.dp)
                            .padding(),
                        strokeWidth = 4.dp
                    )
                }
            }
        }
    }
}

/**
 * The preview sets a label and leaves `progress` false, so it shows the button branch.
 */
@Preview(showBackground = true, name = "Light", group = "InfoCardScreen")
@Composable
fun InfoCardCardPreview() {
    AppTheme {
        ActionPrimaryCard(
            confirmAction = "Confirm"
        )
    }
}
