/*
 * Supplies an AuthProviderFactory to Dagger by taking an auth data repository, a sync controller
 * and a tracker from their providers and handing them to the LocalAuthModule method. Both the
 * instance path through get() and the static helper end in the same null-checked module call.
 */
package com.oblania.wikimenu.features.signin;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.SyncController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalAuthModule_ProvidesAuthProviderViewModelFactory implements Factory<AuthProviderFactory> {
  /**
   * The module whose providesAuthProviderViewModel method builds the result; each get() call goes
   * through this one instance.
   */
  private final LocalAuthModule module;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<TrackerEvents> trackerProvider;

  public LocalAuthModule_ProvidesAuthProviderViewModelFactory(LocalAuthModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<SyncController> syncControllerProvider, Provider<TrackerEvents> trackerProvider) {
    this.module = module;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.syncControllerProvider = syncControllerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AuthProviderFactory get() {
    // Nothing is cached here, so every call asks all three providers again, in argument order:
    // repository, sync controller, then tracker.
    return providesAuthProviderViewModel(module, authDataRepositoryProvider.get(), syncControllerProvider.get(), trackerProvider.get());
  }

  public static LocalAuthModule_ProvidesAuthProviderViewModelFactory create(LocalAuthModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<SyncController> syncControllerProvider, Provider<TrackerEvents> trackerProvider) {
    // Only stores the module and providers, so no dependency is resolved until get() is called.
    return new LocalAuthModule_ProvidesAuthProviderViewModelFactory(module, authDataRepositoryProvider, syncControllerProvider, trackerProvider);
  }

  public static AuthProviderFactory providesAuthProviderViewModel(LocalAuthModule module,
      AuthDataRepository authDataRepository, SyncController syncController,
      TrackerEvents tracker) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNull(module.providesAuthProviderViewModel(authDataRepository, syncController, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
