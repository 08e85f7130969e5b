/*
 * Renders a phone entry row: a country code picker (PhoneCode) beside a numeric text field, both
 * showing the LocalPhone passed in. The number is not held here: every edit or country pick is
 * reported through onChangeNumber as a new LocalPhone, and the caller must pass it back as
 * localPhone for the field to change. Only the chosen country is kept locally, seeded once from
 * localPhone.code and then changed only by the picker. On first composition, focus moves to the
 * number field if the card is enabled and the number is empty.
 */
package com.oblania.wikimenu.features.online.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.domine.locale.LocalCountry
import com.oblania.wikimenu.domine.locale.LocalPhone

/**
 * @param modifier
 * @param enabled For another component to edit or only show data
 * @param localPhone to populate the component
 * @param onChangeNumber event triggered when the phone is changed and to tell the new [LocalPhone] object
 * @param endIcon Icon to be shown at the end of the [TextField]
 * @param containerColor for when the component is enabled
 * @param disabledContainerColor for when the component is disabled
 * @param textColor for when the component is enabled
 * @param disabledTextColor for when the component is disabled
 * @param textStyle
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    localPhone: LocalPhone,
    onChangeNumber: (LocalPhone) -> Unit = {},
    endIcon: (@Composable () -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    disabledContainerColor: Color = MaterialTheme.colorScheme.inversePrimary,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    disabledTextColor: Color = MaterialTheme.colorScheme.primary,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,

    ) {
    // Attached to the text field by the focusRequester modifier below, so the launch effect can
    // focus it.
    val mobileFocusRequester = remember { FocusRequester() }
    // Remembered without a key, so a later change of localPhone.code from the caller does not
    // reset the shown country; only the picker callback replaces it.
    var defaultCountry by remember { mutableStateOf(LocalCountry.valueOfPhoneCode(localPhone.code)) }
    val isFocused = remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once when the card enters composition and does not run again if
    // enabled or the number change afterwards.
    LaunchedEffect(Unit) {
        if (enabled && localPhone.number.isEmpty()) {
            mobileFocusRequester.requestFocus()
        }
    }
    // Minimum intrinsic height gives the row a bounded height taken from its children, so
    // fillMaxHeight on the text field matches that height instead of growing.
    Row(
        modifier = modifier.height(intrinsicSize = IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {

        PhoneCode(
            modifier = Modifier
                .padding(end = 8.dp),
            enabled = enabled,
            country = defaultCountry,
            containerColor = if (enabled) {
                // PhoneCode gets one container color picked here from enabled, while both text
                // colors are passed for it to choose from.
                containerColor
            } else {
                disabledContainerColor
            },
            textStyle = textStyle,
            textColor = textColor,
            disableTextColor = disabledTextColor,
        ) {
            // defaultCountry is read after this assignment, so the cut uses the new country's
            // mobileSize: with number "123456789" and a mobileSize of 8 the result is "12345678",
            // while a 7-digit number is kept as is.
            defaultCountry = it
            val number = if (localPhone.number.length <= defaultCountry.mobileSize) {
                localPhone.number
            } else {
                localPhone.number.substring(0, defaultCountry.mobileSize)
            }
            // Reported on every pick, even when the number is unchanged, so the caller receives
            // the new code.
            onChangeNumber(
                LocalPhone(
                    code = defaultCountry.toPhoneCode(),
                    number = number
                )
            )
        }

        // Setting both enabled and readOnly from the same flag makes a disabled card show its
        // disabled colors and reject input.
        TextField(
            modifier = Modifier
                .fillMaxHeight()
                .focusRequester(mobileFocusRequester)
                .onFocusChanged { isFocused.value = it.isFocused },
            value = localPhone.number,
            onValueChange = {
                if (it.length > defaultCountry.mobileSize && it.length > localPhone.number.length) {
                    // Only growing edits past mobileSize are dropped: with mobileSize 8 and
                    // "12345678" shown, a ninth digit is ignored, but deleting from an over-long
                    // number is still allowed. The length is checked before separators are
                    // removed, so "1.2" counts as 3.
                    return@TextField
                }
                val numericNumber = it.replace(".", "")
                    .replace("-","")
                    .replace(",","")
                onChangeNumber(
                    LocalPhone(
                        code = defaultCountry.toPhoneCode(),
                        number = numericNumber
                    )
                )

            },
            enabled = enabled,
            readOnly = !enabled,
            textStyle = textStyle,

            label = {
                if (enabled || localPhone.number.isNotEmpty()) {
                    // Shown while enabled, or when disabled with a number, so an empty read-only
                    // field has no label.
                    Text(
                        text = stringResource(R.string.label_number),
                        modifier = Modifier.align(Alignment.Top)
                            .wrapContentHeight(align = Alignment.Top),
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.labelSmall,

                        )
                }
            },
            trailingIcon = endIcon,
            colors = TextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                disabledTextColor = disabledTextColor,
                focusedContainerColor = containerColor,
                unfocusedContainerColor = containerColor,
                disabledContainerColor = disabledContainerColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
            shape = RoundedCornerShape(16.dp),
            singleLine = true,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),

            )

    }

}

/**
 * Uses an empty phone with enabled left true, so the field asks for focus on launch;
 * onChangeNumber is the default no-op, so typed digits are never passed back and the field stays
 * empty.
 */
@Preview(locale = "en")
@Composable
fun PhoneCardPreview() {

    AppTheme {
        PhoneCard(
            modifier = Modifier.fillMaxWidth(),
            localPhone = LocalPhone.empty(),

            )
    }
}
