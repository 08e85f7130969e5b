/*
 * Dagger module that binds VariantViewModel into a map keyed by its class through ViewModelKey.
 */
package com.oblania.wikimenu.features.variant

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class VariantModule() {

    @ViewModelKey(VariantViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindVariantViewModel(viewModel: VariantViewModel): VariantViewModel

}
