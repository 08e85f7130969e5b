/*
 * Builds InviteMemberViewModel instances from four dependencies held as providers. The providers
 * are stored once at construction. Every get call pulls one value from each, in the order team,
 * location, tracker, config, and passes them to newInstance, which calls the constructor.
 * newInstance is static, so a caller holding ready objects can use it without the providers.
 */
package com.oblania.wikimenu.features.location.team;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.repository.ConfigRepository;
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
public final class InviteMemberViewModel_Factory implements Factory<InviteMemberViewModel> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public InviteMemberViewModel_Factory(Provider<TeamRepository> teamRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.trackerEventsProvider = trackerEventsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public InviteMemberViewModel get() {
    // Providers are read on every call rather than cached here, so whether two view models share a
    // repository depends on how each provider is scoped.
    return newInstance(teamRepositoryProvider.get(), locationRepositoryProvider.get(), trackerEventsProvider.get(), configRepositoryProvider.get());
  }

  public static InviteMemberViewModel_Factory create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new InviteMemberViewModel_Factory(teamRepositoryProvider, locationRepositoryProvider, trackerEventsProvider, configRepositoryProvider);
  }

  public static InviteMemberViewModel newInstance(TeamRepository teamRepository,
      LocationRepository locationRepository, TrackerEvents trackerEvents,
      ConfigRepository configRepository) {
    // Argument order must match the InviteMemberViewModel constructor; the team repository comes
    // first here, unlike in TeamMembersViewModel_Factory.
    return new InviteMemberViewModel(teamRepository, locationRepository, trackerEvents, configRepository);
  }
}
