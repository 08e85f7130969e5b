/*
 * Assembles a BillsRepository from ten dependencies by passing them to
 * AppModule.providerStoreRepository: the local container, app user and location sources, the
 * remote user source, AppInfo, a BillsDataSource, the QueryGooglePurchases and
 * QueryGoogleProductsDetails objects, FeaturesDatasource and TrackerEvents. The constructor and
 * create only store providers, and nothing is resolved until get(). get() then asks each provider
 * once and passes the instances through the static providerStoreRepository, which calls the module
 * and refuses a null result. The module method is named providerStoreRepository while the produced
 * type is BillsRepository, so searching by one name will not find the other.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.data.local.surces.AppUserLocalDataSource;
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource;
import com.oblania.wikimenu.data.local.surces.LocationLocalDataSource;
import com.oblania.wikimenu.data.remote.UserRemoteDataSource;
import com.oblania.wikimenu.domine.bills.BillsDataSource;
import com.oblania.wikimenu.domine.bills.QueryGoogleProductsDetails;
import com.oblania.wikimenu.domine.bills.QueryGooglePurchases;
import com.oblania.wikimenu.features.bills.FeaturesDatasource;
import com.oblania.wikimenu.repository.BillsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderStoreRepositoryFactory implements Factory<BillsRepository> {
  // The module whose providerStoreRepository method receives all ten instances and builds the
  // repository.
  private final AppModule module;

  private final Provider<ContainerLocalDataSource> localContainerProvider;

  private final Provider<AppUserLocalDataSource> localAppUserProvider;

  private final Provider<UserRemoteDataSource> remoteUserProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<BillsDataSource> billDataSourceProvider;

  private final Provider<QueryGooglePurchases> purchasesProvider;

  private final Provider<QueryGoogleProductsDetails> productsDetailsProvider;

  private final Provider<FeaturesDatasource> featuresProvider;

  private final Provider<LocationLocalDataSource> locationLocalProvider;

  private final Provider<TrackerEvents> eventsProvider;

  // Every provider parameter has a distinct type argument, so passing two of them in swapped
  // positions fails to compile rather than silently mixing dependencies.
  public AppModule_ProviderStoreRepositoryFactory(AppModule module,
      Provider<ContainerLocalDataSource> localContainerProvider,
      Provider<AppUserLocalDataSource> localAppUserProvider,
      Provider<UserRemoteDataSource> remoteUserProvider, Provider<AppInfo> appInfoProvider,
      Provider<BillsDataSource> billDataSourceProvider,
      Provider<QueryGooglePurchases> purchasesProvider,
      Provider<QueryGoogleProductsDetails> productsDetailsProvider,
      Provider<FeaturesDatasource> featuresProvider,
      Provider<LocationLocalDataSource> locationLocalProvider,
      Provider<TrackerEvents> eventsProvider) {
    this.module = module;
    this.localContainerProvider = localContainerProvider;
    this.localAppUserProvider = localAppUserProvider;
    this.remoteUserProvider = remoteUserProvider;
    this.appInfoProvider = appInfoProvider;
    this.billDataSourceProvider = billDataSourceProvider;
    this.purchasesProvider = purchasesProvider;
    this.productsDetailsProvider = productsDetailsProvider;
    this.featuresProvider = featuresProvider;
    this.locationLocalProvider = locationLocalProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public BillsRepository get() {
    // All ten providers are resolved here on every call, left to right in parameter order, from
    // the container source through to the events tracker. An exception from any provider stops the
    // call before later providers are asked and before the module runs.
    return providerStoreRepository(module, localContainerProvider.get(), localAppUserProvider.get(), remoteUserProvider.get(), appInfoProvider.get(), billDataSourceProvider.get(), purchasesProvider.get(), productsDetailsProvider.get(), featuresProvider.get(), locationLocalProvider.get(), eventsProvider.get());
  }

  public static AppModule_ProviderStoreRepositoryFactory create(AppModule module,
      Provider<ContainerLocalDataSource> localContainerProvider,
      Provider<AppUserLocalDataSource> localAppUserProvider,
      Provider<UserRemoteDataSource> remoteUserProvider, Provider<AppInfo> appInfoProvider,
      Provider<BillsDataSource> billDataSourceProvider,
      Provider<QueryGooglePurchases> purchasesProvider,
      Provider<QueryGoogleProductsDetails> productsDetailsProvider,
      Provider<FeaturesDatasource> featuresProvider,
      Provider<LocationLocalDataSource> locationLocalProvider,
      Provider<TrackerEvents> eventsProvider) {
    // create does no more than the constructor; it gives callers a static way to obtain the
    // factory from the same eleven arguments.
    return new AppModule_ProviderStoreRepositoryFactory(module, localContainerProvider, localAppUserProvider, remoteUserProvider, appInfoProvider, billDataSourceProvider, purchasesProvider, productsDetailsProvider, featuresProvider, locationLocalProvider, eventsProvider);
  }

  public static BillsRepository providerStoreRepository(AppModule instance,
      ContainerLocalDataSource localContainer, AppUserLocalDataSource localAppUser,
      UserRemoteDataSource remoteUser, AppInfo appInfo, BillsDataSource billDataSource,
      QueryGooglePurchases purchases, QueryGoogleProductsDetails productsDetails,
      FeaturesDatasource features, LocationLocalDataSource locationLocal, TrackerEvents events) {
    // The module receives the instances in the same order as the parameters. A null result raises
    // NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.providerStoreRepository(localContainer, localAppUser, remoteUser, appInfo, billDataSource, purchases, productsDetails, features, locationLocal, events));
  }
}
