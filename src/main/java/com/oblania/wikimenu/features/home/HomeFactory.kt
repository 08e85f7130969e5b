/*
 * Supplies HomeViewModel instances to ViewModelProvider from the stored repositories and the
 * LocationInfo used when no location name is available.
 */
package com.oblania.wikimenu.features.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository

class HomeFactory(
    val authDataRepository: AuthDataRepository,
    val containerRepository: ContainerRepository,
    val locationRepository: LocationRepository,
    val notLocationName: LocationInfo
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return HomeViewModel(authDataRepository, locationRepository, containerRepository, notLocationName) as T
    }

}
