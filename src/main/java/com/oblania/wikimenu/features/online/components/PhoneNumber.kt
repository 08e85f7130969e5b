/*
 * A Compose text field for entering a phone number, with a WhatsApp icon tinted by checked. The
 * text lives in local remembered state seeded from number, and each edit is cleaned, stored there
 * and reported through onChangeNumber. When visible is false, nothing is drawn. A light-mode
 * preview wraps a Surface in AppTheme.
 */
package com.oblania.wikimenu.features.online.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Whatsapp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.compose.theme.AppTheme

@Composable
fun PhoneNumber(
    modifier: Modifier = Modifier,
    visible:  Boolean = true,
    enabled:  Boolean = true,
    checked:  Boolean = false,
    number:   String  = "",
    onChangeNumber: (value: String) -> Unit = { },
) {
    // The state is created before the visibility check so that it is kept while the field is
    // hidden. Without a key, it takes number only on first composition, so later changes to number
    // do not replace what was typed.
    var textFieldValue by remember { mutableStateOf(number) }
    if (!visible) return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Typing "555-12.34" both stores and reports "5551234". Other characters, such as spaces
        // or "+", are passed through unchanged. When enabled is false, the field is also
        // read-only.
        TextField(
            value = textFieldValue,
            onValueChange = { newText ->
                // Strip separators typed into the number
                textFieldValue = newText
                    .replace(".", "")
                    .replace("-", "")
                onChangeNumber(textFieldValue)
            },
            enabled = enabled,
            readOnly = !enabled,
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.Whatsapp,
                    contentDescription = "#WhatsApp",
                    tint = if (checked) MaterialTheme.colorScheme.primary
                           else MaterialTheme.colorScheme.outline
                )
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )
    }
}

@Preview(name = "Light mode")
@Composable
fun PhoneNumberPreview() {
    AppTheme {
        Surface {

        }
    }
}
