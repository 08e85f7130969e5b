/*
 * Supplies the LocationRepository by resolving nine dependencies from their providers and passing
 * them, with the module, to AppModule.providerLocationRepository. Among them are a LogHelper, the
 * AppDatabase, local and remote container and location sources, the AuthDataRepository,
 * preferences and a PaymentInfoDataSource. The constructor and create() only record the providers,
 * and get() resolves them all on each call, so no dependency is built before something asks for
 * the repository. Nothing is cached here, so any sharing of instances between calls depends on the
 * providers passed in.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.PaymentInfoDataSource;
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource;
import com.oblania.wikimenu.data.local.surces.LocationLocalDataSource;
import com.oblania.wikimenu.data.remote.ContainerRemoteDataSources;
import com.oblania.wikimenu.data.remote.RemoteLocationDataSource;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderLocationRepositoryFactory implements Factory<LocationRepository> {
  // The module instance whose method builds the repository; it is fixed at construction and read
  // on each get().
  private final AppModule module;

  // Each Provider field below is held unresolved, and its get() is called once per call of this
  // factory's get(); it is never called in the constructor.
  private final Provider<LogHelper> logProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ContainerLocalDataSource> containerLocalDataSourceProvider;

  private final Provider<RemoteLocationDataSource> remoteLocationSourceProvider;

  private final Provider<ContainerRemoteDataSources> remoteContainerSourceProvider;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<AppPreferencesDataSource> preferencesProvider;

  private final Provider<LocationLocalDataSource> locationLocalProvider;

  private final Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider;

  // No argument is checked for null here; a null provider only fails later, with a
  // NullPointerException when get() dereferences it.
  public AppModule_ProviderLocationRepositoryFactory(AppModule module,
      Provider<LogHelper> logProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<ContainerLocalDataSource> containerLocalDataSourceProvider,
      Provider<RemoteLocationDataSource> remoteLocationSourceProvider,
      Provider<ContainerRemoteDataSources> remoteContainerSourceProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<AppPreferencesDataSource> preferencesProvider,
      Provider<LocationLocalDataSource> locationLocalProvider,
      Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider) {
    this.module = module;
    this.logProvider = logProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.containerLocalDataSourceProvider = containerLocalDataSourceProvider;
    this.remoteLocationSourceProvider = remoteLocationSourceProvider;
    this.remoteContainerSourceProvider = remoteContainerSourceProvider;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.locationLocalProvider = locationLocalProvider;
    this.paymentInfoDataSourceProvider = paymentInfoDataSourceProvider;
  }

  // The nine provider calls run in the written order, from logProvider to
  // paymentInfoDataSourceProvider. A failure in any one stops the chain before the module is
  // called, so no partly built repository can escape.
  @Override
  public LocationRepository get() {
    return providerLocationRepository(module, logProvider.get(), appDatabaseProvider.get(), containerLocalDataSourceProvider.get(), remoteLocationSourceProvider.get(), remoteContainerSourceProvider.get(), authDataRepositoryProvider.get(), preferencesProvider.get(), locationLocalProvider.get(), paymentInfoDataSourceProvider.get());
  }

  // Same effect as calling the constructor; the parameter order must match it exactly, because
  // several neighbouring parameters are Provider types that the compiler tells apart only by their
  // type argument.
  public static AppModule_ProviderLocationRepositoryFactory create(AppModule module,
      Provider<LogHelper> logProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<ContainerLocalDataSource> containerLocalDataSourceProvider,
      Provider<RemoteLocationDataSource> remoteLocationSourceProvider,
      Provider<ContainerRemoteDataSources> remoteContainerSourceProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<AppPreferencesDataSource> preferencesProvider,
      Provider<LocationLocalDataSource> locationLocalProvider,
      Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider) {
    return new AppModule_ProviderLocationRepositoryFactory(module, logProvider, appDatabaseProvider, containerLocalDataSourceProvider, remoteLocationSourceProvider, remoteContainerSourceProvider, authDataRepositoryProvider, preferencesProvider, locationLocalProvider, paymentInfoDataSourceProvider);
  }

  // Callers that already hold resolved instances can build the repository through this method
  // without a Provider; a null result from the module becomes a NullPointerException here.
  public static LocationRepository providerLocationRepository(AppModule instance, LogHelper log,
      AppDatabase appDatabase, ContainerLocalDataSource containerLocalDataSource,
      RemoteLocationDataSource remoteLocationSource,
      ContainerRemoteDataSources remoteContainerSource, AuthDataRepository authDataRepository,
      AppPreferencesDataSource preferences, LocationLocalDataSource locationLocal,
      PaymentInfoDataSource paymentInfoDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providerLocationRepository(log, appDatabase, containerLocalDataSource, remoteLocationSource, remoteContainerSource, authDataRepository, preferences, locationLocal, paymentInfoDataSource));
  }
}
