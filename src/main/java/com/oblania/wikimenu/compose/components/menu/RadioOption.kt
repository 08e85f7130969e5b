/*
 * Draws a full-width clickable row that pairs a Material 3 radio button with a text label, putting
 * the button before or after the label according to radioRight. The row handles the click, and
 * both radio buttons get onClick = null, so they only show state and the whole row acts as one tap
 * target. A preview shows a selected, enabled option inside the app theme.
 */
package com.oblania.wikimenu.compose.components.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.compose.theme.AppTheme

@Composable
fun RadioOption(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    label: String,
    selected: Boolean,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    radioRight: Boolean = false,
    onClick: () -> Unit,
) {
    // With enabled false, the row ignores taps and the radio button draws its disabled colors, so
    // one flag governs both.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = enabled,
                onClick = onClick,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This branch and the one at 56 are exclusive, so each row shows exactly one radio button.
        if (!radioRight) {
            RadioButton(
                selected = selected,
                modifier = Modifier.padding(start = 16.dp),
                enabled = enabled,
                colors = RadioButtonDefaults.colors().copy(),
                onClick = null,
            )
        }

        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = label,
            style = textStyle,
        )

        if (radioRight) {
            // This button keeps start padding, so with radioRight it has no trailing gap at the
            // row's end.
            RadioButton(
                selected = selected,
                modifier = Modifier.padding(start = 16.dp),
                enabled = enabled,
                colors = RadioButtonDefaults.colors().copy(),
                onClick = null,
            )
        }
    }
}

@Preview
@Composable
fun RadioOptionPreview() {
    AppTheme {
        RadioOption(
            enabled = true,
            label = "Option 1",
            selected = true,
            onClick = { },
        )
    }
}
