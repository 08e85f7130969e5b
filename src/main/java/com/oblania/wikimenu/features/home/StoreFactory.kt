/*
 * Supplies StoreViewModel to the viewModels delegate by passing it the four injected repositories.
 */
package com.oblania.wikimenu.features.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.StoreRepository

class StoreFactory(
    val authDataRepository: AuthDataRepository,
    val containerRepository: ContainerRepository,
    val locationRepository: LocationRepository,
    val storeRepository: StoreRepository
) : ViewModelProvider.Factory {
    /**
     * Every call builds a StoreViewModel and casts it to T, whatever modelClass asks for. The
     * constructor takes the location repository before the container one, the reverse of this
     * class's field order.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return StoreViewModel(
            authDataRepository,
            locationRepository,
            containerRepository,
            storeRepository
        ) as T
    }
}
