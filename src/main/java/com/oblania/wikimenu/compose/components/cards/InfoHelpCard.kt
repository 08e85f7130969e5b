/*
 * Renders an informational card: a rounded surface in the container colour holding a row with an
 * optional icon followed by an optional message. The icon tint and the text colour both come from
 * the same colors object, so one CheckCardColors value themes the whole card. The caller's
 * modifier applies only to the outer surface, while the inner row always fills its width and adds
 * its own padding.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * Passing null for imageVector drops the icon, and a null or empty message drops the text, so with
 * both null only the padded empty surface remains. The message also serves as the icon's content
 * description.
 */
@Composable
fun InfoHelpCard(
    modifier: Modifier = Modifier,
    imageVector: ImageVector? = Icons.Outlined.Info,
    messageStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    message: String? = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Eo Aenean",
    messageAlign: TextAlign = TextAlign.Start,
    iconSize: Dp = 36.dp,
    colors: CheckCardColors = CheckCardDefaults.accent(),
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = colors.containerColor,
    ) {

        // The row's height follows the minimum intrinsic height of its content instead of
        // stretching to fill the available space.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Padding comes after size, so it takes space from the icon's box: with the default 36
            // dp the glyph gets 26 dp of width, and the 10 dp gap stays inside the given size.
            imageVector?.let {
                Icon(
                    imageVector = it,
                    contentDescription = message,
                    modifier = Modifier
                        .size(iconSize)
                        .padding(end = 10.dp),
                    tint = colors.contentColor
                )
            }
            Column {
               
                    if (!message.isNullOrEmpty()) {
                        Text(
                            text = message,
                            modifier = Modifier.padding(0.dp, vertical = 0.dp),
                            color = colors.contentColor,
                            textAlign = messageAlign,
                            style = messageStyle
                        )
                    } 
            }
        }
    }
}

@Preview
@Composable
fun InfoSideCardPreview() {
    AppTheme {
       

    }
}
