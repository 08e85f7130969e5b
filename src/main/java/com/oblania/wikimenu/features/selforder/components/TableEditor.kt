/*
 * Lets the user choose a count of tables with minus and plus buttons, then confirm it. TableEditor
 * keeps its own count, seeded once from tables, and shows it in a top card. A row below holds a
 * confirm button, which passes the count to onClickDone, and the ControlItem buttons, whose
 * callbacks change that count. The previews render the control and the editor with zero tables.
 */
package com.oblania.wikimenu.features.selforder.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.TableRestaurant
import androidx.compose.material.icons.outlined.TableRestaurant
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.cards.InfoCard
import com.oblania.wikimenu.compose.theme.AppTheme

@Composable
fun TableEditor(
    modifier: Modifier = Modifier,
    actionsColor: Color = MaterialTheme.colorScheme.primary,
    icon: ImageVector = Icons.Filled.QrCode,
    tables: Int,
    onClickDone: (Int) -> Unit = {},
) {
    // remember has no key, so only the first tables value seeds count, and a later change to
    // tables from the caller does not reset it.
    var count by remember { mutableIntStateOf(tables) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            // These two conditions are complementary, so exactly one card shows: a prompt to add
            // tables while count is zero, or the count with its label once it is positive.
            if (count <= 0) {
                InfoCard(
                    Modifier.padding(16.dp),
                    imageVector = Icons.Outlined.TableRestaurant,
                    message = stringResource(id = R.string.self_order_info_add_tables)
                )
            }
            if (count > 0) {
                InfoCard(
                    Modifier.padding(16.dp),
                    imageVector = Icons.Outlined.TableRestaurant,
                    title = "$count ${stringResource(R.string.selforder_label_points)}",
                    titleStyle = MaterialTheme.typography.titleLarge,
                    message = null
                )
            }
        }


        Surface(
            modifier = Modifier.padding(vertical = 16.dp),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Confirm works only when count is positive and differs from the starting value.
                // For example, with tables = 3, two adds give 5 and enable it. Two removes return
                // to 3 and disable it again. Tapping it while enabled calls onClickDone(5).
                Button(onClick = { onClickDone(count) }, enabled = tables != count && count > 0) {
                    Icon(icon, contentDescription = "Done")
                }
                // Remove stops at zero, so count never goes negative. Add has no upper limit.
                ControlItem(
                    onClickAdd = { count += 1 },
                    onClickRemove = { if (count > 0) count -= 1 },
                    color = actionsColor,
                )
            }
        }
    }
}

/**
 * Holds no state of its own: each button just calls the lambda it was given, and the caller owns
 * the value that changes.
 */
@Composable
fun ControlItem(
    onClickAdd: () -> Unit,
    onClickRemove: () -> Unit,
    color: Color = MaterialTheme.colorScheme.secondaryContainer,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Elevation is set to zero so the button sits flat on the surrounding surface. The plus
        // button below uses the same setting.
        FloatingActionButton(
            onClick = onClickRemove,
            containerColor = color,
            elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
        ) {
            Icon(Icons.Filled.Remove, contentDescription = "Remove")
        }
        Icon(
            Icons.Filled.TableRestaurant,
            contentDescription = "Remove",
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterVertically),
            tint = MaterialTheme.colorScheme.outline
        )
        FloatingActionButton(
            onClick = onClickAdd,
            containerColor = color,
            elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
        ) {
            Icon(Icons.Filled.Add, contentDescription = "Add")
        }
    }
}

/**
 * Previews the control alone, with no-op callbacks.
 */
@Preview(device = Devices.NEXUS_5, showSystemUi = true)
@Composable
fun ControlItemPreview() {
    ControlItem(onClickAdd = {}, onClickRemove = {})
}

@Preview(
    showBackground = true, backgroundColor = 0xFF, device = Devices.AUTOMOTIVE_1024p
)
@Composable
fun ExpandedTableEditorPreview() {
    AppTheme {
        // Starting at zero shows the add-tables prompt, and the confirm button is disabled until
        // the first add.
        TableEditor(
            tables = 0,
        )
    }
}

@Preview(
    backgroundColor = 0xFF,
    device = Devices.NEXUS_5,
    showSystemUi = true,
)
@Composable
fun TableEditorPreview() {
    // Rendered without AppTheme, so the colors and typography come from the default MaterialTheme
    // values.
    TableEditor(
        tables = 0,
        onClickDone = {},
    )
}
