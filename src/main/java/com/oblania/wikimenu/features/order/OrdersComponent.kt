/*
 * Dagger subcomponent, scoped to an activity and built from OrderMVModule. It supplies
 * dependencies to the order, order task, order list, edit order and clean-orders activities
 * through their matching inject methods.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.board.CleanOrdersActivity
import com.oblania.wikimenu.features.board.OrderListActivity
import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [OrderMVModule::class])
interface OrdersComponent {
    fun inject(activity: OrderActivity)
    fun inject(activity: OrderTaskActivity)
    fun inject(activity: OrderListActivity)
    fun inject(activity: EditOrderActivity)
    fun inject(activity: CleanOrdersActivity)
}
