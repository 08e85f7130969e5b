/*
 * Creates DeliveryFeesViewModel objects from five providers: location, auth data, team and config
 * repositories plus an event tracker. The constructor and create store the providers without
 * reading them. get resolves all five and forwards them to newInstance, which calls the
 * constructor. The parameter order is location, auth, team, tracker, config in every method, and
 * callers of create must match it.
 */
package com.oblania.wikimenu.features.location;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.ConfigRepository;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryFeesViewModel_Factory implements Factory<DeliveryFeesViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AuthDataRepository> authRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<TrackerEvents> trackerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public DeliveryFeesViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider, Provider<TrackerEvents> trackerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  // Builds a new view model on each call, reading the providers in parameter order. Nothing is
  // cached here between calls, so any sharing of repositories depends on what the providers
  // themselves return.
  @Override
  public DeliveryFeesViewModel get() {
    return newInstance(locationRepositoryProvider.get(), authRepositoryProvider.get(), teamRepositoryProvider.get(), trackerProvider.get(), configRepositoryProvider.get());
  }

  public static DeliveryFeesViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider, Provider<TrackerEvents> trackerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new DeliveryFeesViewModel_Factory(locationRepositoryProvider, authRepositoryProvider, teamRepositoryProvider, trackerProvider, configRepositoryProvider);
  }

  // Lets a caller pass resolved dependencies directly. All five must be given in the constructor's
  // order, with the tracker before the config repository.
  public static DeliveryFeesViewModel newInstance(LocationRepository locationRepository,
      AuthDataRepository authRepository, TeamRepository teamRepository, TrackerEvents tracker,
      ConfigRepository configRepository) {
    return new DeliveryFeesViewModel(locationRepository, authRepository, teamRepository, tracker, configRepository);
  }
}
