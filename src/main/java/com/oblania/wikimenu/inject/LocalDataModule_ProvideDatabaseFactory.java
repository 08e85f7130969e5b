/*
 * Supplies the AppDatabase by passing the Application from appContextProvider to
 * LocalDataModule.provideDatabase and rejecting a null result. The factory keeps no database, so
 * each get() yields whatever the module returns on that call.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final LocalDataModule module;

  private final Provider<Application> appContextProvider;

  public LocalDataModule_ProvideDatabaseFactory(LocalDataModule module,
      Provider<Application> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    // The application provider is resolved on every call, before the module is invoked.
    return provideDatabase(module, appContextProvider.get());
  }

  public static LocalDataModule_ProvideDatabaseFactory create(LocalDataModule module,
      Provider<Application> appContextProvider) {
    return new LocalDataModule_ProvideDatabaseFactory(module, appContextProvider);
  }

  public static AppDatabase provideDatabase(LocalDataModule instance, Application appContext) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(appContext));
  }
}
