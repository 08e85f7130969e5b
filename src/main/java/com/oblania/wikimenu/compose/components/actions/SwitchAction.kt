/*
 * Draws a settings-style row inside a Material card: an optional leading icon, a label that takes
 * most of the width, and a scaled-down switch at the end. The row is stateless: it shows whatever
 * `checked` the caller passes and reports taps through `onChange`, so the caller must store the
 * new value and pass it back or the switch will not move. The preview shows both an interactive
 * row and a disabled row.
 */
package com.oblania.wikimenu.compose.components.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocalBar
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * The `checked` parameter is not remembered here. Each recomposition draws exactly the value
 * passed in.
 */
@Composable
fun ActionSwitch(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean = false,
    enabled: Boolean = true,
    cardColors: CardColors = CardDefaults.cardColors(),
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    imageVector: ImageVector? = null,
    onChange: (Boolean) -> Unit
) {
    Card(
        modifier = modifier,
        colors = cardColors
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The icon takes up space only when a vector is supplied. It reuses the label as its
            // content description, so screen readers announce the label.
            if (imageVector != null) {
                Icon(
                    imageVector = imageVector,
                    contentDescription = label,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(21.dp)
                )
            }

            // Weights 0.8 and 0.2 split the width left after the icon's fixed 37dp (21dp icon plus
            // 16dp padding). For example, a 360dp card leaves 328dp inside the 16dp side padding,
            // then 291dp after the icon, giving the text about 233dp and the switch about 58dp.
            Text(
                text = label,
                modifier = Modifier
                    .weight(.8f)
                    .align(alignment = Alignment.CenterVertically),
                style = textStyle
            )

            // `scale(.8f)` only shrinks how the switch is drawn; its measured size stays the same.
            // The colour copy changes only the disabled, unchecked look and leaves every other
            // state at the defaults.
            Switch(
                checked = checked,
                onCheckedChange = onChange,
                modifier = Modifier
                    .weight(.2f)
                    .scale(.8f),
                enabled = enabled,
                colors = SwitchDefaults.colors().copy(
                    disabledUncheckedThumbColor = MaterialTheme.colorScheme.surfaceContainerLow,
                    disabledUncheckedTrackColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                    disabledUncheckedBorderColor = Color.Transparent,
                ),
            )
        }
    }
}


@Preview
@Composable
fun ActionSwitchPreview() {

    // Only the first row reads this state, so only that row toggles in interactive preview.
    var checked by remember { mutableStateOf(true) }

    AppTheme(
        darkTheme = false
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            ActionSwitch(
                label = stringResource(id = R.string.self_order_label_active),
                checked = checked,
                enabled = true,
                onChange = { checked = it }
            )

            // This row is disabled and always passed false, so its `onChange` never runs.
            ActionSwitch(
                label = stringResource(id = R.string.self_order_label_active),
                checked = false,
                enabled = false,
                imageVector = Icons.Outlined.LocalBar,
                onChange = { checked = it }
            )
        }
    }
}
