package com.oblania.wikimenu.features.report.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Blank space at the end of a list, so the last row can scroll clear of a floating button.
 */
@Composable
fun EmptySpace(modifier: Modifier = Modifier) {
    // Only the height is set here; the width is left to the caller's modifier.
    Spacer(modifier = modifier.height(96.dp))
}
