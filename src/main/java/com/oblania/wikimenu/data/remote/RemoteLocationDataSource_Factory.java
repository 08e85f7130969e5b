/*
 * Builds RemoteLocationDataSource from two providers: one for MenuApi and one for
 * PaymentInfoDataSource from the local data package. Each get resolves both and passes them to
 * newInstance in the constructor's parameter order.
 */
package com.oblania.wikimenu.data.remote;

import com.oblania.wikimenu.data.local.PaymentInfoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLocationDataSource_Factory implements Factory<RemoteLocationDataSource> {
  private final Provider<MenuApi> serviceProvider;

  private final Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider;

  public RemoteLocationDataSource_Factory(Provider<MenuApi> serviceProvider,
      Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider) {
    this.serviceProvider = serviceProvider;
    this.paymentInfoDataSourceProvider = paymentInfoDataSourceProvider;
  }

  @Override
  public RemoteLocationDataSource get() {
    // Both providers are read on every call, service first, and a new data source is built each
    // time.
    return newInstance(serviceProvider.get(), paymentInfoDataSourceProvider.get());
  }

  public static RemoteLocationDataSource_Factory create(Provider<MenuApi> serviceProvider,
      Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider) {
    return new RemoteLocationDataSource_Factory(serviceProvider, paymentInfoDataSourceProvider);
  }

  /**
   * The argument order must match the RemoteLocationDataSource constructor: the service, then the
   * payment info source.
   */
  public static RemoteLocationDataSource newInstance(MenuApi service,
      PaymentInfoDataSource paymentInfoDataSource) {
    return new RemoteLocationDataSource(service, paymentInfoDataSource);
  }
}
