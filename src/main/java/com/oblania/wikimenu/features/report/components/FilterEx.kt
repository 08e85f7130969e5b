/*
 * Turns the QueryTime and StatusOrder enums into OptionItem lists for report filters, marking
 * selected entries and dropping some constants.
 */
package com.oblania.wikimenu.features.report.components

import com.oblania.wikimenu.compose.components.models.OptionItem
import com.oblania.wikimenu.domine.common.QueryTime
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.features.board.toLabel
import com.oblania.wikimenu.features.order.view.toLabel

/**
 * Selection compares names, so a null selected leaves all options unselected; CUSTOM is built,
 * then filtered out and never offered.
 */
fun QueryTime.Companion.enumValuesAsOptions(selected: QueryTime?): List<OptionItem> =
    QueryTime.values()
        .map { e ->
            OptionItem(
                id = e.name,
                labelRes = e.toLabel(),
                selected = e.name == selected?.name,
                enabled = true
            )
        }
        .filter { it.id != "CUSTOM" }

/**
 * An option is selected when listOf holds an equal status; REJECTED and REQUEST are always
 * removed, even if selected.
 */
fun StatusOrder.Companion.enumValuesAsOptions(
    listOf: List<StatusOrder>
): List<OptionItem> =
    StatusOrder.values()
        .map { e ->
            OptionItem(
                id = e.name,
                labelRes = e.toLabel(),
                selected = listOf.firstOrNull { f -> f == e } != null,
                enabled = true
            )
        }
        .filter { it.id != "REJECTED" && it.id != "REQUEST" }
