/*
 * Bundles what one error display needs: an Int message, a title, an icon and an actionTry flag.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.ui.graphics.vector.ImageVector

data class ErrorDataResources(
    val message: Int,
    val title: String,
    val icon: ImageVector,
    val actionTry: Boolean
)
