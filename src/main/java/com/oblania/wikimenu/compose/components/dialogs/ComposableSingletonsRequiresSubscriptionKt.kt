/*
 * Keeps two composable lambdas with no captured state. One draws the close label in the theme's
 * outline color as row-scoped content. The other renders RequiresSubscription with a sample info
 * text.
 */
package com.oblania.wikimenu.compose.components.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.R

/**
 * Each lambda resolves its string through stringResource during composition, so it follows the
 * current locale. Padding of 0.dp adds no space around the label.
 */
object `ComposableSingletons$RequiresSubscriptionKt` {
    /**
     * Content of the close text button.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.action_close)
        Text(
            text = text,
            modifier = Modifier.padding(0.dp),
            color = MaterialTheme.colorScheme.outline,
        )
    }

    /**
     * Preview of RequiresSubscription.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val text = stringResource(R.string.online_action_test)
        RequiresSubscription(
            infoText = text,
        )
    }
}
