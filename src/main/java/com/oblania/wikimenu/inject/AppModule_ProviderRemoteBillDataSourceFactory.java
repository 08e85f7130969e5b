/*
 * Produces a RemoteBillsDataSource by handing the Application and a FeaturesDatasource to
 * AppModule.providerRemoteBillDataSource. The constructor only stores the providers. get()
 * resolves both and delegates to the static method, which performs the module call and rejects a
 * null result.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.features.bills.FeaturesDatasource;
import com.oblania.wikimenu.features.bills.RemoteBillsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderRemoteBillDataSourceFactory implements Factory<RemoteBillsDataSource> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<FeaturesDatasource> featuresProvider;

  public AppModule_ProviderRemoteBillDataSourceFactory(AppModule module,
      Provider<Application> appProvider, Provider<FeaturesDatasource> featuresProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RemoteBillsDataSource get() {
    // The application is fetched before the features source, and both providers are asked again on
    // every call.
    return providerRemoteBillDataSource(module, appProvider.get(), featuresProvider.get());
  }

  public static AppModule_ProviderRemoteBillDataSourceFactory create(AppModule module,
      Provider<Application> appProvider, Provider<FeaturesDatasource> featuresProvider) {
    return new AppModule_ProviderRemoteBillDataSourceFactory(module, appProvider, featuresProvider);
  }

  public static RemoteBillsDataSource providerRemoteBillDataSource(AppModule instance,
      Application app, FeaturesDatasource features) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerRemoteBillDataSource(app, features));
  }
}
