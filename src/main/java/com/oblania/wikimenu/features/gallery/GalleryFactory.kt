/*
 * Supplies GalleryViewModel instances to ViewModelProvider, which calls create when its owner
 * first asks for this view model. The factory only holds the five dependencies it receives and
 * passes them on in the same order.
 */
package com.oblania.wikimenu.features.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.GalleryRepository
import com.oblania.wikimenu.repository.SubscriptionRepository

class GalleryFactory(
    private val galleryRepository: GalleryRepository,
    private val authDataRepository: AuthDataRepository,
    private val helpController: GalleryActionHelpController,
    private val containerRepository: ContainerRepository,
    private val subscriptionRepository: SubscriptionRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GalleryViewModel(galleryRepository, authDataRepository, helpController, containerRepository, subscriptionRepository) as T
    }
}
