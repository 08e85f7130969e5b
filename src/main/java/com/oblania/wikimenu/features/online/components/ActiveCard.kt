/*
 * Renders a rounded card for toggling an "active" state. It shows an optional info banner on top,
 * then either a switch or, while progress is set, a spinner in the switch's place. The caller owns
 * the checked state: each toggle is reported through onClickAction, and the switch shows whatever
 * isActive is passed back in. A preview composes the card idle and disabled inside the app theme.
 */
package com.oblania.wikimenu.features.online.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Store
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.actions.ActionSwitch
import com.oblania.wikimenu.compose.components.cards.InfoCard
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.ui.LogHelper

/**
 * The default for info calls stringResource, which works because default arguments of a composable
 * are evaluated in composition. A null onClickAction makes toggles do nothing.
 */
@Composable
fun ActiveCard(
    modifier: Modifier = Modifier,
    helper: LogHelper? = null,
    showInfo: Boolean = false,
    info: String = stringResource(R.string.online_active_copy),
    imageVector: ImageVector = Icons.Outlined.Store,
    isActive: Boolean = false,
    enabled: Boolean = true,
    progress: Boolean = false,
    onClickAction: ((enabled: Boolean) -> Unit)? = { }, // Callback with the new checked state
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceVariant // Material 3 color
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // showInfo drives three things together: this banner, the 16dp padding around the
            // switch, and the bottom spacer.
            if (showInfo) {
                InfoCard(
                    modifier = Modifier
                        .padding(16.dp),
                    imageVector = imageVector,
                    message = info
                )
            }

            // The switch and the spinner are exclusive, because the two checks test opposite
            // values of progress. Exactly one of them is composed, never both.
            if (!progress) {
                // Without the info banner the switch gets no padding and sits flush with the
                // surface edges.
                ActionSwitch(
                    modifier = if (showInfo) Modifier.padding(16.dp) else Modifier,
                    label = stringResource(R.string.online_active),
                    checked = isActive,
                    enabled = enabled,
                    cardColors = CardDefaults.cardColors().copy(),
                    onChange = { onClickAction?.invoke(it) }
                )
            }

            if (progress)
            {
                // The spinner is 36dp square, and its 4dp vertical padding on each side makes it
                // take 44dp of height.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = 4.dp
                        )
                        .height(36.dp)
                        .width(36.dp)
                        .padding(
                            horizontal = 0.dp,
                            vertical = 0.dp,
                        ),
                    strokeWidth = 4.dp
                )
            }

            // This spacer adds an 8dp gap below the padded switch or spinner, but only when the
            // banner is shown.
            if (showInfo) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                )
            }
        }
    }
}

@Composable
fun ActivePreview() {
    // The helper is only passed through to the card.
    val helper = LogHelper("PhoneRegisterPreview", "WikiMenuDebug")

    // With enabled = false, the preview shows the switch unchecked and not interactive.
    AppTheme {
        Column {
            ActiveCard(
                modifier = Modifier.padding(16.dp),
                helper = helper,
                info = stringResource(R.string.online_active_copy),
                imageVector = Icons.Outlined.Store,
                isActive = false,
                enabled = false,
                progress = false
            )
        }
    }
}
