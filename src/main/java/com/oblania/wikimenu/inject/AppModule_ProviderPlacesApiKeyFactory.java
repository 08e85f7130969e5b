/*
 * Supplies an AppApiKey, the same type that AppModule_ProviderLocationHelperFactory asks its
 * apiKeyProvider for, by passing the Application to AppModule.providerPlacesApiKey. Each get()
 * reaches the module again, and a null key becomes a NullPointerException.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.domine.AppApiKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderPlacesApiKeyFactory implements Factory<AppApiKey> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProviderPlacesApiKeyFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  // The Application is resolved on every call, not at construction.
  @Override
  public AppApiKey get() {
    return providerPlacesApiKey(module, applicationProvider.get());
  }

  public static AppModule_ProviderPlacesApiKeyFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProviderPlacesApiKeyFactory(module, applicationProvider);
  }

  // Static path for callers that already hold the Application.
  public static AppApiKey providerPlacesApiKey(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providerPlacesApiKey(application));
  }
}
