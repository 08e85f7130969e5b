/*
 * Provides one sample rendering of DropdownTextMenu with two options labeled through toLabel from
 * QueryTime.TODAY and QueryTime.THIS_WEEK.
 */
package com.oblania.wikimenu.compose.components.menu

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.compose.components.models.OptionItem
import com.oblania.wikimenu.domine.common.QueryTime
import com.oblania.wikimenu.features.board.toLabel

object `ComposableSingletons$DropdownTextMenuKt` {
    /**
     * The single value "today" is passed as both defaultValue and selection, and it equals the
     * first option's id. No OptionItem has selected set true. Both options and the menu itself are
     * enabled.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val item = "today"
        DropdownTextMenu(
            modifier = Modifier.padding(16.dp),
            options = listOf(
                OptionItem(
                    id = "today",
                    title = QueryTime.TODAY.toLabel(),
                    selected = false,
                    enabled = true,
                ),
                OptionItem(
                    id = "Week",
                    title = QueryTime.THIS_WEEK.toLabel(),
                    selected = false,
                    enabled = true,
                ),
            ),
            enabled = true,
            defaultValue = item,
            selection = item,
        )
    }
}
