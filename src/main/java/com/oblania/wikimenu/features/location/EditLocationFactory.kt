/*
 * Builds the edit-location view model from six collaborators held by the factory, handing each to
 * its constructor whenever a ViewModelProvider asks for an instance.
 */
package com.oblania.wikimenu.features.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository

class EditLocationFactory(
    private val locationRepository: LocationRepository,
    private val authDataRepository: AuthDataRepository,
    private val containerRepository: ContainerRepository,
    private val placesHelper: PlacesHelper,
    private val endpoints: Endpoints,
    private val trackerEvents: TrackerEvents
) :
    ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always constructs EditLocationModelView, so callers must request that
     * class or a supertype for the cast to hold.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        return EditLocationModelView(locationRepository,authDataRepository,containerRepository,placesHelper,endpoints,trackerEvents) as T
    }
}
