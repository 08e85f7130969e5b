/*
 * Renders a rounded card of radio options with an optional title, and keeps the chosen options in
 * a remembered state list. The list is seeded once from the options' selected flags. Each click
 * updates it under single- or multi-select rules, and the result is reported through the callback
 * that matches the mode. A preview shows four unselected options.
 */
package com.oblania.wikimenu.compose.components.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.compose.components.models.OptionItem
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.ui.LogHelper

/**
 * A container that groups multiple radio buttons and manages their selection state.
 *
 * Depending on [selectOnlyOne], the options are either mutually exclusive or can be selected together.
 *
 * @param modifier Modifier for the surrounding surface.
 * @param options The list of [OptionItem]s to display in the group.
 */
@Suppress("FunctionNaming", "CurrentComposer")
@Composable
fun RadioGroupMenu(
    modifier: Modifier = Modifier,
    filterName: String? = null,
    options: List<OptionItem>,
    enabled: Boolean = true,
    selectOnlyOne: Boolean = true,
    atLeastOne: Boolean = true,
    onChangeFilters: ((selectedFilters: List<OptionItem>) -> Unit)? = null,
    onChangeFilter: ((selectedFilter: OptionItem?) -> Unit)? = null) {
    val log = LogHelper("FilterChipGroup", "WikiMenuDebug")
    // The remember call has no keys, so seeding runs only on first composition; later changes to
    // options or their selected flags do not reseed the list.
    val selectedFilters = remember { mutableStateListOf<OptionItem>().apply {
        if(selectOnlyOne){
            var selectedFilter: OptionItem? = null
            options.forEach {
                // In single-select mode the first selected option wins: if options B and C both
                // arrive selected, only B is kept.
                if(it.selected && selectedFilter == null)
                    selectedFilter = it
            }
            selectedFilter?.let(::add)
        }
        else{
            // Multi-select keeps every preselected option, in the order of options.
            addAll(options.filter { it.selected })
        }
    } }
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null or empty name shows no title at all.
            filterName?.takeIf{it.isNotEmpty()}?.also {
                // Title
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }

            options.forEach {
                RadioOption(
                    enabled = enabled,
                    label = stringResource(it.labelRes),
                    selected = selectedFilters.contains(it)) {
                    val isSelected = selectedFilters.contains(it)
                    log.debug("selectOnlyOne:$selectOnlyOne isSelected:$isSelected")
                    // When atLeastOne is true, tapping the already chosen option leaves the list
                    // unchanged, but the callback below still fires with that same item.
                    if(selectOnlyOne && isSelected){
                        // Deselecting the only selected option is allowed only when none is required
                        if(!atLeastOne){
                            selectedFilters.clear()
                        }
                    }
                    else if(selectOnlyOne && !isSelected){
                        // Clearing before adding keeps at most one entry in single-select mode.
                        selectedFilters.clear()
                        selectedFilters.add(it)
                    }
                    else if(!selectOnlyOne && isSelected){
                        // atLeastOne is not checked in multi-select mode, so removing the last
                        // selected option leaves an empty list.
                        selectedFilters.remove(it)
                    }
                    else{
                        selectedFilters.add(it)
                    }
                    // A callback fires on every click, even when nothing changed; the callback for
                    // the other mode is never called.
                    if(selectOnlyOne){
                        onChangeFilter?.invoke(selectedFilters.firstOrNull())
                    }
                    else{
                        // The live state list itself is passed, not a snapshot, so later clicks
                        // change what the receiver holds.
                        onChangeFilters?.invoke(selectedFilters)
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FilterRadioGroupPreview() {
    AppTheme {
        RadioGroupMenu(
            filterName = null,
            options = listOf(
                OptionItem(id = "0", label = "Option 1", selected = false),
                OptionItem(id = "1", label = "Option 2", selected = false),
                OptionItem(id = "2", label = "Option 3", selected = false),
                OptionItem(id = "3", label = "Option 4", selected = false),
            )
        )
    }
}
