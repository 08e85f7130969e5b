/*
 * Supplies the map view model, with its two dependencies constructor-injected by Dagger into the
 * factory.
 */
package com.oblania.wikimenu.features.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.oblania.wikimenu.repository.LocationRepository

import javax.inject.Inject

class MapFactory @Inject constructor(
    private val locationRepository: LocationRepository,
    private val placesHelper: PlacesHelper
) :
    ViewModelProvider.Factory {

    /**
     * Returns a MapViewModel whatever modelClass is, relying on an unchecked cast.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        return MapViewModel(locationRepository,placesHelper) as T
    }
}
