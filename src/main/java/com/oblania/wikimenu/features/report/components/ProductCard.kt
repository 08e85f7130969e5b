/*
 * Draws a report row as a Row of two weighted columns: name and uid on the left, and counter and
 * price right-aligned on the right. A single isLoading flag switches both columns at once between
 * the ProductModel texts and fixed-width Placeholder bars, so the row keeps roughly its height
 * while loading.
 */
package com.oblania.wikimenu.features.report.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One product of a report: name and id on the left, count and price on the right. While loading,
 * grey bars stand in for the texts.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    product: ProductModel,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights 8 and 2 split the width four to one: on a 360 dp row the left column gets 288 dp
        // and the right 72 dp.
        Column(modifier = Modifier.weight(8f)) {
            if (isLoading) {
                Placeholder(width = 160.dp)
                Placeholder(width = 64.dp)
            } else {
                Text(text = product.name, style = MaterialTheme.typography.bodyMedium)
                Text(
                    text = product.uid,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.outline,
                )
            }
        }
        Column(modifier = Modifier.weight(2f), horizontalAlignment = Alignment.End) {
            if (isLoading) {
                Placeholder(width = 32.dp)
                Placeholder(width = 48.dp)
            } else {
                Text(text = product.counter, style = MaterialTheme.typography.titleLarge)
                Text(
                    text = product.price.toPlainString(),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.outline,
                )
            }
        }
    }
}

@Composable
private fun Placeholder(width: Dp) {
    // Padding sits outside width, height and background, so each bar is 12 dp of colour inside 16
    // dp of space, and two stacked bars take 32 dp.
    Box(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .width(width)
            .height(12.dp)
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(4.dp),
            )
    )
}
