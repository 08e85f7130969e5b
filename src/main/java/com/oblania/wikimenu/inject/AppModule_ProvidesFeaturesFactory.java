/*
 * Creates a FeaturesDatasource from AppInfo, the Application and a Gson through
 * AppModule.providesFeatures. get() resolves the three providers in that order, then the static
 * providesFeatures calls the module and rejects null. FeaturesDatasource is an input type of both
 * the remote bill data source factory and the store repository factory.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.features.bills.FeaturesDatasource;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesFeaturesFactory implements Factory<FeaturesDatasource> {
  private final AppModule module;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<Application> appProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidesFeaturesFactory(AppModule module, Provider<AppInfo> appInfoProvider,
      Provider<Application> appProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FeaturesDatasource get() {
    // The providers are asked afresh on every call; no FeaturesDatasource is kept by the factory.
    return providesFeatures(module, appInfoProvider.get(), appProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidesFeaturesFactory create(AppModule module,
      Provider<AppInfo> appInfoProvider, Provider<Application> appProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesFeaturesFactory(module, appInfoProvider, appProvider, gsonProvider);
  }

  public static FeaturesDatasource providesFeatures(AppModule instance, AppInfo appInfo,
      Application app, Gson gson) {
    // A null from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesFeatures(appInfo, app, gson));
  }
}
