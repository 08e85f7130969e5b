/*
 * Dagger module that adds OrdersListViewModel and BoardViewModel to a multibound map. Each entry
 * is keyed by its own class through ViewModelKey, and each @Binds method returns the type it
 * receives.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class BoardMVModule {

    @ViewModelKey(OrdersListViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindOrdersListViewModelViewModel(viewModel: OrdersListViewModel): OrdersListViewModel

    @ViewModelKey(BoardViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindOrdersViewModelViewModel(viewModel: BoardViewModel): BoardViewModel
}
