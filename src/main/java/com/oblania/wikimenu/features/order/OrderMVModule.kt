/*
 * Dagger module that puts the order screens' three view models into a multibound map. Each binding
 * uses its own class as the ViewModelKey, so a factory can find a view model by its class.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class OrderMVModule {

    @Binds
    @IntoMap
    @ViewModelKey(OrderTaskViewModel::class)
    abstract fun bindOrderSettingsViewMode(viewModel: OrderTaskViewModel): OrderTaskViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderViewModel::class)
    abstract fun bindTicketViewMode(viewModel: OrderViewModel): OrderViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditOrderViewModel::class)
    abstract fun orderEditViewMode(viewModel: EditOrderViewModel): EditOrderViewModel
}
