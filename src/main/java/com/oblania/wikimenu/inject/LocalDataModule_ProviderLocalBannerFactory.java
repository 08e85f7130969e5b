/*
 * Supplies a BannerLocalDataSource. get() takes the AppDatabase from its Provider and passes it,
 * with the stored LocalDataModule, to the static providerLocalBanner, which runs the module method
 * and rejects a null result.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.surces.BannerLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderLocalBannerFactory implements Factory<BannerLocalDataSource> {
  private final LocalDataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LocalDataModule_ProviderLocalBannerFactory(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BannerLocalDataSource get() {
    // The database provider is asked on every call, and the module method runs each time, because
    // this class keeps no instance.
    return providerLocalBanner(module, databaseProvider.get());
  }

  public static LocalDataModule_ProviderLocalBannerFactory create(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new LocalDataModule_ProviderLocalBannerFactory(module, databaseProvider);
  }

  public static BannerLocalDataSource providerLocalBanner(LocalDataModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerLocalBanner(database));
  }
}
