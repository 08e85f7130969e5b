/*
 * Shows a modal dialog with an optional close icon, an info card built from an icon, a title and a
 * message, and a row of up to two action buttons. Every interaction leaves through the callbacks.
 * Dismissal and the close icon call onClose, and the buttons call onClickSecondary or
 * onClickPrimary. None of these hides the dialog on its own, so the caller must stop composing it.
 */
package com.oblania.wikimenu.compose.components.dialogs

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.cards.InfoCard
import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * Only onClose is required. The other callbacks default to no-ops, so with default arguments the
 * buttons do nothing visible. Passing null or an empty string as secondaryAction removes the
 * secondary button.
 */
@Composable
fun AlertDialog(
    icon: ImageVector = Icons.Outlined.WarningAmber,
    title: String = stringResource(id = R.string.online_requires_subscription_title),
    message: String = stringResource(id = R.string.online_requires_subscription),
    onClickSecondary: () -> Unit = {},
    onClickPrimary: () -> Unit = {},
    onClose: () -> Unit,
    showClose: Boolean = false,
    primaryAction: String = stringResource(id = R.string.action_confirm),
    secondaryAction: String? = stringResource(id = R.string.action_close),
) {
    // onDismissRequest fires on a back press or a tap outside the dialog and shares onClose with
    // the close icon, so both paths reach the caller the same way.
    Dialog(
        onDismissRequest = onClose,
    ) {
        // The rounded surface provides the dialog's background, and fillMaxWidth stretches it
        // across whatever width the dialog window allows.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The icon appears only when showClose is true. Since that defaults to false, a
                // default dialog is closed through dismissal or the caller's handling of the
                // buttons.
                if (showClose) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = stringResource(id = R.string.action_close),
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable { onClose() },
                        tint = MaterialTheme.colorScheme.outline,
                    )
                }
                // The card's padding sets the gap between the content and the surface edge, and
                // its title uses bodyMedium.
                InfoCard(
                    modifier =
                        Modifier
                            .padding(horizontal = 18.dp, vertical = 16.dp)
                    ,
                    imageVector = icon,
                    title = title,
                    titleStyle = MaterialTheme.typography.bodyMedium,
                    message =  message
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    // Without a secondary action the primary button sits at the end
                    horizontalArrangement = if (!secondaryAction.isNullOrEmpty()) {
                        Arrangement.SpaceBetween
                    } else {
                        Arrangement.End
                    },
                    verticalAlignment = Alignment.Top,
                ) {
                    // This repeats the check that picks the arrangement, so the layout always
                    // matches the buttons present. With null there is no TextButton, and End
                    // pushes the primary button to the right. With a label such as "Close",
                    // SpaceBetween puts it on the left and the primary button on the right.
                    if (!secondaryAction.isNullOrEmpty()) {
                        TextButton(
                            modifier = Modifier.padding(end = 16.dp),
                            onClick = {
                                onClickSecondary()
                            },
                        ) {
                            // isNullOrEmpty returning false lets Kotlin smart-cast secondaryAction
                            // to a non-null String here.
                            Text(
                                text = secondaryAction,
                                color = MaterialTheme.colorScheme.outline,
                            )
                        }
                    }
                    // The default button colours are copied with only the container and content
                    // colours replaced, so the disabled colours keep their defaults.
                    Button(
                        onClick = {
                            onClickPrimary()
                        },
                        colors = ButtonDefaults.buttonColors()
                            .copy(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            ),
                    ) {
                        Text(primaryAction)
                    }
                }
            }
        }
    }
}

/**
 * Renders the dialog in light and dark modes, passing only the required onClose and default text
 * for everything else.
 */
@Composable
@Preview(name = "light")
@Preview(name = "dark", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
fun AlertDialogPreview() {
    AppTheme {
        AlertDialog(
            title = stringResource(R.string.online_requires_subscription_title),
            message = stringResource(R.string.online_requires_subscription),
            onClose = {},
        )
    }
}
