package com.oblania.wikimenu.compose.components.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.compose.theme.wimTypography

/**
 * A composable that displays a list of selectable actions with a title and icon.
 *
 * Features:
 * - Title section with customizable icon and text
 * - Horizontal divider for visual separation
 * - Scrollable list of action items
 * - Theme-consistent styling
 *
 * Layout Structure:
 * - Header: Icon + Title with padding
 * - Divider: Horizontal separator
 * - Body: LazyColumn with ItemAction components
 *
 * Usage:
 * ```
 * SelectAction(
 *     title = "Select an option",
 *     imageVectorTitle = Icons.Default.Menu,
 *     actions = listOf(
 *         ActionItem(
 *             label = "Option 1",
 *             imageVector = Icons.Default.ArrowForward,
 *             onClick = { /* handle click */ }
 *         )
 *     )
 * )
 * ```
 *
 * @param title The main heading displayed at the top of the action list
 * @param actions List of [ActionItem] objects representing selectable options
 * @param imageVectorTitle Icon to display alongside the title
 */
@Composable
fun SelectAction(
    title: String = "Title",
    actions: List<ActionItem>,
    imageVectorTitle: ImageVector
) {
    // The outer 16.dp horizontal padding adds to the title row's own start and end padding, so the
    // title sits 32.dp in from each edge while the divider and list sit 16.dp in.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // Title Section
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title Icon with proper scaling
            Icon(
                imageVector = imageVectorTitle,
                contentDescription = title,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .scale(1.2f),
                tint = MaterialTheme.colorScheme.outline
            )

            // Title Text with balanced weight
            Text(
                text = title,
                modifier = Modifier
                    .weight(0.8f)
                    .align(Alignment.CenterVertically),
                style = wimTypography.headlineSmall
            )
        }

        // Section Divider
        HorizontalDivider()

        // Action Items List
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // Each action becomes one row built from its label, icon and onClick; the list is not
            // keyed, so rows are identified by position, and an empty list leaves only the header
            // and divider.
            items(actions) { item ->
                ItemAction(
                    item.label,
                    item.imageVector,
                    onClick = item.onClick
                )
            }
        }
    }
}

/**
 * Preview composable for SelectAction component
 *
 * Demonstrates:
 * - Basic layout with title and actions
 * - Theme integration
 * - Icon usage
 * - List styling
 */
@Preview(name = "SelectAction")
@Composable
fun SelectActionPreview() {
    // AppTheme wraps the preview so MaterialTheme.colorScheme.outline, used for the title icon
    // tint, resolves to the app's colours rather than the Material defaults.
    AppTheme {
        // Two actions are enough to show the rows stacked in the LazyColumn; each onClick is
        // empty, so tapping them in the preview does nothing.
        SelectAction(
            title = "Select an option",
            imageVectorTitle = Icons.Default.Menu,
            actions = listOf(
                ActionItem(
                    label = "Option 1",
                    imageVector = Icons.Default.ArrowForward,
                    onClick = {}
                ),
                ActionItem(
                    label = "Option 2",
                    imageVector = Icons.Default.ArrowForward,
                    onClick = {}
                )
            )
        )
    }
}
