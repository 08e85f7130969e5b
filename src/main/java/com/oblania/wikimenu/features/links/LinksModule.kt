/*
 * Dagger module that adds LinksViewModel to the multibound view model map, keyed by its class
 * through ViewModelKey.
 */
package com.oblania.wikimenu.features.links

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LinksModule {

    @Binds
    @IntoMap
    @ViewModelKey(LinksViewModel::class)
    abstract fun bindLinksViewModel(viewModel: LinksViewModel): LinksViewModel
}
