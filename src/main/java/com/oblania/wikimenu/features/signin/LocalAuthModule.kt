/*
 * Puts both sign-in view models into Dagger's multibound map, each under its own class through
 * ViewModelKey. Because these are @Binds methods, Dagger builds each view model and no bodies are
 * written here.
 */
package com.oblania.wikimenu.features.signin

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LocalAuthModule {


    @Binds
    @IntoMap
    @ViewModelKey(AuthLocalModelView::class)
    abstract fun bindAuthLocalModelView(viewModel: AuthLocalModelView): AuthLocalModelView

    @Binds
    @IntoMap
    @ViewModelKey(AuthProviderViewModel::class)
    abstract fun bindAuthProviderViewModel(viewModel: AuthProviderViewModel): AuthProviderViewModel




}
