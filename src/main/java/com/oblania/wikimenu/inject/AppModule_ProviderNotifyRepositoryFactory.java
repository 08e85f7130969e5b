/*
 * Supplies the NotifyRepository by resolving a NotifyPreferencesDataSource, the Application and a
 * Gson, then calling AppModule.providerNotifyRepository with them in that order. Construction only
 * stores the providers. Each get() resolves all three again, calls the module again and throws a
 * NullPointerException if the module returns null.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.surces.NotifyPreferencesDataSource;
import com.oblania.wikimenu.repository.NotifyRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderNotifyRepositoryFactory implements Factory<NotifyRepository> {
  private final AppModule module;

  private final Provider<NotifyPreferencesDataSource> preferencesProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProviderNotifyRepositoryFactory(AppModule module,
      Provider<NotifyPreferencesDataSource> preferencesProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  // The order of the provider calls, preferences then application then gson, matches the module
  // method's parameter order; a throw from an earlier provider skips the later ones.
  @Override
  public NotifyRepository get() {
    return providerNotifyRepository(module, preferencesProvider.get(), applicationProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProviderNotifyRepositoryFactory create(AppModule module,
      Provider<NotifyPreferencesDataSource> preferencesProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProviderNotifyRepositoryFactory(module, preferencesProvider, applicationProvider, gsonProvider);
  }

  // Static form for callers that already hold the three values, with the same null check.
  public static NotifyRepository providerNotifyRepository(AppModule instance,
      NotifyPreferencesDataSource preferences, Application application, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providerNotifyRepository(preferences, application, gson));
  }
}
