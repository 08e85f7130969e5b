/*
 * Shows a card with a heading, the self-order point count beside an icon, and an edit button. It
 * holds no state: the caller supplies the count and handles edits through the callback.
 */
package com.oblania.wikimenu.features.selforder.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.TableRestaurant
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * The caller owns tables and enabled. A tap reaches onClickEdit only while enabled is true, and a
 * different icon can be passed in without changing the layout.
 */
@Composable
fun TablesView(
    modifier: Modifier = Modifier,
    onClickEdit: () -> Unit,
    tables: Int,
    icon: ImageVector = Icons.Outlined.TableRestaurant,
    enabled: Boolean = true
) {
    Card(modifier = modifier) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.self_order_points),
                style = MaterialTheme.typography.titleMedium,
            )
            // SpaceBetween keeps the icon-and-count group at the start and the button at the end
            // of the full-width row, with both centred vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.padding(
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon reuses the heading string as its content description, so screen
                    // readers announce the same label as the title.
                    Icon(
                        imageVector = icon,
                        contentDescription = stringResource(id = R.string.self_order_points),
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(21.dp)
                    )
                    // The count is inserted without formatting, so tables = 5 shows "x 5", and
                    // zero or negative values appear exactly as passed.
                    Text(
                        text = "x $tables",
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                // When enabled is false, the button is drawn disabled and ignores taps.
                Button(
                    onClick = { onClickEdit() }, enabled = enabled
                ) { Text(text = stringResource(R.string.action_edit)) }
            }
        }
    }
}

@Preview
@Composable
fun TablesViewPreview() {
    AppTheme {
        // Uses the default icon and enabled state, with five tables.
        TablesView(onClickEdit = {}, tables = 5)
    }
}
