/*
 * Draws a card with an optional small caption above either a spinner or a row of label/value
 * columns, depending on the progress flag. In the row, each item with a non-empty value becomes a
 * small label stacked over a larger value, and vertical dividers separate the items. Text is
 * measured once per composition so that the spinner takes about the same height as a label/value
 * column. The preview at the end renders two sample items in the app theme.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.compose.theme.AppTheme

@Composable
fun LabelsCard(
    modifier: Modifier = Modifier,
    label: String?,
    labels: List<LabelCardItem>,
    progress: Boolean = false,
) {
    // The measurer is remembered across recompositions and is used only to size the spinner in the
    // progress branch.
    val textMeasurer = rememberTextMeasurer()

    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(8.dp)) {
            // Both null and "" skip the caption, so no empty 4dp-padded line is added.
            if (!label.isNullOrEmpty()) {
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(bottom = 4.dp),
                    text = label,
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // While progress is true, the items are not shown, even if the list is non-empty.
            if (progress) {
                // Size the indicator to roughly the height of a label/value pair
                val heightSum = textMeasurer.measure(text = "0", style = MaterialTheme.typography.labelMedium).size.height +
                        textMeasurer.measure(text = "0", style = MaterialTheme.typography.labelLarge).size.height
                // The 8dp is taken off because the 4dp vertical padding is applied outside the
                // height, so the total matches heightSum. For example, lines of 40px and 50px at
                // density 2 give 45dp, a 37dp spinner and a 45dp footprint.
                val size = with(LocalDensity.current) {
                    heightSum.toDp() - 8.dp
                }
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(vertical = 4.dp)
                        .height(size)
                        .width(size)
                        .padding(),
                    strokeWidth = 3.dp,
                )
            } else {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    labels.forEachIndexed { index, labelCardItem ->
                        val value = labelCardItem.value
                        // Items with a null or empty value are skipped entirely, so they get
                        // neither a column nor a divider.
                        if (value != null && value.isNotEmpty()) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    modifier = Modifier.wrapContentWidth(),
                                    text = labelCardItem.label,
                                    color = MaterialTheme.colorScheme.outline,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                                Text(
                                    modifier = Modifier.wrapContentWidth(),
                                    text = value,
                                    color = MaterialTheme.colorScheme.outline,
                                    style = MaterialTheme.typography.labelLarge,
                                )
                            }
                            // No divider goes after the last index, but a skipped last item can
                            // still leave a divider after the item before it.
                            if (index < (labels.size - 1)) {
                                // This searches the whole list, not only later items, for the
                                // first non-null value. The current value is already non-null, so
                                // the 30dp height is chosen here.
                                val nextUnit = labels.find {
                                    it.value != null
                                }
                                val height = if (nextUnit != null) {
                                    30.dp
                                } else {
                                    8.dp
                                }
                                // The horizontal padding lies inside the divider's bounds and
                                // gives 8dp of space on each side of the line.
                                VerticalDivider(
                                    modifier = Modifier
                                        .height(height)
                                        .padding(horizontal = 8.dp),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview(name = "name")
@Composable
fun LabelsCardPreview() {
    AppTheme {
        // The two sample items both have non-empty values, so the preview shows two columns with
        // one divider between them.
        LabelsCard(
            label = "life",
            labels = listOf(
                LabelCardItem("1234", "LP"),
                LabelCardItem("321", "AG"),
            ),
            progress = false,
        )
    }
}
