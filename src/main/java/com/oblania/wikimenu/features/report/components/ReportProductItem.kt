/*
 * Renders one product line of a report as a Compose row, with name and uid stacked on the left and
 * counter and base price stacked right-aligned on the right. All four values arrive as ready-made
 * strings, so no formatting happens here, and a preview shows a sample row inside the app theme.
 */
package com.oblania.wikimenu.features.report.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.oblania.wikimenu.compose.theme.AppTheme

@Composable
fun ReportProductItem(
    modifier: Modifier = Modifier,
    name: String,
    counter: String,
    basePrice: String,
    uid: String = "ID-1234",
) {
    // SpaceBetween and vertical centering keep the two columns at opposite edges and line up their
    // middles when their heights differ.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 8 and 2 split the row's width 80/20, so a 300dp row gives 240dp to the name
        // column and 60dp to the counter column.
        Column(
            modifier = modifier
                .wrapContentHeight()
                .weight(8F)

        ) {
            Text(text = name, style = MaterialTheme.typography.bodyMedium)
            Text(
                text = uid,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.outline
            )
        }
        // End alignment pushes the counter and price against the row's right edge.
        Column(
            modifier = modifier
                .wrapContentHeight()
                .weight(2f),
            horizontalAlignment = Alignment.End
        ) {
            Text(text = counter, style = MaterialTheme.typography.titleLarge)
            Text(
                text = basePrice,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.outline
            )
        }

    }
}

@Preview
@Composable
fun ReportProductItemPreview() {
    AppTheme {
        ReportProductItem(
            name = "Kotlin Phone Case",
            basePrice = "9€",
            counter = "27x",
            uid = "ID-1234"
        )
    }
}
