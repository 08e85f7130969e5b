/*
 * Builds an IaController for Dagger by calling AppModule.providerIaController with an AppApiKey, a
 * FileDataSource and a Gson. The constructor or create keeps the module and one provider per
 * dependency. On every call, get() reads them in that order and passes the values to the static
 * method, which forwards to the module.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.FileDataSource;
import com.oblania.wikimenu.domine.AppApiKey;
import com.oblania.wikimenu.repository.IaController;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderIaControllerFactory implements Factory<IaController> {
  private final AppModule module;

  private final Provider<AppApiKey> appApikeyProvider;

  private final Provider<FileDataSource> fileDataSourceProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProviderIaControllerFactory(AppModule module,
      Provider<AppApiKey> appApikeyProvider, Provider<FileDataSource> fileDataSourceProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.appApikeyProvider = appApikeyProvider;
    this.fileDataSourceProvider = fileDataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IaController get() {
    // The Gson comes from its own provider, so whichever Gson binding the component supplies is
    // the one passed on. Nothing is cached between calls.
    return providerIaController(module, appApikeyProvider.get(), fileDataSourceProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProviderIaControllerFactory create(AppModule module,
      Provider<AppApiKey> appApikeyProvider, Provider<FileDataSource> fileDataSourceProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProviderIaControllerFactory(module, appApikeyProvider, fileDataSourceProvider, gsonProvider);
  }

  public static IaController providerIaController(AppModule instance, AppApiKey appApikey,
      FileDataSource fileDataSource, Gson gson) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerIaController(appApikey, fileDataSource, gson));
  }
}
