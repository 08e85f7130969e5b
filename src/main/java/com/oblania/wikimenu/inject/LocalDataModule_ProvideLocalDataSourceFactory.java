/*
 * Builds a LocalDataSource on top of an AppDatabase by calling
 * LocalDataModule.provideLocalDataSource. The database is fetched from appDatabaseProvider on each
 * get() and then handed to the module through the static method, which rejects a null result.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProvideLocalDataSourceFactory implements Factory<LocalDataSource> {
  private final LocalDataModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public LocalDataModule_ProvideLocalDataSourceFactory(LocalDataModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LocalDataSource get() {
    // The database is obtained from its provider on every call, so this factory never reuses a
    // database reference of its own.
    return provideLocalDataSource(module, appDatabaseProvider.get());
  }

  public static LocalDataModule_ProvideLocalDataSourceFactory create(LocalDataModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new LocalDataModule_ProvideLocalDataSourceFactory(module, appDatabaseProvider);
  }

  public static LocalDataSource provideLocalDataSource(LocalDataModule instance,
      AppDatabase appDatabase) {
    // A null LocalDataSource from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataSource(appDatabase));
  }
}
