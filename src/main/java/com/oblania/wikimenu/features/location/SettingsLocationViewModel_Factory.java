/*
 * Builds SettingsLocationViewModel objects from providers of location, auth data, team and config
 * repositories. The constructor and create store the four providers without reading them. get asks
 * each one for a value and passes the results to newInstance, which calls the view-model
 * constructor in the same order. Unlike the delivery-fees factory, no tracker is involved.
 */
package com.oblania.wikimenu.features.location;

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
public final class SettingsLocationViewModel_Factory implements Factory<SettingsLocationViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public SettingsLocationViewModel_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  // Creates a new view model on each call. Nothing is kept here between calls, so whether
  // repositories are shared depends on what the providers return.
  @Override
  public SettingsLocationViewModel get() {
    return newInstance(locationRepositoryProvider.get(), authDataRepositoryProvider.get(), teamRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static SettingsLocationViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new SettingsLocationViewModel_Factory(locationRepositoryProvider, authDataRepositoryProvider, teamRepositoryProvider, configRepositoryProvider);
  }

  // For callers that already hold resolved repositories. The argument order is location, auth
  // data, team, config, matching the constructor.
  public static SettingsLocationViewModel newInstance(LocationRepository locationRepository,
      AuthDataRepository authDataRepository, TeamRepository teamRepository,
      ConfigRepository configRepository) {
    return new SettingsLocationViewModel(locationRepository, authDataRepository, teamRepository, configRepository);
  }
}
