/*
 * Builds TeamMembersViewModel instances from location, team and tracker event providers. Each get
 * reads all three providers once and hands the values to newInstance, which invokes the
 * constructor. create and the public constructor both just store the providers.
 */
package com.oblania.wikimenu.features.location.team;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TeamMembersViewModel_Factory implements Factory<TeamMembersViewModel> {
  // Location comes first in this factory, the reverse of the team-then-location order used by the
  // invite view model factories.
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  public TeamMembersViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  @Override
  public TeamMembersViewModel get() {
    // A new view model is built on every call; nothing is cached in the factory.
    return newInstance(locationRepositoryProvider.get(), teamRepositoryProvider.get(), trackerEventsProvider.get());
  }

  public static TeamMembersViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    return new TeamMembersViewModel_Factory(locationRepositoryProvider, teamRepositoryProvider, trackerEventsProvider);
  }

  public static TeamMembersViewModel newInstance(LocationRepository locationRepository,
      TeamRepository teamRepository, TrackerEvents trackerEvents) {
    // Arguments go to the constructor by position, so they must stay in location, team, tracker
    // order.
    return new TeamMembersViewModel(locationRepository, teamRepository, trackerEvents);
  }
}
