/*
 * Supplies a fixed sample rendering of ChipGroupMenu whose options are built from two StatusOrder
 * values.
 */
package com.oblania.wikimenu.compose.components.menu

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.features.report.components.enumValuesAsOptions

object `ComposableSingletons$ChipGroupMenuKt` {
    /**
     * The sample sets enabled false and open true, and its lastClick does nothing. The title is a
     * literal rather than a string resource, and only DOING and DELIVERED become options.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ChipGroupMenu(
            modifier = Modifier.padding(16.dp),
            title = "Order status",
            options = StatusOrder.enumValuesAsOptions(
                listOf(
                    StatusOrder.DOING,
                    StatusOrder.DELIVERED,
                ),
            ),
            enabled = false,
            open = true,
            lastClick = { },
        )
    }
}
