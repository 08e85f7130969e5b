/*
 * Adds OnlineStoreViewModel to Dagger's multibound map, keyed by its class through ViewModelKey,
 * for lookup by a view-model factory.
 */
package com.oblania.wikimenu.features.online

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class OnlineStoreModule {
    @Binds
    @IntoMap
    @ViewModelKey(OnlineStoreViewModel::class)
    abstract fun bindOnlineStoreViewModel(viewModel: OnlineStoreViewModel): OnlineStoreViewModel
}
