/*
 * Fills StoreActivity's viewModelStoreFactory and trackerEvents fields from two Providers when
 * injectMembers runs on an existing activity. Each field also has its own static setter that takes
 * a ready value.
 */
package com.oblania.wikimenu.features.home;

import com.oblania.wikimenu.analytics.TrackerEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  private final Provider<StoreFactory> viewModelStoreFactoryProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  public StoreActivity_MembersInjector(Provider<StoreFactory> viewModelStoreFactoryProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    this.viewModelStoreFactoryProvider = viewModelStoreFactoryProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  public static MembersInjector<StoreActivity> create(
      Provider<StoreFactory> viewModelStoreFactoryProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    return new StoreActivity_MembersInjector(viewModelStoreFactoryProvider, trackerEventsProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    // The factory field is set before the tracker field. If the tracker Provider throws, the
    // factory field has already been written.
    injectViewModelStoreFactory(instance, viewModelStoreFactoryProvider.get());
    injectTrackerEvents(instance, trackerEventsProvider.get());
  }

  public static void injectViewModelStoreFactory(StoreActivity instance,
      StoreFactory viewModelStoreFactory) {
    // This is a direct field write, so the field must be non-private and visible to this package.
    instance.viewModelStoreFactory = viewModelStoreFactory;
  }

  public static void injectTrackerEvents(StoreActivity instance, TrackerEvents trackerEvents) {
    instance.trackerEvents = trackerEvents;
  }
}
