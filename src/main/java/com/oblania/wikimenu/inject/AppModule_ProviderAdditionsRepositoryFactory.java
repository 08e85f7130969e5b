/*
 * Supplies the AdditionsRepository binding declared by AppModule. get() resolves seven
 * dependencies from their providers: the log helper, the remote and local container and location
 * sources, Gson and the auth data repository. It passes them with the module to
 * providerAdditionsRepository, which calls the module method of the same name and rejects a null
 * result. The module is held directly rather than through a provider, so every repository this
 * factory builds comes from the same AppModule object.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource;
import com.oblania.wikimenu.data.local.surces.LocationLocalDataSource;
import com.oblania.wikimenu.data.remote.ContainerRemoteDataSources;
import com.oblania.wikimenu.data.remote.RemoteLocationDataSource;
import com.oblania.wikimenu.repository.AdditionsRepository;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.ui.LogHelper;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderAdditionsRepositoryFactory implements Factory<AdditionsRepository> {
  // This is the module whose providerAdditionsRepository method does the actual construction. It
  // is set once in the constructor and never replaced.
  private final AppModule module;

  private final Provider<LogHelper> logProvider;

  private final Provider<ContainerRemoteDataSources> containerDataSourcesProvider;

  private final Provider<RemoteLocationDataSource> remoteLocationSourceProvider;

  private final Provider<LocationLocalDataSource> locationLocalProvider;

  private final Provider<ContainerLocalDataSource> localContainerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  public AppModule_ProviderAdditionsRepositoryFactory(AppModule module,
      Provider<LogHelper> logProvider,
      Provider<ContainerRemoteDataSources> containerDataSourcesProvider,
      Provider<RemoteLocationDataSource> remoteLocationSourceProvider,
      Provider<LocationLocalDataSource> locationLocalProvider,
      Provider<ContainerLocalDataSource> localContainerProvider, Provider<Gson> gsonProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider) {
    this.module = module;
    this.logProvider = logProvider;
    this.containerDataSourcesProvider = containerDataSourcesProvider;
    this.remoteLocationSourceProvider = remoteLocationSourceProvider;
    this.locationLocalProvider = locationLocalProvider;
    this.localContainerProvider = localContainerProvider;
    this.gsonProvider = gsonProvider;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
  }

  @Override
  public AdditionsRepository get() {
    return providerAdditionsRepository(module, logProvider.get(), containerDataSourcesProvider.get(), remoteLocationSourceProvider.get(), locationLocalProvider.get(), localContainerProvider.get(), gsonProvider.get(), authDataRepositoryProvider.get());
  }

  // create only stores the providers, and no dependency is resolved until get() runs.
  public static AppModule_ProviderAdditionsRepositoryFactory create(AppModule module,
      Provider<LogHelper> logProvider,
      Provider<ContainerRemoteDataSources> containerDataSourcesProvider,
      Provider<RemoteLocationDataSource> remoteLocationSourceProvider,
      Provider<LocationLocalDataSource> locationLocalProvider,
      Provider<ContainerLocalDataSource> localContainerProvider, Provider<Gson> gsonProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider) {
    return new AppModule_ProviderAdditionsRepositoryFactory(module, logProvider, containerDataSourcesProvider, remoteLocationSourceProvider, locationLocalProvider, localContainerProvider, gsonProvider, authDataRepositoryProvider);
  }

  // Callers that already hold every dependency can use this without a factory instance.
  public static AdditionsRepository providerAdditionsRepository(AppModule instance, LogHelper log,
      ContainerRemoteDataSources containerDataSources,
      RemoteLocationDataSource remoteLocationSource, LocationLocalDataSource locationLocal,
      ContainerLocalDataSource localContainer, Gson gson, AuthDataRepository authDataRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providerAdditionsRepository(log, containerDataSources, remoteLocationSource, locationLocal, localContainer, gson, authDataRepository));
  }
}
