/*
 * Binds both additions view models into the Dagger multibound map under their ViewModelKey class
 * keys, so each can be looked up by its class.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class AdditionsModule {

    @ViewModelKey(AdditionsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindAdditionsViewModel(viewModel: AdditionsViewModel): AdditionsViewModel

    @ViewModelKey(EditAdditionsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindEditAdditionsViewModel(viewModel: EditAdditionsViewModel): EditAdditionsViewModel
}
