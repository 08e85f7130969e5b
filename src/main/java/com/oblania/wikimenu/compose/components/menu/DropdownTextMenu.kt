/*
 * Shows a clickable card with the current option's label (or the fallback label) and an arrow,
 * plus a dropdown listing every option. The local expanded state opens the menu when the card is
 * clicked and closes it on dismiss or on selection. Choosing an item stores it as selectedItem,
 * sets isSelected so that only the option equal to the chosen item is flagged, and then passes the
 * item to onClickItem.
 */
package com.oblania.wikimenu.compose.components.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.compose.components.models.OptionItem
import com.oblania.wikimenu.compose.theme.AppTheme

@Composable
fun DropdownTextMenu(
    modifier: Modifier = Modifier,
    options: List<OptionItem> = emptyList(),
    visible: Boolean = true,
    enabled: Boolean = true,
    selected: String,
    label: String = "Date",
    onClickItem: (OptionItem) -> Unit = {}
) {
    // One flag drives two things: whether the DropdownMenu is shown and which way the arrow icon
    // points.
    var expanded by remember { mutableStateOf(false) }
    // Computed only on first composition: a later change to selected or options does not update
    // selectedItem. It stays null if no option has id == selected, and label is shown instead.
    var selectedItem by remember { mutableStateOf(options.firstOrNull { it.id == selected }) }

    // The remember calls come before this return, so they stay in the composition while the menu
    // is hidden and keep their values when visible becomes true again.
    if (!visible) return

    // A click anywhere on the card only opens the menu. Closing happens through onDismissRequest
    // or an item click.
    Card(modifier = modifier.clickable { expanded = true }) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Width is IntrinsicSize.Min, so the text is measured at its minimum intrinsic width
            // rather than filling the row.
            Text(
                text = selectedItem?.let { stringResource(id = it.labelRes) } ?: label,
                modifier = Modifier.width(IntrinsicSize.Min),
                style = MaterialTheme.typography.bodyMedium
            )
            // The description repeats the text shown on the card, so accessibility services read
            // the current choice, or label when nothing matches.
            Icon(
                imageVector = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
                contentDescription = selectedItem?.let { stringResource(id = it.labelRes) } ?: label
            )
        }
    }

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false }
    ) {
        // Items appear in list order. An empty options list opens an empty menu.
        options.forEach { item ->

            DropdownMenuItem(
                text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The flagged item uses labelMedium and every other item uses bodyMedium,
                        // which sets the chosen one apart.
                        Text(
                            text = stringResource(id = item.labelRes),
                            style = if (item.isSelected) {
                                MaterialTheme.typography.labelMedium
                            } else {
                                MaterialTheme.typography.bodyMedium
                            }
                        )
                    }
                },
                onClick = {
                    selectedItem = item
                    expanded = false
                    options.forEach { optionItem ->
                        optionItem.isSelected = optionItem == item
                    }
                    onClickItem(item)
                },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
            )
        }
    }
}

/**
 * Preview entry for the design pane, wrapped in AppTheme so theme values resolve.
 */
@Preview
@Composable
fun TextMenuDropdownPreview() {
    AppTheme {

    }
}
