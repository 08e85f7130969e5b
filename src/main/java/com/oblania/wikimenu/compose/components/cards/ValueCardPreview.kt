/*
 * Shows ValueCard in the IDE preview with the same sample title and subtitle as the TextCard
 * preview, but with showPrefix enabled.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(showBackground = true)
fun ValueCardPreview() {
    // Passing showPrefix = true makes the preview render the card in its prefix-enabled state.
    ValueCard(
        modifier = Modifier.padding(8.dp),
        title = "$234.90",
        subtitle = "Orders",
        showPrefix = true,
    )
}
