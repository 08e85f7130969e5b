/*
 * Supplies the lifecycle ViewModelProvider with a banner editing view model built from the
 * repositories, help actions and subscription limits passed to this factory.
 */
package com.oblania.wikimenu.features.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.SubscriptionLimits

class EditBannerFactory(
    private val containerRepository: ContainerRepository,
    private val locationRepository: LocationRepository,
    private val bannerHelpActions: BannerHelpActions,
    private val subscriptionLimits: SubscriptionLimits
) :
    ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds an EditBannerModelView with a new
     * BannerActionController on each call, then casts it unchecked to the requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return EditBannerModelView(
            containerRepository,
            locationRepository,
            bannerHelpActions,
            BannerActionController(),
            subscriptionLimits
        ) as T
    }
}
