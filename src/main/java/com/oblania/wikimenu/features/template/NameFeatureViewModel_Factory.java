/*
 * Builds NameFeatureViewModel instances for Dagger from a LocationRepository and a TrackerEvents.
 * get() reads both providers, location repository first, and passes the results to newInstance,
 * which calls the view model constructor with the same argument order. create only wraps the two
 * providers in a new factory.
 */
package com.oblania.wikimenu.features.template;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NameFeatureViewModel_Factory implements Factory<NameFeatureViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  public NameFeatureViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  @Override
  public NameFeatureViewModel get() {
    return newInstance(locationRepositoryProvider.get(), trackerEventsProvider.get());
  }

  public static NameFeatureViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    return new NameFeatureViewModel_Factory(locationRepositoryProvider, trackerEventsProvider);
  }

  public static NameFeatureViewModel newInstance(LocationRepository locationRepository,
      TrackerEvents trackerEvents) {
    return new NameFeatureViewModel(locationRepository, trackerEvents);
  }
}
