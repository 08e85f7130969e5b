/*
 * Bundles an action's label, icon and click handler as one value.
 */
package com.oblania.wikimenu.compose.components.actions

import androidx.compose.ui.graphics.vector.ImageVector

data class ActionItem(val label: String,
                 val imageVector: ImageVector,
                 val onClick: () -> Unit)
