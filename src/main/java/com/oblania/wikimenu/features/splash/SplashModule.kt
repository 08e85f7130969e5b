/*
 * Registers SplashViewModel in a Dagger multibinding map keyed by its class, so it can be looked
 * up from the injected map.
 */
package com.oblania.wikimenu.features.splash

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class SplashModule {

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): SplashViewModel

}
