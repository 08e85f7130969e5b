/*
 * Produces a PaymentDisplayProvider from a PaymentInfoDataSource by calling
 * LocalDataModule.providerDisplayPayment. The payment source is resolved from
 * paymentSourcesProvider inside get() on each call. The static providerDisplayPayment makes the
 * module call and converts a null result into a NullPointerException. PaymentInfoDataSource is the
 * type produced by the file data source payment factory.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.PaymentDisplayProvider;
import com.oblania.wikimenu.data.local.PaymentInfoDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderDisplayPaymentFactory implements Factory<PaymentDisplayProvider> {
  private final LocalDataModule module;

  private final Provider<PaymentInfoDataSource> paymentSourcesProvider;

  public LocalDataModule_ProviderDisplayPaymentFactory(LocalDataModule module,
      Provider<PaymentInfoDataSource> paymentSourcesProvider) {
    this.module = module;
    this.paymentSourcesProvider = paymentSourcesProvider;
  }

  @Override
  public PaymentDisplayProvider get() {
    // The payment source is fetched fresh on every call; the factory stores only the provider.
    return providerDisplayPayment(module, paymentSourcesProvider.get());
  }

  public static LocalDataModule_ProviderDisplayPaymentFactory create(LocalDataModule module,
      Provider<PaymentInfoDataSource> paymentSourcesProvider) {
    return new LocalDataModule_ProviderDisplayPaymentFactory(module, paymentSourcesProvider);
  }

  public static PaymentDisplayProvider providerDisplayPayment(LocalDataModule instance,
      PaymentInfoDataSource paymentSources) {
    // checkNotNullFromProvides guarantees a non-null PaymentDisplayProvider or an exception.
    return Preconditions.checkNotNullFromProvides(instance.providerDisplayPayment(paymentSources));
  }
}
