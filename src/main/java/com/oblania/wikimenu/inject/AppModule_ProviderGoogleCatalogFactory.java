/*
 * Builds a QueryGoogleProductsDetails for Dagger by calling AppModule.providerGoogleCatalog with a
 * RemoteBillsDataSource, an AppInfo and a FeaturesDatasource. The constructor or create keeps the
 * module and the three providers. get() reads each provider in that order and passes the values to
 * the static method, which forwards to the module.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.domine.bills.QueryGoogleProductsDetails;
import com.oblania.wikimenu.features.bills.FeaturesDatasource;
import com.oblania.wikimenu.features.bills.RemoteBillsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderGoogleCatalogFactory implements Factory<QueryGoogleProductsDetails> {
  private final AppModule module;

  private final Provider<RemoteBillsDataSource> remoteBillsDataSourceProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<FeaturesDatasource> featuresProvider;

  public AppModule_ProviderGoogleCatalogFactory(AppModule module,
      Provider<RemoteBillsDataSource> remoteBillsDataSourceProvider,
      Provider<AppInfo> appInfoProvider, Provider<FeaturesDatasource> featuresProvider) {
    this.module = module;
    this.remoteBillsDataSourceProvider = remoteBillsDataSourceProvider;
    this.appInfoProvider = appInfoProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public QueryGoogleProductsDetails get() {
    // No value is cached: every get() resolves the three providers again and calls the module
    // method again.
    return providerGoogleCatalog(module, remoteBillsDataSourceProvider.get(), appInfoProvider.get(), featuresProvider.get());
  }

  public static AppModule_ProviderGoogleCatalogFactory create(AppModule module,
      Provider<RemoteBillsDataSource> remoteBillsDataSourceProvider,
      Provider<AppInfo> appInfoProvider, Provider<FeaturesDatasource> featuresProvider) {
    return new AppModule_ProviderGoogleCatalogFactory(module, remoteBillsDataSourceProvider, appInfoProvider, featuresProvider);
  }

  public static QueryGoogleProductsDetails providerGoogleCatalog(AppModule instance,
      RemoteBillsDataSource remoteBillsDataSource, AppInfo appInfo, FeaturesDatasource features) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // rather than return null.
    return Preconditions.checkNotNullFromProvides(instance.providerGoogleCatalog(remoteBillsDataSource, appInfo, features));
  }
}
