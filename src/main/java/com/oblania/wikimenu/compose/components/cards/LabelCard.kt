/*
 * Draws a small label chip: a Material 3 card filled with containerColor, holding one row with an
 * optional tinted icon before the label text. The default style, icon tint and container color
 * come from the enclosing MaterialTheme when the card is composed.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Whatsapp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * The icon defaults to a non-null vector, so callers must pass null to hide it; that also removes
 * the icon's 8dp gap.
 */
@Composable
fun LabelCard(
    modifier: Modifier = Modifier,
    label: String,
    labelStyle: TextStyle = MaterialTheme.typography.labelSmall,
    iconVector: ImageVector? = Icons.Filled.Whatsapp,
    iconColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,

    ) {
    val textMeasurer = rememberTextMeasurer()
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        )
    ) {

        // The row sizes to its content, inset 8dp left and right and 4dp top and bottom inside the
        // card.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label doubles as the icon's content description. Padding comes before size, so
            // the 21dp icon gets an extra 8dp gap and takes 29dp of width.
            iconVector?.let { icon ->
                Icon(
                    imageVector = icon,
                    contentDescription = label,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(21.dp)
                    ,
                    tint = iconColor
                )
            }
            Text(
                text = label,
                style = labelStyle
            )
        }
    }
}



@Preview(showBackground = true)
@Composable
fun LabelCardPreview() {
    AppTheme {
    }

}
