/*
 * Turns the AppDatabase from a Provider into a ContainerLocalDataSource by calling
 * LocalDataModule.providerLocalContainer. create and the constructor only store the module and the
 * provider, and the work happens on get().
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderLocalContainerFactory implements Factory<ContainerLocalDataSource> {
  private final LocalDataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LocalDataModule_ProviderLocalContainerFactory(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContainerLocalDataSource get() {
    // The database is fetched here rather than at construction, so building this factory never
    // calls the database provider.
    return providerLocalContainer(module, databaseProvider.get());
  }

  public static LocalDataModule_ProviderLocalContainerFactory create(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new LocalDataModule_ProviderLocalContainerFactory(module, databaseProvider);
  }

  public static ContainerLocalDataSource providerLocalContainer(LocalDataModule instance,
      AppDatabase database) {
    // Fails with a NullPointerException if the module gives null.
    return Preconditions.checkNotNullFromProvides(instance.providerLocalContainer(database));
  }
}
