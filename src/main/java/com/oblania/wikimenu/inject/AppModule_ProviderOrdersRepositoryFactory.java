/*
 * Supplies the OrderRepository by resolving a LogHelper, the AuthDataRepository, an
 * OrderRemoteSource and an RtRemoteDataSource, then passing them to
 * AppModule.providerOrdersRepository. The providers are stored at construction and asked only
 * inside get(), once per call. No repository is kept, so repeated calls reach the module each
 * time, and a null result from the module becomes a NullPointerException.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.features.order.firebase.RtRemoteDataSource;
import com.oblania.wikimenu.features.order.sources.OrderRemoteSource;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.OrderRepository;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderOrdersRepositoryFactory implements Factory<OrderRepository> {
  private final AppModule module;

  private final Provider<LogHelper> logProvider;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<OrderRemoteSource> orderRemoteSourceProvider;

  // Holds the RtRemoteDataSource dependency, passed to the module as its last argument.
  private final Provider<RtRemoteDataSource> rtRemoteSourceProvider;

  public AppModule_ProviderOrdersRepositoryFactory(AppModule module,
      Provider<LogHelper> logProvider, Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<RtRemoteDataSource> rtRemoteSourceProvider) {
    this.module = module;
    this.logProvider = logProvider;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.orderRemoteSourceProvider = orderRemoteSourceProvider;
    this.rtRemoteSourceProvider = rtRemoteSourceProvider;
  }

  // The providers are asked left to right; a throw from any of them leaves the module method
  // uncalled.
  @Override
  public OrderRepository get() {
    return providerOrdersRepository(module, logProvider.get(), authDataRepositoryProvider.get(), orderRemoteSourceProvider.get(), rtRemoteSourceProvider.get());
  }

  public static AppModule_ProviderOrdersRepositoryFactory create(AppModule module,
      Provider<LogHelper> logProvider, Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<RtRemoteDataSource> rtRemoteSourceProvider) {
    return new AppModule_ProviderOrdersRepositoryFactory(module, logProvider, authDataRepositoryProvider, orderRemoteSourceProvider, rtRemoteSourceProvider);
  }

  // Accepts already resolved instances so a caller can skip the Provider layer; the null check
  // still runs.
  public static OrderRepository providerOrdersRepository(AppModule instance, LogHelper log,
      AuthDataRepository authDataRepository, OrderRemoteSource orderRemoteSource,
      RtRemoteDataSource rtRemoteSource) {
    return Preconditions.checkNotNullFromProvides(instance.providerOrdersRepository(log, authDataRepository, orderRemoteSource, rtRemoteSource));
  }
}
