/*
 * Shows a value above a smaller label, left-aligned inside 8 dp of padding, with a themed preview.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * Default styles come from the MaterialTheme enclosing the call.
 */
@Composable
fun TextCard(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    textStyleLabel: TextStyle = MaterialTheme.typography.labelSmall,
    textStyleValue: TextStyle = MaterialTheme.typography.headlineLarge
) {
    // Only the outer Box gets the caller's modifier, so the Column's padding sits inside any size
    // or background the caller sets.
    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = value,
                style = textStyleValue,
            )
            // The label uses the theme's outline color, not the default content color.
            Text(
                text = label,
                color = MaterialTheme.colorScheme.outline,
                style = textStyleLabel
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TextCardPreview() {
    AppTheme {
        // With default styles this draws "300" in headlineLarge over "Items" in labelSmall.
        TextCard(value = "300", label = "Items")
    }
}
