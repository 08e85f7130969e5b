/*
 * Dagger module that puts SelfOrderViewModel into a multibound map under its class key, so a
 * factory reading that map can create it.
 */
package com.oblania.wikimenu.features.selforder

import com.oblania.wikimenu.inject.factory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SelfOrderModule {

    @Binds
    @IntoMap
    @ViewModelKey(SelfOrderViewModel::class)
    abstract fun bindSelfOrderViewModel(viewModel: SelfOrderViewModel): SelfOrderViewModel

}
