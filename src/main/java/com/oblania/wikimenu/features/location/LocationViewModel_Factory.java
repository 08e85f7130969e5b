/*
 * Makes LocationViewModel instances from a location repository, an auth data repository, a
 * location provider and an event tracker, each supplied through a Provider. create and the
 * constructor only store the providers. get resolves all four and passes the values to
 * newInstance, which calls the constructor.
 */
package com.oblania.wikimenu.features.location;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.domine.locale.LocationProvider;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AuthDataRepository> authRepositoryProvider;

  // Unlike the other fields, the name has no Provider suffix, but it still holds a Provider
  // wrapping a LocationProvider. get must be called on it to reach the object.
  private final Provider<LocationProvider> locationProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  public LocationViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.locationProvider = locationProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  // Creates a new object on each call, resolving the dependencies in parameter order.
  @Override
  public LocationViewModel get() {
    return newInstance(locationRepositoryProvider.get(), authRepositoryProvider.get(), locationProvider.get(), trackerEventsProvider.get());
  }

  public static LocationViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    return new LocationViewModel_Factory(locationRepositoryProvider, authRepositoryProvider, locationProvider, trackerEventsProvider);
  }

  // For callers that already hold all four dependencies. The argument order must follow the
  // LocationViewModel constructor.
  public static LocationViewModel newInstance(LocationRepository locationRepository,
      AuthDataRepository authRepository, LocationProvider locationProvider,
      TrackerEvents trackerEvents) {
    return new LocationViewModel(locationRepository, authRepository, locationProvider, trackerEvents);
  }
}
