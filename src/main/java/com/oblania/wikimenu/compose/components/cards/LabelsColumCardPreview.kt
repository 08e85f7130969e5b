/*
 * Renders LabelsColumCard in the IDE preview pane with four sample order-status labels and the
 * label "Order types".
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(showBackground = true)
fun LabelsColumCardPreview() {
    // The 8 dp padding keeps the card off the preview's drawn background edge, so its bounds stay
    // visible.
    LabelsColumCard(
        modifier = Modifier.padding(8.dp),
        labels = listOf("ACCEPTED", "DONE", "DELIVERING", "DELIVERED"),
        label = "Order types",
    )
}
