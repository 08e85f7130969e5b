/*
 * Shows TextCard in the IDE preview with a sample amount as title and "Orders" as subtitle.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(showBackground = true)
fun TextCardPreview() {
    // A dollar sign followed by a digit is not a Kotlin string template, so "$234.90" stays
    // literal text.
    TextCard(
        modifier = Modifier.padding(8.dp),
        title = "$234.90",
        subtitle = "Orders",
    )
}
