/*
 * Builds a LinksViewModel from the location repository, QR controller, container repository and
 * subscription limits passed in.
 */
package com.oblania.wikimenu.features.links

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.QRController
import com.oblania.wikimenu.repository.SubscriptionLimits

class LinksFactory(
    val locationRepository: LocationRepository,
    val qrController: QRController,
    val containerRepository: ContainerRepository,
    val limits: SubscriptionLimits
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds a LinksViewModel, so because of the unchecked cast, a
     * request for any other ViewModel class fails only later, where the result is used.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return LinksViewModel(
            locationRepository, qrController, containerRepository, limits
        ) as T
    }
}
