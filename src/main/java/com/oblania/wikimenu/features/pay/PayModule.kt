/*
 * Registers the pay screens' view models in a Dagger map, each under a ViewModelKey of its own
 * class, so a keyed lookup can produce PayInstructionsViewModel or PaySettingsViewModel.
 */
package com.oblania.wikimenu.features.pay

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class PayModule {

    @Binds
    @IntoMap
    @ViewModelKey(PayInstructionsViewModel::class)
    abstract fun bindInstructionsViewModel(viewModel: PayInstructionsViewModel): PayInstructionsViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaySettingsViewModel::class)
    abstract fun bindPaySettingsViewModel(viewModel: PaySettingsViewModel): PaySettingsViewModel

}
