/*
 * Three-page delivery pager whose new, delivering and delivered pages are each an OrdersFragment
 * bound to its own DeliveryAdapter.
 */
package com.oblania.wikimenu.features.order.pager

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.order.DeliveryAdapter

class DeliveryBoardFragmentAdapter(manager: FragmentManager, lifecycle: Lifecycle) : BoardFragmentAdapter(manager, lifecycle) {

    /**
     * Each call builds a new list, but the lazy fields keep the same three fragments, so this
     * order alone fixes page order.
     */
    override val listFragments: List<OrdersFragment>
        get() = listOf(newFragment, deliveringFragment, deliveredFragment)
    override val arrayTags: Int
        get() = R.array.array_taps_delivery

    /**
     * Public and handed to the matching fragment below, so rows put here show on that page.
     */
    val newOrdersAdapter = DeliveryAdapter()
    val deliveringOrdersAdapter = DeliveryAdapter()
    val deliveredOrdersAdapter = DeliveryAdapter()

    private val newFragment by lazy { OrdersFragment(newOrdersAdapter) }
    private val deliveringFragment by lazy { OrdersFragment(deliveringOrdersAdapter) }
    private val deliveredFragment by lazy { OrdersFragment(deliveredOrdersAdapter) }
}
