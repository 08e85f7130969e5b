/*
 * Creates SelforderUseCase instances for Dagger from three Providers: location repository,
 * endpoints and tracker. Each get() resolves them and hands them to newInstance(), the only place
 * that calls the use case constructor. create() just packages the providers.
 */
package com.oblania.wikimenu.features.selforder;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.domine.Endpoints;
import com.oblania.wikimenu.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelforderUseCase_Factory implements Factory<SelforderUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  public SelforderUseCase_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<Endpoints> endpointsProvider, Provider<TrackerEvents> trackerEventsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.endpointsProvider = endpointsProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  @Override
  public SelforderUseCase get() {
    // Nothing is cached here: each call returns a new SelforderUseCase, and its dependencies are
    // whatever the providers return at that moment.
    return newInstance(locationRepositoryProvider.get(), endpointsProvider.get(), trackerEventsProvider.get());
  }

  public static SelforderUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Endpoints> endpointsProvider, Provider<TrackerEvents> trackerEventsProvider) {
    return new SelforderUseCase_Factory(locationRepositoryProvider, endpointsProvider, trackerEventsProvider);
  }

  public static SelforderUseCase newInstance(LocationRepository locationRepository,
      Endpoints endpoints, TrackerEvents trackerEvents) {
    return new SelforderUseCase(locationRepository, endpoints, trackerEvents);
  }
}
