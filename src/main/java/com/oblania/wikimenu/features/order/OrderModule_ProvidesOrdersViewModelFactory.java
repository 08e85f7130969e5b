/*
 * Builds an OrdersFactory by resolving an AuthDataRepository, a LocationRepository and an
 * OrderRepository and handing them to OrderModule.providesOrdersViewModel. Construction only
 * stores the module and providers. Resolution happens in get, once per call, in the order auth,
 * location, order. The static providesOrdersViewModel wraps the module call in a null check, so it
 * can be called directly with repositories that have already been resolved.
 */
package com.oblania.wikimenu.features.order;

import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvidesOrdersViewModelFactory implements Factory<OrdersFactory> {
  private final OrderModule module;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderModule_ProvidesOrdersViewModelFactory(OrderModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrdersFactory get() {
    // If a provider throws here, the providers after it are not asked and the module method is
    // never called.
    return providesOrdersViewModel(module, authDataRepositoryProvider.get(), locationRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static OrderModule_ProvidesOrdersViewModelFactory create(OrderModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderModule_ProvidesOrdersViewModelFactory(module, authDataRepositoryProvider, locationRepositoryProvider, orderRepositoryProvider);
  }

  public static OrdersFactory providesOrdersViewModel(OrderModule instance,
      AuthDataRepository authDataRepository, LocationRepository locationRepository,
      OrderRepository orderRepository) {
    // A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesOrdersViewModel(authDataRepository, locationRepository, orderRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
