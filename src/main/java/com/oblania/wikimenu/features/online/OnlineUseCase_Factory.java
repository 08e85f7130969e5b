/*
 * Builds OnlineUseCase objects from providers of a LocationRepository, Endpoints and
 * TrackerEvents. get() asks each provider once, in that order, and hands the results to
 * newInstance, which calls the constructor. create is the static way to make the factory from
 * providers.
 */
package com.oblania.wikimenu.features.online;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.domine.Endpoints;
import com.oblania.wikimenu.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineUseCase_Factory implements Factory<OnlineUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  // Storing the providers rather than their values defers creating the dependencies until get()
  // runs.
  public OnlineUseCase_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<Endpoints> endpointsProvider, Provider<TrackerEvents> trackerEventsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.endpointsProvider = endpointsProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  @Override
  public OnlineUseCase get() {
    // Nothing here caches the result, so each get() returns a new OnlineUseCase built from freshly
    // requested values.
    return newInstance(locationRepositoryProvider.get(), endpointsProvider.get(), trackerEventsProvider.get());
  }

  public static OnlineUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider, Provider<Endpoints> endpointsProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    return new OnlineUseCase_Factory(locationRepositoryProvider, endpointsProvider, trackerEventsProvider);
  }

  public static OnlineUseCase newInstance(LocationRepository locationRepository,
      Endpoints endpoints, TrackerEvents trackerEvents) {
    return new OnlineUseCase(locationRepository, endpoints, trackerEvents);
  }
}
