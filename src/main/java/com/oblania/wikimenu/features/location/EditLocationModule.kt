/*
 * Dagger module that creates the edit-location view model factory from the repositories, places
 * helper, endpoints and tracker that Dagger supplies as parameters.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository

import dagger.Module
import dagger.Provides

@Module
class EditLocationModule {
    /**
     * Has no scope annotation, so Dagger calls this again for each injection and every site gets
     * its own factory instance.
     */
    @Provides
    fun providesEditLocationViewModel(
        locationRepository: LocationRepository,
        authDataRepository: AuthDataRepository,
        containerRepository: ContainerRepository,
        placesHelper: PlacesHelper,endpoints: Endpoints,
        trackerEvents: TrackerEvents
    ): EditLocationFactory {
        return EditLocationFactory(
            locationRepository,
            authDataRepository,
            containerRepository,
            placesHelper,endpoints,trackerEvents
        )
    }
}
