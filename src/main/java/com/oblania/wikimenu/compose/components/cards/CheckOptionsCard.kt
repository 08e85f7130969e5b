package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * A card component with a label, description, and optional list of options, and a checkbox.
 *
 * ```
 * CheckOptionsCard(
 *     label = "Payment",
 *     description = "Pay with bank transfer",
 *     options = listOf()
 * )
 * ```
 *
 * @param modifier Modifier to apply to the card
 * @param label Label of the card
 * @param description Description of the card
 * @param enabled Whether the card is enabled
 * @param checked Whether the card is checked
 * @param imageVector Image to display in the card
 * @param colors Colors to apply to the card
 * @param labelStyle Style to apply to the label
 * @param descriptionStyle Style to apply to the description
 * @param onChange Callback to invoke when the checkbox changes
 * @param options Options to display in the card
 * @see AppTheme
 * @see CheckCardDefaults
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CheckOptionsCard(
    modifier: Modifier = Modifier,
    label: String = "Title",
    description: String = "Short text about card",
    enabled: Boolean = true,
    checked: Boolean = true,
    imageVector: ImageVector? = null,
    colors: CheckCardColors = CheckCardDefaults.colors(),
    labelStyle: TextStyle = MaterialTheme.typography.titleSmall,
    descriptionStyle: TextStyle = MaterialTheme.typography.bodySmall,
    onChange: (Boolean) -> Unit = {},
    options: List<String>? = null,
) {
    // Card colors come from the same CheckCardColors that tint the text, so container and content
    // stay a matched pair.
    Card(
        modifier = modifier,
        colors = colors.toCardColors(),
    ) {
        // SpaceBetween plus fillMaxWidth pushes the checkbox to the trailing edge even when the
        // label and options are short.
        Row(
            modifier = Modifier
                .padding(all = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Image
            if (imageVector != null) {
                // The label doubles as the icon's content description, so changing the label also
                // changes what accessibility services read out.
                Icon(
                    imageVector = imageVector,
                    contentDescription = label,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(21.dp),
                    tint = if (checked) MaterialTheme.colorScheme.primary else colors.contentColor,
                )
            }

            // The icon has no weight, so it is measured first at its fixed 21dp plus 16dp end
            // padding, and the weighted column and checkbox share the rest.
            Column(
                modifier = Modifier.weight(weight = 0.9f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Label
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = label,
                        color = colors.contentColor,
                        style = labelStyle,
                    )
                }

                // Description
                if (description.isNotEmpty()) {
                    // An empty description is skipped entirely, so its 6dp top gap does not leave
                    // a blank band under the label.
                    Text(
                        text = description,
                        modifier = Modifier.padding(top = 6.dp),
                        color = colors.contentColor,
                        style = descriptionStyle,
                    )
                }

                // Options
                if (options != null) {
                    // With no row limit, chips wrap only when the next one would pass the column
                    // width.
                    FlowRow(
                        modifier = Modifier.padding(top = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalArrangement = Arrangement.Top,
                        maxItemsInEachRow = Int.MAX_VALUE,
                    ) {
                        // Every option becomes its own chip, so a duplicate string shows twice; an
                        // empty list still adds the FlowRow with its 6dp top padding.
                        options.forEach {
                            LabelCard(
                                modifier = Modifier.padding(end = 4.dp, bottom = 4.dp),
                                label = it,
                                containerColor = colors.optionContainerColor,
                            )
                        }
                    }
                }
            }
            // Weights 0.9 and 0.2 split the width left after the icon, so the text column gets
            // 9/11 (about 82%) and the checkbox 2/11 (about 18%). Scaling to 0.8 shrinks only the
            // drawn box, not the space the weight reserves for it.
            Checkbox(
                checked = checked,
                onCheckedChange = onChange,
                modifier = Modifier
                    .weight(weight = 0.2f)
                    .scale(scale = 0.8f),
                enabled = enabled,
            )
        }
    }
}

/**
 * Shows every optional part at once: icon, description and two option chips, in the checked state.
 */
@Preview
@Composable
fun CheckPreview() = AppTheme {
    CheckOptionsCard(
        label = "Numerary with the Organization",
        description = "Description Numerary",
        imageVector = Icons.Default.Favorite,
        options = listOf("childcare", "medical_services"),
        onChange = {},
    )
}
