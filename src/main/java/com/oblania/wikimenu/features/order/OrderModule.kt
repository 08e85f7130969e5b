/*
 * A Dagger module that builds an OrdersFactory from the auth, location and order repositories.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.inject.ActivityScope
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.LocationRepository
import dagger.Module
import dagger.Provides

@Module
class OrderModule {
    /**
     * ActivityScope keeps one factory for each scoped component, and Dagger injects the three
     * repositories passed in.
     */
    @ActivityScope
    @Provides
    fun providesOrdersViewModel(
        authDataRepository: AuthDataRepository,
        locationRepository: LocationRepository,
        orderRepository: OrderRepository
    ): OrdersFactory {
        return OrdersFactory(
            authDataRepository,
            locationRepository,
            orderRepository
        )
    }
}
