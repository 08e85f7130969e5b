/*
 * Dagger module that binds each of the three places view models into a multibound map under its
 * own class key, so each one can be looked up by its class.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.inject.factory.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class PlacesMVModule {

    @Binds
    @IntoMap
    @ViewModelKey(PlacesViewModel::class)
    abstract fun bindPlacesViewModel(viewModel: PlacesViewModel): PlacesViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditPlaceViewModel::class)
    abstract fun bindEditPlaceViewModel(viewModel: EditPlaceViewModel): EditPlaceViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchAddressViewModel::class)
    abstract fun bindMapPlaceViewModel(viewModel: SearchAddressViewModel): SearchAddressViewModel
}
