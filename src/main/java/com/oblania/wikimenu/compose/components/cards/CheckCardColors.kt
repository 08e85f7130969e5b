/*
 * Groups the colors for a check card: the four colors a Material 3 CardColors needs, plus an
 * option container color.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.material3.CardColors
import androidx.compose.ui.graphics.Color

data class CheckCardColors(
    val optionContainerColor: Color,
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color
) {
    /**
     * Only the four Material fields are mapped, so optionContainerColor has no CardColors slot and
     * is dropped here.
     */
    fun toCardColors(): CardColors{
        return CardColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        )
    }
}
