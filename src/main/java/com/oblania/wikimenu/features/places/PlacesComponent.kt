/*
 * Activity-scoped Dagger subcomponent that injects the three place screens using the view model
 * bindings from PlacesMVModule.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.inject.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [PlacesMVModule::class])
interface PlacesComponent {
    fun inject(placesActivity: PlacesActivity)
    fun inject(editPlaceActivity: EditPlaceActivity)
    fun inject(searchAddressActivity: SearchAddressActivity)
}
