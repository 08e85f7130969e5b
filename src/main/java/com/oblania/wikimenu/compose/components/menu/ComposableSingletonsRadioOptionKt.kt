/*
 * Holds one sample rendering of RadioOption with a literal title, shown open and enabled.
 */
package com.oblania.wikimenu.compose.components.menu

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$RadioOptionKt` {
    /**
     * isZeroOption is false, padding of 0.dp adds no spacing, and lastClick does nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        RadioOption(
            modifier = Modifier.padding(0.dp),
            enabled = true,
            title = "Select this option",
            isZeroOption = false,
            open = true,
            lastClick = { },
        )
    }
}
