/*
 * Builds RoleSettingsViewModel objects for Dagger from four Providers: auth data repository, team
 * repository, notification repository and permission checker. get() resolves all four and passes
 * them, in that order, to newInstance(), which calls the view model constructor. create() only
 * wraps the providers in a new factory. The same CheckStatusPermissions provider type also feeds
 * RoleSettingsActivity's injector, but whether both get one shared instance depends on how that
 * provider is bound.
 */
package com.oblania.wikimenu.features.settingsrole;

import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.NotifyRepository;
import com.oblania.wikimenu.repository.TeamRepository;
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoleSettingsViewModel_Factory implements Factory<RoleSettingsViewModel> {
  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<NotifyRepository> notifyRepositoryProvider;

  private final Provider<CheckStatusPermissions> checkPermissionsProvider;

  public RoleSettingsViewModel_Factory(Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.notifyRepositoryProvider = notifyRepositoryProvider;
    this.checkPermissionsProvider = checkPermissionsProvider;
  }

  @Override
  public RoleSettingsViewModel get() {
    // Providers are queried left to right on every call, so if one of them fails, construction
    // stops before the view model exists.
    return newInstance(authDataRepositoryProvider.get(), teamRepositoryProvider.get(), notifyRepositoryProvider.get(), checkPermissionsProvider.get());
  }

  public static RoleSettingsViewModel_Factory create(
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    return new RoleSettingsViewModel_Factory(authDataRepositoryProvider, teamRepositoryProvider, notifyRepositoryProvider, checkPermissionsProvider);
  }

  // Static entry point for callers that already have the four dependencies and need no providers.
  public static RoleSettingsViewModel newInstance(AuthDataRepository authDataRepository,
      TeamRepository teamRepository, NotifyRepository notifyRepository,
      CheckStatusPermissions checkPermissions) {
    return new RoleSettingsViewModel(authDataRepository, teamRepository, notifyRepository, checkPermissions);
  }
}
