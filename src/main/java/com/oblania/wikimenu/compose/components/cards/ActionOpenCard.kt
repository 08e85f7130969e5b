/*
 * Draws a tappable card row: an optional leading icon, a label, an optional description and
 * optional option chips, then either a trailing arrow or a loading spinner. Two flags set how it
 * behaves: when the card is disabled or in progress, it drops the click handler and the arrow.
 * When it is active and interactive, the leading icon is tinted with the primary colour. The
 * preview renders it with sample text inside the app theme.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * Only `optionContainerColor` is read from `colors`, and only for the option chips. If both
 * `imageVector` and `painter` are given, `imageVector` wins.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ActionOpenCard(
    modifier: Modifier = Modifier,
    label: String = "Title",
    description: String = "Short text about card",
    labelStyle: TextStyle = MaterialTheme.typography.titleSmall,
    descriptionStyle: TextStyle = MaterialTheme.typography.bodySmall,
    progress: Boolean = false,
    enabled: Boolean = true,
    active: Boolean = false,
    imageVector: ImageVector? = null,
    painter: Painter? = null,
    optionTextStyle: TextStyle = MaterialTheme.typography.labelMedium,
    onClick: () -> Unit = {},
    options: List<String>? = null,
    colors: CheckCardColors = CheckCardDefaults.colors()
) {

    // This colour is shared by the label, the description and any leading icon that is not
    // highlighted, so disabling the card greys all of them to the outline colour.
    val contentColor = if (enabled) MaterialTheme.colorScheme.onSurfaceVariant
    else MaterialTheme.colorScheme.outline

    // True when the card must not react, for example enabled=true with progress=true gives true.
    // It is used both to remove the click handler and to hide the arrow.
    val state = !enabled or progress
    // Highlighting needs the card to be interactive too: active=true with enabled=false gives
    // false, so the icon keeps the grey content colour.
    val stateOpen = active and !state
    // `clickable` is chained after the caller's modifier, so the click area is shaped by whatever
    // size or padding the caller already applied.
    val mmodifier = if (!state) {
        modifier.clickable { onClick() }
    } else {
        modifier
    }

    // The container colour is always surfaceContainerLow, whatever the enabled state or `colors`.
    Card(
        modifier = mmodifier,
        colors = CardDefaults.cardColors().copy(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow
        )
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // With neither an image vector nor a painter, no leading icon is drawn and the text
            // starts at the row's 10 dp padding.
            if (imageVector != null) {
                Icon(
                    imageVector = imageVector,
                    contentDescription = label,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(24.dp),
                    tint = if (stateOpen)
                        MaterialTheme.colorScheme.primary
                    else contentColor
                )
            } else if (painter != null) {
                Icon(
                    painter = painter,
                    contentDescription = label,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(24.dp),
                    tint = if (stateOpen)
                        MaterialTheme.colorScheme.primary
                    else contentColor
                )
            }
            // The weight makes the text column take the width left after the fixed-size icons.
            // When the spinner box is present, the two share that width 0.9 to 0.1.
            Column(
                modifier = Modifier
                    .weight(0.9f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically, // Выравнивание по центру вертикали
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = label,
                        color = contentColor,
                        style = labelStyle
                    )
                }
                // An empty description skips both the text and its 6 dp gap.
                if (description.isNotEmpty()) {
                    Text(
                        text = description,
                        modifier = Modifier.padding(top = 6.dp),
                        color = contentColor,
                        style = descriptionStyle
                    )
                }
                // Null hides the chips. An empty list still places an empty FlowRow, which adds
                // its 6 dp top padding.
                if (options != null) {
                    // With an unlimited item count per row, chips wrap only when the row runs out
                    // of width.
                    FlowRow(
                        modifier = Modifier.padding(top = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalArrangement = Arrangement.Top,
                        maxItemsInEachRow = Int.MAX_VALUE
                    ) {
                        options.forEach { option ->
                            LabelCard(
                                Modifier.padding(end = 4.dp, bottom = 6.dp),
                                label = option,
                                labelStyle = optionTextStyle,
                                containerColor = colors.optionContainerColor
                            )
                        }
                    }
                }
            }
            // Progress makes `state` true, so the arrow and the spinner are never shown together.
            if (!state) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(18.dp),
                    contentDescription = stringResource(R.string.action_to_go),
                    tint = MaterialTheme.colorScheme.outline
                )
            }
            if (progress) {
                Box(
                    modifier = Modifier
                        .weight(0.1f)
                ) {
                    // The spinner is a fixed 26 dp square with a 3 dp stroke.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .height(26.dp)
                            .width(26.dp)
                            .padding(),
                        strokeWidth = 3.dp,
                    )

                }
            }
        }
    }
}


/**
 * Renders in light and dark themes and at several screen sizes. With the default enabled and
 * progress values and no icon or options, it shows the label, the description and the arrow.
 */
@PreviewLightDark
@PreviewScreenSizes
@Composable
fun LauncherCardPreview() {
    AppTheme {
        ActionOpenCard(
            label = "Generator",
            description = "Jgen"
        )
    }
}
