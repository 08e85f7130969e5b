/*
 * Dagger module that adds the home, contents and info view models to a multibound map keyed by
 * their class, so whatever injects that map can look each one up by type. Every binding is
 * activity scoped, so a component of that scope reuses one instance of each.
 */
package com.oblania.wikimenu.features.home.di

import com.oblania.wikimenu.features.home.ContentsViewModel
import com.oblania.wikimenu.features.home.HomeViewModel
import com.oblania.wikimenu.features.home.InfoViewModel
import com.oblania.wikimenu.inject.ActivityScope
import com.oblania.wikimenu.inject.factory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class HomeVMModule {

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    @ActivityScope
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): HomeViewModel


    @Binds
    @IntoMap
    @ViewModelKey(ContentsViewModel::class)
    @ActivityScope
    abstract fun bindContentsViewModel(viewModel: ContentsViewModel): ContentsViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InfoViewModel::class)
    @ActivityScope
    abstract fun bindStoreViewModel(viewModel: InfoViewModel): InfoViewModel
}
