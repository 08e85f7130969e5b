/*
 * Draws one tappable action row with an icon followed by a label inside a card. The caller
 * supplies the label, icon, enabled flag and click handler. Every parameter has a default, and the
 * preview at the end relies on those defaults.
 */
package com.oblania.wikimenu.compose.components.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TableRestaurant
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.compose.theme.wimTypography

@Composable
fun ItemAction(
    label: String = "Label action",
    imageVector: ImageVector = Icons.Filled.TableRestaurant,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The transparent container lets the card take on the background behind it. The enabled flag
    // goes to the card, so a disabled row does not react to clicks.
    Card(
        onClick = onClick,
        colors = CardDefaults.cardColors().copy( containerColor = Color.Transparent),
        enabled = enabled
    )
    {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        )
        {
            // The label doubles as the icon's content description, so screen readers announce the
            // icon with the label's words.
            Icon(
                imageVector = imageVector,
                contentDescription = label,
                modifier = Modifier.padding(end = 16.dp),
                tint = MaterialTheme.colorScheme.outline,
            )
            // As the only weighted child, the text takes all the width left after the icon,
            // whatever the weight value. It also centres itself vertically, overriding the row's
            // top alignment.
            Text(
                text = label,
                modifier = Modifier
                    .weight(0.8f)
                    .align(Alignment.CenterVertically),
                style = wimTypography.bodyLarge
            )
        }
    }
}

@Preview
@Composable
fun ActionItemPreview() {
    ItemAction(
        label = "Active self"
    )
}
