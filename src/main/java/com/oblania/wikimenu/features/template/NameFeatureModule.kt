/*
 * Dagger module that puts NameFeatureViewModel into a map multibinding, keyed by its class through
 * ViewModelKey.
 */
package com.oblania.wikimenu.features.template

import com.oblania.wikimenu.inject.factory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class NameFeatureModule {

    @Binds
    @IntoMap
    @ViewModelKey(NameFeatureViewModel::class)
    abstract fun bindNameFeatureViewModel(viewModel: NameFeatureViewModel): NameFeatureViewModel

}
