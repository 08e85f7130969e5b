/*
 * Provides a CredentialsLocalDataSource from LocalDataModule.providerLocalCredentials, fed with
 * the AppDatabase its Provider returns. get() is the injection path and the static method the
 * direct one, and both end in the same null check.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.surces.CredentialsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderLocalCredentialsFactory implements Factory<CredentialsLocalDataSource> {
  private final LocalDataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LocalDataModule_ProviderLocalCredentialsFactory(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CredentialsLocalDataSource get() {
    // Each call asks the provider anew and runs the module method again, since this factory holds
    // no result.
    return providerLocalCredentials(module, databaseProvider.get());
  }

  public static LocalDataModule_ProviderLocalCredentialsFactory create(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new LocalDataModule_ProviderLocalCredentialsFactory(module, databaseProvider);
  }

  public static CredentialsLocalDataSource providerLocalCredentials(LocalDataModule instance,
      AppDatabase database) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providerLocalCredentials(database));
  }
}
