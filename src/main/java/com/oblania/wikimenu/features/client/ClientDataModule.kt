/*
 * Registers ClientSettingsViewModel with Dagger by contributing the injected instance into the
 * view-model map under its class key.
 */
package com.oblania.wikimenu.features.client

import com.oblania.wikimenu.inject.factory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ClientDataModule {
    @Binds
    @IntoMap
    @ViewModelKey(ClientSettingsViewModel::class)
    abstract fun bindClientDataViewModel(settingsViewModel: ClientSettingsViewModel): ClientSettingsViewModel
}
