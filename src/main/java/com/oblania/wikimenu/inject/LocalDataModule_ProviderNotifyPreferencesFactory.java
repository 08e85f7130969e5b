/*
 * Builds a NotifyPreferencesDataSource from two inputs, the Application and a Gson. Each is drawn
 * from its own Provider when get() runs and passed to LocalDataModule.providerNotifyPreferences.
 * The static method is the shared path and rejects a null result.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.surces.NotifyPreferencesDataSource;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderNotifyPreferencesFactory implements Factory<NotifyPreferencesDataSource> {
  private final LocalDataModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public LocalDataModule_ProviderNotifyPreferencesFactory(LocalDataModule module,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NotifyPreferencesDataSource get() {
    // Java evaluates arguments left to right, so the Application provider is asked before the Gson
    // provider on every call, and nothing is cached.
    return providerNotifyPreferences(module, applicationProvider.get(), gsonProvider.get());
  }

  public static LocalDataModule_ProviderNotifyPreferencesFactory create(LocalDataModule module,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new LocalDataModule_ProviderNotifyPreferencesFactory(module, applicationProvider, gsonProvider);
  }

  public static NotifyPreferencesDataSource providerNotifyPreferences(LocalDataModule instance,
      Application application, Gson gson) {
    // A null from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerNotifyPreferences(application, gson));
  }
}
