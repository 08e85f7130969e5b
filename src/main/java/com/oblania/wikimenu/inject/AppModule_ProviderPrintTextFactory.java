/*
 * Supplies PrinterText by resolving the Application and a CustomCurrency and passing them to
 * AppModule.providerPrintText. Both providers are asked again on every get() call, since the
 * factory keeps no result. The module's return value goes through checkNotNullFromProvides, so a
 * null becomes a NullPointerException instead of reaching the caller.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.domine.locale.CustomCurrency;
import com.oblania.wikimenu.features.printer.PrinterText;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderPrintTextFactory implements Factory<PrinterText> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CustomCurrency> customCurrencyProvider;

  public AppModule_ProviderPrintTextFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<CustomCurrency> customCurrencyProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.customCurrencyProvider = customCurrencyProvider;
  }

  // The Application is resolved before the CustomCurrency; if either provider throws, the module
  // is not called.
  @Override
  public PrinterText get() {
    return providerPrintText(module, applicationProvider.get(), customCurrencyProvider.get());
  }

  public static AppModule_ProviderPrintTextFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<CustomCurrency> customCurrencyProvider) {
    return new AppModule_ProviderPrintTextFactory(module, applicationProvider, customCurrencyProvider);
  }

  // Static path for callers that already hold both values, with the same null check.
  public static PrinterText providerPrintText(AppModule instance, Application application,
      CustomCurrency customCurrency) {
    return Preconditions.checkNotNullFromProvides(instance.providerPrintText(application, customCurrency));
  }
}
