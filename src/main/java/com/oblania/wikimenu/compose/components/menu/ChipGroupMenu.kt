/*
 * Shows a rounded, scrollable panel of filter chips built from a list of OptionItem, with an
 * optional title, and tracks which chips are selected. The starting selection is read once from
 * each item's selected flag into a remembered state list. Every chip reads that list to decide its
 * selected look, star icon and border. Clicks change the list in single-select or multi-select
 * mode and report through onChangeFilter or onChangeFilters respectively. A preview renders the
 * single-select mode.
 */
package com.oblania.wikimenu.compose.components.menu

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.compose.components.models.OptionItem
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.ui.LogHelper

@SuppressLint("ComposeModifierComposed")
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ChipGroupMenu(
    modifier: Modifier = Modifier,
    filterName: String? = null,
    options: List<OptionItem>,
    enabled: Boolean = true,
    selectOnlyOne: Boolean = false,
    atLeastOne: Boolean = true,
    onChangeFilters: ((List<OptionItem>) -> Unit)? = null,
    onChangeFilter: ((OptionItem) -> Unit)? = null
) {
    // Used only to log each chip click under the given tags.
    val logging = LogHelper(tag = "FilterChipGroup", logTag = "WikiMenuDebug")

    // The remember call has no keys, so the selection survives recomposition but is not reseeded
    // if options later changes. In single mode only the first item flagged selected is kept: in
    // the preview key3, key4 and key5 are flagged, yet only key3 starts selected.
    val selected = remember {
        mutableStateListOf<OptionItem>().apply {
            if (selectOnlyOne) options.find { it.selected }?.let { add(it) }
            else addAll(options.filter { it.selected })
        }
    }

    // The vertical scroll lets a tall group of chips scroll when the panel's height is bounded.
    Surface(modifier = modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState()),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceVariant){
        Column(modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp, bottom = 8.dp)) {
            // With no name given, no title row is drawn and the chips start at the top.
            if (filterName != null) {
                Text(
                    text = filterName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    style = MaterialTheme.typography.titleMedium,

                    )
            }
            // FlowRow wraps the chips onto further lines as the width runs out, and aligns each
            // line to the end edge.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically)
            ) {
                options.forEach { option ->
                    FilterChip(
                        modifier = Modifier.padding(end = 8.dp, top = 0.dp),
                        onClick = {

                            if (selectOnlyOne) {
                                // Clicking the chip that is already chosen does nothing and fires
                                // no callback. So single mode can never reach an empty selection,
                                // whatever atLeastOne says.
                                if (!selected.contains(option)) {
                                    selected.clear()
                                    selected.add(option)
                                    onChangeFilter?.invoke(option)
                                }
                            } else {
                                // A selected chip is removed only if another chip stays selected
                                // or atLeastOne is false. For example, with one chip selected and
                                // atLeastOne true, the click leaves the list unchanged.
                                if (selected.contains(option)) {
                                    if (selected.size > 1 || !atLeastOne)
                                        selected.remove(option)
                                } else selected.add(option)
                                // This fires on every multi-mode click, even when the removal was
                                // refused. It passes the state list object itself, so the callee
                                // holds a list that later clicks keep changing.
                                onChangeFilters?.invoke(selected)
                            }
                            logging.debug("clicked : $option")
                        },
                        label = {
                            Text(option.label)
                        },
                        colors = FilterChipDefaults.filterChipColors().copy(
                            containerColor = MaterialTheme.colorScheme.outlineVariant,
                            selectedContainerColor = MaterialTheme.colorScheme.inversePrimary
                        ),
                        elevation = FilterChipDefaults.filterChipElevation(),
                        selected = selected.contains(option),
                        leadingIcon = {
                            if (selected.contains(option)) {
                                // The star marks only selected chips; unselected chips get no
                                // leading icon.
                                Icon(
                                    imageVector = Icons.Filled.Star,
                                    contentDescription = "Done or cancel Icon",
                                    modifier = Modifier.padding(0.dp)
                                )
                            }
                        },
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = enabled, selected = selected.contains(
                                option
                            ), borderColor = Color.Transparent
                        )


                    )
                }
            }
        }

    }
}

@Preview
@Composable
fun FilterChipGroupPreview() {
    AppTheme {
        // The three preselected items exercise the single-select rule that keeps just the first of
        // them.
        ChipGroupMenu(
            options = listOf(
                OptionItem(label = "Ten 20", id = "key1", selected = false),
                OptionItem(label = "10 Minuten", id = "key2", selected = false),
                OptionItem(label = "20 Minuten", id = "key3", selected = true),
                OptionItem(label = "short", id = "key4", selected = true),
                OptionItem(label = "daily-10", id = "key5", selected = true),
                OptionItem(label = "daily-20", id = "key6", selected = false),
            ),
            atLeastOne = true,
            selectOnlyOne = true
        )
    }
}
