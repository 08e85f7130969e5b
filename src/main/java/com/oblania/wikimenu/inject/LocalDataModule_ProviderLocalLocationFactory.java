/*
 * Creates a LocationLocalDataSource by passing the AppDatabase from its Provider to
 * LocalDataModule.providerLocalLocation. The factory stores only the module and the provider and
 * does its work on each get().
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.surces.LocationLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderLocalLocationFactory implements Factory<LocationLocalDataSource> {
  private final LocalDataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LocalDataModule_ProviderLocalLocationFactory(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationLocalDataSource get() {
    // The provider is read at call time, so the database is resolved only when a location source
    // is requested.
    return providerLocalLocation(module, databaseProvider.get());
  }

  public static LocalDataModule_ProviderLocalLocationFactory create(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new LocalDataModule_ProviderLocalLocationFactory(module, databaseProvider);
  }

  public static LocationLocalDataSource providerLocalLocation(LocalDataModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerLocalLocation(database));
  }
}
