/*
 * Builds TakeOrderViewModel directly through its constructor, with no module, from an auth data
 * repository and a location repository, each held as a Provider.
 */
package com.oblania.wikimenu.features.home;

import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeOrderViewModel_Factory implements Factory<TakeOrderViewModel> {
  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public TakeOrderViewModel_Factory(Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public TakeOrderViewModel get() {
    // Each call reads both Providers, auth first, and builds a new TakeOrderViewModel.
    return newInstance(authDataRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static TakeOrderViewModel_Factory create(
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new TakeOrderViewModel_Factory(authDataRepositoryProvider, locationRepositoryProvider);
  }

  /**
   * No null check is needed because a constructor call cannot yield null. Callers that already
   * hold both repositories can build the view model here without Providers.
   */
  public static TakeOrderViewModel newInstance(AuthDataRepository authDataRepository,
      LocationRepository locationRepository) {
    return new TakeOrderViewModel(authDataRepository, locationRepository);
  }
}
