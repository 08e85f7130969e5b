/*
 * Builds InviteWhatsAppViewModel instances from five providers: team, auth data, location, tracker
 * events and config. The constructor only stores the providers. Each get call reads each provider
 * once, in that order, and forwards the values to newInstance, which calls the view model
 * constructor. create and the constructor both yield a factory, and newInstance can be used on its
 * own with objects already in hand.
 */
package com.oblania.wikimenu.features.location.team;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.repository.AuthDataRepository;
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
public final class InviteWhatsAppViewModel_Factory implements Factory<InviteWhatsAppViewModel> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  // The auth data repository is the only dependency here that InviteMemberViewModel_Factory does
  // not also take.
  private final Provider<AuthDataRepository> authRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public InviteWhatsAppViewModel_Factory(Provider<TeamRepository> teamRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.trackerEventsProvider = trackerEventsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public InviteWhatsAppViewModel get() {
    // No result is kept between calls, so each get yields a new view model; the repositories it
    // receives are whatever the providers return at that moment.
    return newInstance(teamRepositoryProvider.get(), authRepositoryProvider.get(), locationRepositoryProvider.get(), trackerEventsProvider.get(), configRepositoryProvider.get());
  }

  public static InviteWhatsAppViewModel_Factory create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new InviteWhatsAppViewModel_Factory(teamRepositoryProvider, authRepositoryProvider, locationRepositoryProvider, trackerEventsProvider, configRepositoryProvider);
  }

  public static InviteWhatsAppViewModel newInstance(TeamRepository teamRepository,
      AuthDataRepository authRepository, LocationRepository locationRepository,
      TrackerEvents trackerEvents, ConfigRepository configRepository) {
    // Parameter order must track the constructor exactly, with the auth repository second.
    return new InviteWhatsAppViewModel(teamRepository, authRepository, locationRepository, trackerEvents, configRepository);
  }
}
