/*
 * Sets the trackerEvents field of an InfoFragment through Dagger's MembersInjector; injectMembers
 * takes one TrackerEvents from the held Provider per call and assigns it, and injectTrackerEvents
 * makes the same assignment for a value given directly.
 */
package com.oblania.wikimenu.features.home;

import com.oblania.wikimenu.analytics.TrackerEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<TrackerEvents> trackerEventsProvider;

  public InfoFragment_MembersInjector(Provider<TrackerEvents> trackerEventsProvider) {
    this.trackerEventsProvider = trackerEventsProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<TrackerEvents> trackerEventsProvider) {
    return new InfoFragment_MembersInjector(trackerEventsProvider);
  }

  // A second call replaces the field with whatever the Provider returns at that time.
  @Override
  public void injectMembers(InfoFragment instance) {
    injectTrackerEvents(instance, trackerEventsProvider.get());
  }

  public static void injectTrackerEvents(InfoFragment instance, TrackerEvents trackerEvents) {
    instance.trackerEvents = trackerEvents;
  }
}
