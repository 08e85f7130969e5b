package com.oblania.wikimenu.compose.components.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button content that shows the label of the negative action.
 *
 * @param negativeAction label shown inside the button
 */
internal fun NegativeActionText(
    negativeAction: String
): @Composable RowScope.() -> Unit = {
    Text(text = negativeAction)
}
