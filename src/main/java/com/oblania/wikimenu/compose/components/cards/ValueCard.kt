/*
 * Draws a card with a muted small label above either the value text or, while loading is true, a
 * small spinner in its place.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Card with a small label over a value, like a report total; while loading, a spinner stands in
 * for the value.
 */
@Composable
fun ValueCard(
    modifier: Modifier = Modifier,
    valueText: String,
    label: String,
    loading: Boolean = false,
    style: TextStyle = MaterialTheme.typography.titleMedium,
) {
    // The caller's modifier sizes and places the card only; the inner column starts from a fresh
    // Modifier with its own 8dp padding.
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(
                modifier = Modifier.padding(bottom = 4.dp),
                text = label,
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.labelSmall,
            )
            // Loading wins over the value: with loading true and valueText "12.50", only the
            // spinner shows, and style has no effect.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 3.dp,
                )
            } else {
                Text(text = valueText, style = style)
            }
        }
    }
}
