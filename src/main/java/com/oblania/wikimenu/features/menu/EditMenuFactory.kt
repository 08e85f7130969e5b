/*
 * Builds the menu-editing view model on request from a ViewModelProvider, passing it the
 * repositories, help and tracking services given to this factory.
 */
package com.oblania.wikimenu.features.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.oblania.wikimenu.analytics.Reviewer
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.repository.QRController
import com.oblania.wikimenu.repository.SubscriptionLimits

class EditMenuFactory(
    private val menuRepository: MenuRepository,
    private val containerRepository: ContainerRepository,
    private val locationRepository: LocationRepository,
    private val helpController: MenuHelpController,
    private val qrController: QRController,
    private val subscriptionLimits: SubscriptionLimits,
    private val trackerEvents: TrackerEvents,
    private val reviewer: Reviewer
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a MenuEditModelView; the cast to T is unchecked, so
     * asking for another class fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call gets a new MenuActionsController, while the other dependencies are the same
        // instances shared by every view model this factory creates.
        return MenuEditModelView(
            menuRepository = menuRepository,
            containerRepository = containerRepository,
            locationRepository = locationRepository,
            helpController = helpController,
            menuActions = MenuActionsController(),
            subscriptionLimits = subscriptionLimits,
            trackerEvents = trackerEvents,
            reviewer = reviewer
        ) as T
    }
}
