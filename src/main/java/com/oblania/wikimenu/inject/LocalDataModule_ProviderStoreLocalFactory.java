/*
 * Supplies a StoreDataSource to Dagger by passing the Application and the AppDatabase, taken from
 * their providers, to LocalDataModule.providerStoreLocal. The result is null-checked before it is
 * returned.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.surces.StoreDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataModule_ProviderStoreLocalFactory implements Factory<StoreDataSource> {
  private final LocalDataModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppDatabase> databaseProvider;

  public LocalDataModule_ProviderStoreLocalFactory(LocalDataModule module,
      Provider<Application> applicationProvider, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StoreDataSource get() {
    // Resolves the application first, then the database, and asks again on every call, since
    // nothing is cached here.
    return providerStoreLocal(module, applicationProvider.get(), databaseProvider.get());
  }

  public static LocalDataModule_ProviderStoreLocalFactory create(LocalDataModule module,
      Provider<Application> applicationProvider, Provider<AppDatabase> databaseProvider) {
    return new LocalDataModule_ProviderStoreLocalFactory(module, applicationProvider, databaseProvider);
  }

  public static StoreDataSource providerStoreLocal(LocalDataModule module, Application application,
      AppDatabase database) {
    // The module's result is wrapped in checkNotNull, which throws a NullPointerException with
    // this message on null instead of passing it on.
    return Preconditions.checkNotNull(module.providerStoreLocal(application, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
