/*
 * Supplies the PlaceRepository by resolving a LogHelper and a PlaceRemoteDataSource and passing
 * them to AppModule.providerPlaceRepository. Both providers are asked again on each get() call,
 * and a null result becomes a NullPointerException.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.remote.PlaceRemoteDataSource;
import com.oblania.wikimenu.repository.PlaceRepository;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderPlaceRepositoryFactory implements Factory<PlaceRepository> {
  private final AppModule module;

  private final Provider<LogHelper> logProvider;

  private final Provider<PlaceRemoteDataSource> remoteDataProvider;

  public AppModule_ProviderPlaceRepositoryFactory(AppModule module,
      Provider<LogHelper> logProvider, Provider<PlaceRemoteDataSource> remoteDataProvider) {
    this.module = module;
    this.logProvider = logProvider;
    this.remoteDataProvider = remoteDataProvider;
  }

  // The log is resolved before the remote source; nothing is stored between calls.
  @Override
  public PlaceRepository get() {
    return providerPlaceRepository(module, logProvider.get(), remoteDataProvider.get());
  }

  public static AppModule_ProviderPlaceRepositoryFactory create(AppModule module,
      Provider<LogHelper> logProvider, Provider<PlaceRemoteDataSource> remoteDataProvider) {
    return new AppModule_ProviderPlaceRepositoryFactory(module, logProvider, remoteDataProvider);
  }

  // Direct path for callers that already hold both dependencies; the null check still applies.
  public static PlaceRepository providerPlaceRepository(AppModule instance, LogHelper log,
      PlaceRemoteDataSource remoteData) {
    return Preconditions.checkNotNullFromProvides(instance.providerPlaceRepository(log, remoteData));
  }
}
