/*
 * Builds an AppUserLocalDataSource on request. get() asks the Provider for the AppDatabase and
 * hands it to LocalDataModule.providerLocalAppUser through the static method, which callers may
 * also use directly without a factory instance.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.surces.AppUserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderLocalAppUserFactory implements Factory<AppUserLocalDataSource> {
  private final LocalDataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LocalDataModule_ProviderLocalAppUserFactory(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppUserLocalDataSource get() {
    // Nothing is cached here, so each call fetches the database and calls the module again.
    return providerLocalAppUser(module, databaseProvider.get());
  }

  public static LocalDataModule_ProviderLocalAppUserFactory create(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new LocalDataModule_ProviderLocalAppUserFactory(module, databaseProvider);
  }

  public static AppUserLocalDataSource providerLocalAppUser(LocalDataModule instance,
      AppDatabase database) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerLocalAppUser(database));
  }
}
