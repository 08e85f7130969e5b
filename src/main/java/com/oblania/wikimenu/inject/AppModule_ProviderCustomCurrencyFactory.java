/*
 * Supplies CustomCurrency by passing the Application and a Gson instance, both fetched from
 * providers on each get() call, to AppModule.providerCustomCurrency, and rejects a null result.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.domine.locale.CustomCurrency;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderCustomCurrencyFactory implements Factory<CustomCurrency> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  // The additions repository factory requests the same Gson type. Whether both receive one object
  // depends on how this provider is bound.
  private final Provider<Gson> gsonProvider;

  public AppModule_ProviderCustomCurrencyFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CustomCurrency get() {
    return providerCustomCurrency(module, applicationProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProviderCustomCurrencyFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProviderCustomCurrencyFactory(module, applicationProvider, gsonProvider);
  }

  public static CustomCurrency providerCustomCurrency(AppModule instance, Application application,
      Gson gson) {
    // Throws NullPointerException if the module returns null, so dependents never get a null
    // currency.
    return Preconditions.checkNotNullFromProvides(instance.providerCustomCurrency(application, gson));
  }
}
