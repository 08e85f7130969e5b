/*
 * Supplies the home screen's list model with its four repositories. The create method ignores the
 * requested class and always builds a ListLocationsModelView, casting it unchecked to T. The
 * location repository is passed first, ahead of the menu repository, which differs from the order
 * the fields are declared in.
 */
package com.oblania.wikimenu.features.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.repository.QRController

@Suppress("UNCHECKED_CAST")
class LocationsFactory(
    val menuRepository: MenuRepository,
    val locationRepository: LocationRepository,
    val qrController: QRController,
    val containerRepository: ContainerRepository
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ListLocationsModelView(
            locationRepository,
            menuRepository,
            qrController,
            containerRepository
        ) as T
    }
}
