package com.oblania.wikimenu.compose.components.menu

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.features.report.components.enumValuesAsOptions

/**
 * Preview of the radio group limited to DOING and DELIVERED, with atLeastOne set false.
 */
object `ComposableSingletons$RadioGroupMenuKt` {
    /**
     * onChangeFilter is a no-op, so picking an option changes nothing outside the group.
     */
    internal val lambda_1: @Composable () -> Unit = {
        RadioGroupMenu(
            modifier = Modifier.padding(16.dp),
            filterName = "Order status",
            options = StatusOrder.enumValuesAsOptions(
                listOf(
                    StatusOrder.DOING,
                    StatusOrder.DELIVERED,
                ),
            ),
            atLeastOne = false,
            onChangeFilter = { },
        )
    }
}
