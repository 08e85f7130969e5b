/*
 * Produces a TeamRepository from a LogHelper, an AuthDataRepository, a TeamRemoteDataSource and a
 * RemoteLocationDataSource through AppModule.providerTeamRepository. create only stores the four
 * providers. get() resolves them in the order log, auth data, team remote, remote location, and
 * passes the instances to the static providerTeamRepository, which calls the module and throws on
 * a null result.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.remote.RemoteLocationDataSource;
import com.oblania.wikimenu.data.remote.TeamRemoteDataSource;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.TeamRepository;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderTeamRepositoryFactory implements Factory<TeamRepository> {
  private final AppModule module;

  // Supplies the LogHelper handed to the team repository; the same type is what DaggerApp's
  // members injector writes into the application.
  private final Provider<LogHelper> logProvider;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<TeamRemoteDataSource> remoteDataProvider;

  private final Provider<RemoteLocationDataSource> remoteLocationProvider;

  public AppModule_ProviderTeamRepositoryFactory(AppModule module, Provider<LogHelper> logProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<TeamRemoteDataSource> remoteDataProvider,
      Provider<RemoteLocationDataSource> remoteLocationProvider) {
    this.module = module;
    this.logProvider = logProvider;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.remoteDataProvider = remoteDataProvider;
    this.remoteLocationProvider = remoteLocationProvider;
  }

  @Override
  public TeamRepository get() {
    // Each call resolves all four providers anew, in argument order. A failure in one aborts
    // before the later providers are asked and before the module runs.
    return providerTeamRepository(module, logProvider.get(), authDataRepositoryProvider.get(), remoteDataProvider.get(), remoteLocationProvider.get());
  }

  public static AppModule_ProviderTeamRepositoryFactory create(AppModule module,
      Provider<LogHelper> logProvider, Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<TeamRemoteDataSource> remoteDataProvider,
      Provider<RemoteLocationDataSource> remoteLocationProvider) {
    return new AppModule_ProviderTeamRepositoryFactory(module, logProvider, authDataRepositoryProvider, remoteDataProvider, remoteLocationProvider);
  }

  public static TeamRepository providerTeamRepository(AppModule instance, LogHelper log,
      AuthDataRepository authDataRepository, TeamRemoteDataSource remoteData,
      RemoteLocationDataSource remoteLocation) {
    // A null result from the module raises NullPointerException here, so callers never see a null
    // TeamRepository.
    return Preconditions.checkNotNullFromProvides(instance.providerTeamRepository(log, authDataRepository, remoteData, remoteLocation));
  }
}
