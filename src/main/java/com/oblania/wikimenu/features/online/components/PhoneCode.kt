/*
 * A Compose selector shows a chosen LocalCountry's name and its phone code, prefixed with "+", on
 * a card. When enabled, tapping the card opens a dropdown of countries to pick from. PhoneCode
 * keeps three remembered values: whether the menu is open, the option list and the selection
 * currently shown. Picking an item reports the country through onChangeCountry, closes the menu
 * and updates the shown selection. LocalCountry.NONE stands for "no country" and switches the card
 * to fallback labels, the disabled text color and a smaller style.
 */
package com.oblania.wikimenu.features.online.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.domine.locale.LocalCountry
import com.oblania.wikimenu.domine.locale.toDisplayPhoneCode

@Composable
fun PhoneCode(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    country: LocalCountry,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    textColor: Color = TextFieldDefaults.colors().focusedTextColor,
    disableTextColor: Color = TextFieldDefaults.colors().disabledTextColor,
    onChangeCountry: (LocalCountry) -> Unit = {},
) {
    val isExpanded = remember { mutableStateOf(false) }
    // The list is remembered without a key, so it is built only from the country passed on first
    // composition; later changes to `country` do not rebuild it.
    val menuOptions = remember { mutableStateOf(LocalCountry.enumValuesAsOptions(country)) }
    // Keyed to `country`: a menu pick updates the shown selection, and a new `country` from the
    // caller resets it.
    val selectedOption = remember(country) { mutableStateOf(country) }
    // This shadows the `modifier` parameter. The click handler is attached only when enabled, so a
    // disabled card never opens the menu.
    val modifier = if (enabled) modifier.clickable(
        onClick = { isExpanded.value = true }) else modifier

    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        )
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier
                    .padding(end = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The small top label shows the country name, or the generic country label when
                // nothing is selected.
                Text(
                    text = if (selectedOption.value != LocalCountry.NONE) selectedOption.value.country else stringResource(id = R.string.label_country),
                    modifier = Modifier.align(
                        Alignment.Start
                    ),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    text = when (selectedOption.value != LocalCountry.NONE) {
                        true -> "+" + selectedOption.value.phoneCode
                        else -> stringResource(id = R.string.label_other)
                    },
                    modifier = Modifier
                        .heightIn(min = 26.dp)
                        .wrapContentHeight(
                            Alignment.CenterVertically
                        ),
                    color = when (enabled && selectedOption.value != LocalCountry.NONE) {
                        true -> textColor
                        else -> disableTextColor
                    },
                    textAlign = TextAlign.Center,
                    style = when (selectedOption.value != LocalCountry.NONE) {
                        true -> textStyle
                        else -> MaterialTheme.typography.labelMedium
                    }
                )
            }
            // The arrow appears only when enabled and flips to point up while the menu is open.
            if (enabled) {
                Icon(
                    imageVector = if (isExpanded.value) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
                    contentDescription = "DropDown",
                    tint = textColor
                )
            }

        }
    }

    // The menu is emitted beside the Card rather than inside it. Its visibility follows
    // isExpanded, and a tap outside the menu closes it through onDismissRequest.
    DropdownMenu(
        expanded = isExpanded.value,
        onDismissRequest = { isExpanded.value = false }
    ) {
        menuOptions.value.forEach { phoneCode ->
            val countryCode = phoneCode.data as LocalCountry
            // The NONE entry gets the "other country" string instead of a formatted phone code.
            val label = when (countryCode != LocalCountry.NONE) {
                true -> countryCode.toDisplayPhoneCode()
                else -> stringResource(id = R.string.online_other_country)
            }
            DropdownMenuItem(
                text = {
                    Text(text = label)
                },
                onClick = {
                    onChangeCountry(countryCode)
                    isExpanded.value = false
                    selectedOption.value = countryCode
                },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
            )
        }
    }

}

@Preview(name = "th", backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun TextMenuDropdownPreview() {
    // The preview wraps an empty AppTheme block, so it draws only the white background that
    // showBackground requests.
    AppTheme() {
    }
}
