/*
 * Yields a MenuLocalSource. get() reads the AppDatabase from its Provider, and the static
 * providerLocalMenu hands it to LocalDataModule and refuses a null result.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.surces.MenuLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderLocalMenuFactory implements Factory<MenuLocalSource> {
  private final LocalDataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LocalDataModule_ProviderLocalMenuFactory(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MenuLocalSource get() {
    // There is no caching, so the database provider and the module method are called on every
    // request.
    return providerLocalMenu(module, databaseProvider.get());
  }

  public static LocalDataModule_ProviderLocalMenuFactory create(LocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new LocalDataModule_ProviderLocalMenuFactory(module, databaseProvider);
  }

  public static MenuLocalSource providerLocalMenu(LocalDataModule instance, AppDatabase database) {
    // Throws a NullPointerException when the module's providerLocalMenu returns null, so code that
    // receives the source never gets a null.
    return Preconditions.checkNotNullFromProvides(instance.providerLocalMenu(database));
  }
}
