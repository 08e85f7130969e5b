/*
 * Draws an empty-state block for a list: a full-width Column with 32 dp above and below, centring
 * a tinted icon over a centred message.
 */
package com.oblania.wikimenu.features.report.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Shown in place of a list that has no items: an icon over a message.
 */
@Composable
fun EmptyListItem(
    modifier: Modifier = Modifier,
    painter: Painter,
    message: String,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding comes after size, so it falls inside the 48 dp box and leaves 40 dp of height
        // for the painter. The null contentDescription marks the icon as decorative, so
        // accessibility services read only the message.
        Icon(
            modifier = Modifier
                .size(48.dp)
                .padding(bottom = 8.dp),
            painter = painter,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.outline,
        )
        // TextAlign.Center keeps a message that wraps onto several lines centred, since the Column
        // only centres the Text box as a whole.
        Text(
            text = message,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
