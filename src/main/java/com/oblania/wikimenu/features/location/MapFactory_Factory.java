/*
 * Builds a MapFactory by calling its constructor with a LocationRepository and a PlacesHelper
 * taken from providers. get() fetches both values and delegates to newInstance, which callers can
 * also use directly when they already hold the values.
 */
package com.oblania.wikimenu.features.location;

import com.oblania.wikimenu.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapFactory_Factory implements Factory<MapFactory> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PlacesHelper> placesHelperProvider;

  public MapFactory_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<PlacesHelper> placesHelperProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.placesHelperProvider = placesHelperProvider;
  }

  @Override
  public MapFactory get() {
    // Both values are fetched again on every call, so each get() returns a new MapFactory.
    return newInstance(locationRepositoryProvider.get(), placesHelperProvider.get());
  }

  public static MapFactory_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PlacesHelper> placesHelperProvider) {
    return new MapFactory_Factory(locationRepositoryProvider, placesHelperProvider);
  }

  /**
   * No null check is needed here, because a constructor call cannot yield null.
   */
  public static MapFactory newInstance(LocationRepository locationRepository,
      PlacesHelper placesHelper) {
    return new MapFactory(locationRepository, placesHelper);
  }
}
