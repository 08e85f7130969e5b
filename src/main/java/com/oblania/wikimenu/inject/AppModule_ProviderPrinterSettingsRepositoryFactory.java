/*
 * Supplies a PrinterSettingsRepository by taking a Gson and an AppPreferencesDataSource from their
 * providers and handing both to AppModule.providerPrinterSettingsRepository. The static create
 * method builds the factory from providers, and get() resolves them on every call. The static
 * providerPrinterSettingsRepository method makes the module call with instances already in hand
 * and rejects a null result.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.oblania.wikimenu.features.printer.PrinterSettingsRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderPrinterSettingsRepositoryFactory implements Factory<PrinterSettingsRepository> {
  // The module whose method builds the repository; get() calls it every time and the factory keeps
  // no result of its own.
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreferencesDataSource> preferencesProvider;

  public AppModule_ProviderPrinterSettingsRepositoryFactory(AppModule module,
      Provider<Gson> gsonProvider, Provider<AppPreferencesDataSource> preferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PrinterSettingsRepository get() {
    // Both dependencies are fetched anew on each call, Gson first and then the preferences source,
    // because Java evaluates arguments left to right.
    return providerPrinterSettingsRepository(module, gsonProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProviderPrinterSettingsRepositoryFactory create(AppModule module,
      Provider<Gson> gsonProvider, Provider<AppPreferencesDataSource> preferencesProvider) {
    return new AppModule_ProviderPrinterSettingsRepositoryFactory(module, gsonProvider, preferencesProvider);
  }

  public static PrinterSettingsRepository providerPrinterSettingsRepository(AppModule instance,
      Gson gson, AppPreferencesDataSource preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providerPrinterSettingsRepository(gson, preferences));
  }
}
