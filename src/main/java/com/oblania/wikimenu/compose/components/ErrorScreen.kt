/*
 * Shows a full-screen error layout: a Scaffold whose centered top bar has an empty title and a
 * back arrow that calls onBack, and whose body hands the title, message, optional action label and
 * click callback on to ErrorCard.
 */
package com.oblania.wikimenu.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import com.oblania.wikimenu.compose.components.cards.ErrorCard
import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * Every parameter has a default, so callers override only what differs; confirmAction defaults to
 * null and is passed to ErrorCard unchanged.
 */
@Composable
fun ErrorScreen(
    icon: ImageVector = Icons.Filled.WarningAmber,
    title: String = "Alert",
    message: String = "Be careful with this actions",
    confirmAction: String? = null,
    onClickAction: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Only the top and bottom of innerPadding are applied to the card, so it stays clear of the
    // top bar while its horizontal layout is left to ErrorCard.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(title = {
                Text(
                    text = "",
                )
            }, navigationIcon = {
                IconButton(onClick = onBack) {
                    // The "Back" description is what accessibility services read for this
                    // icon-only button.
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back",
                    )
                }
            })
        },
        content = { innerPadding ->
            ErrorCard(
                modifier = Modifier.padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding(),
                ),
                title = title,
                message = message,
                confirmAction = confirmAction,
                onClickAction = onClickAction,
            )
        },
    )
}

/**
 * Renders the screen with all defaults inside AppTheme.
 */
@Preview
@Composable
fun ErrorScreenPreview() = AppTheme { ErrorScreen() }
