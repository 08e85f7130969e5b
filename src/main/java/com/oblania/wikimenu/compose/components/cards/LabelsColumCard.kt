/*
 * Draws a Material 3 card with a small outline-coloured caption above a vertical list of strings,
 * which has a divider line on its left. The outer column stacks the caption over a row, and the
 * row's intrinsic height lets the divider match the list's height.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * The caller's modifier is applied only to the Card, and every inner element starts from a fresh
 * Modifier, so outside size or padding never reaches the caption or the list.
 */
@Composable
fun LabelsColumCard(modifier: Modifier = Modifier, label: String, labels: List<String>) {
    Card(modifier = modifier) {
        Column (  modifier = Modifier
            .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(
                text = label,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(bottom = 4.dp),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.labelSmall,
            )
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(end = 8.dp),
                )
                Column(
                    modifier = Modifier
                        .wrapContentWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each string becomes one line in list order; an empty list gives a column
                    // with no height, so the divider collapses to nothing.
                    labels.forEach {
                        Text(
                            text = it,
                            modifier = Modifier.wrapContentWidth(),
                            color = MaterialTheme.colorScheme.outline,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows only an empty full-size column inside AppTheme.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun LabelsColumCardPreview() {
    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
        }
    }
}
