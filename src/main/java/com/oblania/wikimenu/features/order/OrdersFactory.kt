/*
 * Builds an OrdersViewModel for ViewModelProvider, handing it the auth, location and order
 * repositories given to the factory.
 */
package com.oblania.wikimenu.features.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.LocationRepository

class OrdersFactory(
    private val authDataRepository: AuthDataRepository,
    private val locationRepository: LocationRepository,
    private val orderRepository: OrderRepository,
): ViewModelProvider.Factory {
    override fun <T: ViewModel>create(modelClass: Class<T>): T{
        // modelClass is not checked: any request yields an OrdersViewModel, cast unchecked to T.
        return OrdersViewModel(authDataRepository, locationRepository, orderRepository) as T
    }
}
