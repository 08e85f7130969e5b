/*
 * Supplies a PaymentInfoDataSource by passing the Application to
 * LocalDataModule.providerFileDataSourcePayment. get() resolves the application provider each time
 * and calls the static method, which performs the module call and rejects null. The resulting type
 * is the input of the display payment factory.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.PaymentInfoDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataModule_ProviderFileDataSourcePaymentFactory implements Factory<PaymentInfoDataSource> {
  private final LocalDataModule module;

  private final Provider<Application> applicationProvider;

  public LocalDataModule_ProviderFileDataSourcePaymentFactory(LocalDataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaymentInfoDataSource get() {
    // The application is requested from its provider on every call before the module runs.
    return providerFileDataSourcePayment(module, applicationProvider.get());
  }

  public static LocalDataModule_ProviderFileDataSourcePaymentFactory create(LocalDataModule module,
      Provider<Application> applicationProvider) {
    return new LocalDataModule_ProviderFileDataSourcePaymentFactory(module, applicationProvider);
  }

  public static PaymentInfoDataSource providerFileDataSourcePayment(LocalDataModule instance,
      Application application) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerFileDataSourcePayment(application));
  }
}
