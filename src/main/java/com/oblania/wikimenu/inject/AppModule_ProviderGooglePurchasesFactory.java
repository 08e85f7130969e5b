/*
 * Builds a QueryGooglePurchases for Dagger by calling AppModule.providerGooglePurchases with an
 * AppInfo, a FeaturesDatasource and a RemoteBillsDataSource. The constructor or create keeps the
 * module and three providers. get() reads the providers in that order and passes their values to
 * the static method, which forwards to the module. The parameter order differs from the catalog
 * factory, so arguments must follow this class's own signature.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.domine.bills.QueryGooglePurchases;
import com.oblania.wikimenu.features.bills.FeaturesDatasource;
import com.oblania.wikimenu.features.bills.RemoteBillsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderGooglePurchasesFactory implements Factory<QueryGooglePurchases> {
  private final AppModule module;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<FeaturesDatasource> featuresProvider;

  private final Provider<RemoteBillsDataSource> remoteBillDataSourceProvider;

  public AppModule_ProviderGooglePurchasesFactory(AppModule module,
      Provider<AppInfo> appInfoProvider, Provider<FeaturesDatasource> featuresProvider,
      Provider<RemoteBillsDataSource> remoteBillDataSourceProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
    this.featuresProvider = featuresProvider;
    this.remoteBillDataSourceProvider = remoteBillDataSourceProvider;
  }

  @Override
  public QueryGooglePurchases get() {
    // Each call resolves the providers and calls the module again; nothing is stored between
    // calls.
    return providerGooglePurchases(module, appInfoProvider.get(), featuresProvider.get(), remoteBillDataSourceProvider.get());
  }

  public static AppModule_ProviderGooglePurchasesFactory create(AppModule module,
      Provider<AppInfo> appInfoProvider, Provider<FeaturesDatasource> featuresProvider,
      Provider<RemoteBillsDataSource> remoteBillDataSourceProvider) {
    return new AppModule_ProviderGooglePurchasesFactory(module, appInfoProvider, featuresProvider, remoteBillDataSourceProvider);
  }

  public static QueryGooglePurchases providerGooglePurchases(AppModule instance, AppInfo appInfo,
      FeaturesDatasource features, RemoteBillsDataSource remoteBillDataSource) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerGooglePurchases(appInfo, features, remoteBillDataSource));
  }
}
