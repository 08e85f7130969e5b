package com.oblania.wikimenu.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderAppInfoFactory implements Factory<AppInfo> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProviderAppInfoFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppInfo get() {
    return providerAppInfo(module, appProvider.get());
  }

  public static AppModule_ProviderAppInfoFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProviderAppInfoFactory(module, appProvider);
  }

  public static AppInfo providerAppInfo(AppModule instance, Application app) {
    // Throws NullPointerException if the module returns null, so null AppInfo is never injected.
    return Preconditions.checkNotNullFromProvides(instance.providerAppInfo(app));
  }
}
