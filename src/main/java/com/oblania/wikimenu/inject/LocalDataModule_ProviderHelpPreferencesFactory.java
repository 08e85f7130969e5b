/*
 * Supplies a HelpPreferencesDataSource by passing the Application to
 * LocalDataModule.providerHelpPreferences. create only stores the provider. get() resolves it on
 * each call and goes through the static providerHelpPreferences, which calls the module and turns
 * a null result into a NullPointerException.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderHelpPreferencesFactory implements Factory<HelpPreferencesDataSource> {
  private final LocalDataModule module;

  private final Provider<Application> applicationProvider;

  public LocalDataModule_ProviderHelpPreferencesFactory(LocalDataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HelpPreferencesDataSource get() {
    // Each call fetches the application again and asks the module for a data source; the factory
    // holds no instance.
    return providerHelpPreferences(module, applicationProvider.get());
  }

  public static LocalDataModule_ProviderHelpPreferencesFactory create(LocalDataModule module,
      Provider<Application> applicationProvider) {
    return new LocalDataModule_ProviderHelpPreferencesFactory(module, applicationProvider);
  }

  public static HelpPreferencesDataSource providerHelpPreferences(LocalDataModule instance,
      Application application) {
    // A null from the module raises NullPointerException, so callers always receive a data source
    // or an exception.
    return Preconditions.checkNotNullFromProvides(instance.providerHelpPreferences(application));
  }
}
