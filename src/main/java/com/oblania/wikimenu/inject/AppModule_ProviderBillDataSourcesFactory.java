/*
 * Supplies the BillsDataSource binding from AppModule. get() fetches an AppInfo, a
 * FeaturesDatasource and a RemoteBillsDataSource from their providers. It passes them to
 * providerBillDataSources, which delegates to the module method of the same name and throws if
 * that method returns null.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.domine.bills.BillsDataSource;
import com.oblania.wikimenu.features.bills.FeaturesDatasource;
import com.oblania.wikimenu.features.bills.RemoteBillsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderBillDataSourcesFactory implements Factory<BillsDataSource> {
  private final AppModule module;

  // AppInfo here is the type that AppModule.providerAppInfo builds from the Application.
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<FeaturesDatasource> featuresProvider;

  private final Provider<RemoteBillsDataSource> remoteBillsDataSourceProvider;

  public AppModule_ProviderBillDataSourcesFactory(AppModule module,
      Provider<AppInfo> appInfoProvider, Provider<FeaturesDatasource> featuresProvider,
      Provider<RemoteBillsDataSource> remoteBillsDataSourceProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
    this.featuresProvider = featuresProvider;
    this.remoteBillsDataSourceProvider = remoteBillsDataSourceProvider;
  }

  @Override
  public BillsDataSource get() {
    // The three providers are asked in parameter order on every call. Whether each result is fresh
    // or shared depends on how each provider is scoped.
    return providerBillDataSources(module, appInfoProvider.get(), featuresProvider.get(), remoteBillsDataSourceProvider.get());
  }

  public static AppModule_ProviderBillDataSourcesFactory create(AppModule module,
      Provider<AppInfo> appInfoProvider, Provider<FeaturesDatasource> featuresProvider,
      Provider<RemoteBillsDataSource> remoteBillsDataSourceProvider) {
    return new AppModule_ProviderBillDataSourcesFactory(module, appInfoProvider, featuresProvider, remoteBillsDataSourceProvider);
  }

  public static BillsDataSource providerBillDataSources(AppModule instance, AppInfo appInfo,
      FeaturesDatasource features, RemoteBillsDataSource remoteBillsDataSource) {
    // A null result from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providerBillDataSources(appInfo, features, remoteBillsDataSource));
  }
}
