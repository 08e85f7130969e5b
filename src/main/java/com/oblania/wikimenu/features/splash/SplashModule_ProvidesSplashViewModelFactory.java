/*
 * Supplies a SplashFactory to Dagger by resolving four dependencies from their providers and
 * handing them to SplashModule. The four are an auth data repository, a location repository, a
 * container repository and an app preferences data source. get() pulls each value and passes it to
 * the static providesSplashViewModel. That helper calls the module and throws if it returns null.
 * Code holding resolved instances can call the helper directly and skip the providers.
 */
package com.oblania.wikimenu.features.splash;

import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidesSplashViewModelFactory implements Factory<SplashFactory> {
  /**
   * The module whose providesSplashViewModel builds the result; stored once and reused by every
   * get() call.
   */
  private final SplashModule module;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<AppPreferencesDataSource> appPreferencesDataSourceProvider;

  public SplashModule_ProvidesSplashViewModelFactory(SplashModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<AppPreferencesDataSource> appPreferencesDataSourceProvider) {
    this.module = module;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.appPreferencesDataSourceProvider = appPreferencesDataSourceProvider;
  }

  @Override
  public SplashFactory get() {
    // The four providers are queried on every call, in parameter order: auth, location, container,
    // then preferences. Whether the same instances come back depends on those providers, not on
    // this class.
    return providesSplashViewModel(module, authDataRepositoryProvider.get(), locationRepositoryProvider.get(), containerRepositoryProvider.get(), appPreferencesDataSourceProvider.get());
  }

  public static SplashModule_ProvidesSplashViewModelFactory create(SplashModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<AppPreferencesDataSource> appPreferencesDataSourceProvider) {
    // Only wires the module and providers together; nothing is resolved until get() is called.
    return new SplashModule_ProvidesSplashViewModelFactory(module, authDataRepositoryProvider, locationRepositoryProvider, containerRepositoryProvider, appPreferencesDataSourceProvider);
  }

  public static SplashFactory providesSplashViewModel(SplashModule module,
      AuthDataRepository authDataRepository, LocationRepository locationRepository,
      ContainerRepository containerRepository,
      AppPreferencesDataSource appPreferencesDataSource) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers always receive a non-null SplashFactory.
    return Preconditions.checkNotNull(module.providesSplashViewModel(authDataRepository, locationRepository, containerRepository, appPreferencesDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
