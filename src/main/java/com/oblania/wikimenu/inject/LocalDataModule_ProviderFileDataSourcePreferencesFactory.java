/*
 * Supplies a FileDataSource by passing the Application to
 * LocalDataModule.providerFileDataSourcePreferences. get() resolves the provider per call and
 * delegates to the static method, which makes the module call and rejects null. FileDataSource is
 * one of the inputs of the QR controller factory.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.FileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderFileDataSourcePreferencesFactory implements Factory<FileDataSource> {
  private final LocalDataModule module;

  private final Provider<Application> applicationProvider;

  public LocalDataModule_ProviderFileDataSourcePreferencesFactory(LocalDataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileDataSource get() {
    // The application provider is queried anew on each call; no FileDataSource is cached here.
    return providerFileDataSourcePreferences(module, applicationProvider.get());
  }

  public static LocalDataModule_ProviderFileDataSourcePreferencesFactory create(
      LocalDataModule module, Provider<Application> applicationProvider) {
    return new LocalDataModule_ProviderFileDataSourcePreferencesFactory(module, applicationProvider);
  }

  public static FileDataSource providerFileDataSourcePreferences(LocalDataModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providerFileDataSourcePreferences(application));
  }
}
