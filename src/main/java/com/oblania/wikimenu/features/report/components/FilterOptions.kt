/*
 * Pairs the status option list with a single date option.
 */
package com.oblania.wikimenu.features.report.components

import com.oblania.wikimenu.compose.components.models.OptionItem

data class FilterOptions(
    val statusOptions: List<OptionItem>,
    val date: OptionItem
)
