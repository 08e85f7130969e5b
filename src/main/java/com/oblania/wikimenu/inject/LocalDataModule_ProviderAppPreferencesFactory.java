/*
 * Creates the AppPreferencesDataSource from the Application and a Gson by calling
 * LocalDataModule.providerAppPreferences. get() resolves the application and then Gson, and routes
 * through the static providerAppPreferences, which throws NullPointerException if the module
 * returns null. AppPreferencesDataSource is the type the printer settings repository factory
 * consumes alongside its own Gson.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderAppPreferencesFactory implements Factory<AppPreferencesDataSource> {
  private final LocalDataModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public LocalDataModule_ProviderAppPreferencesFactory(LocalDataModule module,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppPreferencesDataSource get() {
    // Both providers are queried anew on each call, application first because arguments are
    // evaluated left to right.
    return providerAppPreferences(module, applicationProvider.get(), gsonProvider.get());
  }

  public static LocalDataModule_ProviderAppPreferencesFactory create(LocalDataModule module,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new LocalDataModule_ProviderAppPreferencesFactory(module, applicationProvider, gsonProvider);
  }

  public static AppPreferencesDataSource providerAppPreferences(LocalDataModule instance,
      Application application, Gson gson) {
    // Null from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.providerAppPreferences(application, gson));
  }
}
