/*
 * Supplies an AuthLocalFactory to Dagger from the same three dependencies as the auth provider
 * factory: a repository, a sync controller and a tracker. get() resolves them and routes them
 * through the static helper, which calls LocalAuthModule and rejects a null result.
 */
package com.oblania.wikimenu.features.signin;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.SyncController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalAuthModule_ProvidesLocalAuthViewModelFactory implements Factory<AuthLocalFactory> {
  /**
   * Module instance that get() passes to providesLocalAuthViewModel; the module method does the
   * actual building.
   */
  private final LocalAuthModule module;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<TrackerEvents> trackerProvider;

  public LocalAuthModule_ProvidesLocalAuthViewModelFactory(LocalAuthModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<SyncController> syncControllerProvider, Provider<TrackerEvents> trackerProvider) {
    this.module = module;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.syncControllerProvider = syncControllerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AuthLocalFactory get() {
    // Each call resolves fresh values from all three providers, left to right, and keeps no
    // reference to the result.
    return providesLocalAuthViewModel(module, authDataRepositoryProvider.get(), syncControllerProvider.get(), trackerProvider.get());
  }

  public static LocalAuthModule_ProvidesLocalAuthViewModelFactory create(LocalAuthModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<SyncController> syncControllerProvider, Provider<TrackerEvents> trackerProvider) {
    return new LocalAuthModule_ProvidesLocalAuthViewModelFactory(module, authDataRepositoryProvider, syncControllerProvider, trackerProvider);
  }

  public static AuthLocalFactory providesLocalAuthViewModel(LocalAuthModule module,
      AuthDataRepository authDataRepository, SyncController syncController,
      TrackerEvents tracker) {
    // A null from the module method is turned into a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(module.providesLocalAuthViewModel(authDataRepository, syncController, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
