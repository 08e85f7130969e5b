/*
 * Dagger module that adds GalleryViewModel to the multibound map under its class key, so it can be
 * looked up by class.
 */
package com.oblania.wikimenu.features.gallery

import com.oblania.wikimenu.inject.factory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class GalleryModule {

    @Binds @IntoMap @ViewModelKey(GalleryViewModel::class)
    abstract fun bindGalleryViewModel(viewModel: GalleryViewModel) : GalleryViewModel
}
