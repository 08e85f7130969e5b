/*
 * Builds CheckCardColors from the active MaterialTheme color scheme and the Material card
 * defaults, so the values follow the current theme. The error and accent variants start from
 * colors() and replace only the option container, container and content colors, keeping the base
 * disabled colors.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object CheckCardDefaults {
    /**
     * Composable because MaterialTheme.colorScheme and CardDefaults.cardColors() read the theme
     * from the composition.
     */
    @Composable
    fun colors() = CheckCardColors(
        optionContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        contentColor = CardDefaults.cardColors().contentColor,
        disabledContainerColor = CardDefaults.cardColors().disabledContainerColor,
        disabledContentColor = CardDefaults.cardColors().disabledContentColor
    )

    /**
     * Pairs errorContainer with its matching onErrorContainer so content stays readable on the
     * error background.
     */
    @Composable
    fun error() = colors().copy(
        optionContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
        containerColor = MaterialTheme.colorScheme.errorContainer,
        contentColor = MaterialTheme.colorScheme.onErrorContainer
    )

    /**
     * The option and main containers both use secondaryContainer, so option areas blend into the
     * card.
     */
    @Composable
    fun accent() = colors().copy(
        optionContainerColor = MaterialTheme.colorScheme.secondaryContainer,
        containerColor = MaterialTheme.colorScheme.secondaryContainer,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer
    )

}
