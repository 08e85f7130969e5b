/*
 * Builds the Gson instance for Dagger by calling AppModule.providerGson with a
 * PaymentDisplayProvider, which providerProvider supplies. On every call, get() reads that
 * provider and passes its value to the static providerGson along with the module kept at
 * construction. providerGson forwards both to the module.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.PaymentDisplayProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderGsonFactory implements Factory<Gson> {
  private final AppModule module;

  private final Provider<PaymentDisplayProvider> providerProvider;

  public AppModule_ProviderGsonFactory(AppModule module,
      Provider<PaymentDisplayProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Gson get() {
    return providerGson(module, providerProvider.get());
  }

  public static AppModule_ProviderGsonFactory create(AppModule module,
      Provider<PaymentDisplayProvider> providerProvider) {
    return new AppModule_ProviderGsonFactory(module, providerProvider);
  }

  public static Gson providerGson(AppModule instance, PaymentDisplayProvider provider) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerGson(provider));
  }
}
