/*
 * Builds OnlineStoreViewModel instances from providers of its six dependencies. The factory holds
 * the providers, not the values. Each get() call pulls a value from every provider in constructor
 * order and passes them to newInstance, which calls the constructor directly. Whether those values
 * are shared or new on each call depends on how the providers are bound, not on this class. create
 * and newInstance are static entry points: create wraps providers, and newInstance skips them when
 * the dependencies are already at hand.
 */
package com.oblania.wikimenu.features.online;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.domine.Endpoints;
import com.oblania.wikimenu.domine.locale.LocationProvider;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineStoreViewModel_Factory implements Factory<OnlineStoreViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  // Named locationProvider without the Provider suffix, yet like the other fields it supplies a
  // LocationProvider instance on demand.
  private final Provider<LocationProvider> locationProvider;

  private final Provider<OnlineUseCase> onlineUseCaseProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  public OnlineStoreViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<LocationProvider> locationProvider, Provider<OnlineUseCase> onlineUseCaseProvider,
      Provider<Endpoints> endpointsProvider, Provider<TrackerEvents> trackerEventsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.locationProvider = locationProvider;
    this.onlineUseCaseProvider = onlineUseCaseProvider;
    this.endpointsProvider = endpointsProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  @Override
  public OnlineStoreViewModel get() {
    // Providers are read in parameter order. If one throws, construction stops before the view
    // model exists and the remaining providers are not asked.
    return newInstance(locationRepositoryProvider.get(), subscriptionRepositoryProvider.get(), locationProvider.get(), onlineUseCaseProvider.get(), endpointsProvider.get(), trackerEventsProvider.get());
  }

  public static OnlineStoreViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<LocationProvider> locationProvider, Provider<OnlineUseCase> onlineUseCaseProvider,
      Provider<Endpoints> endpointsProvider, Provider<TrackerEvents> trackerEventsProvider) {
    return new OnlineStoreViewModel_Factory(locationRepositoryProvider, subscriptionRepositoryProvider, locationProvider, onlineUseCaseProvider, endpointsProvider, trackerEventsProvider);
  }

  public static OnlineStoreViewModel newInstance(LocationRepository locationRepository,
      SubscriptionRepository subscriptionRepository, LocationProvider locationProvider,
      OnlineUseCase onlineUseCase, Endpoints endpoints, TrackerEvents trackerEvents) {
    return new OnlineStoreViewModel(locationRepository, subscriptionRepository, locationProvider, onlineUseCase, endpoints, trackerEvents);
  }
}
