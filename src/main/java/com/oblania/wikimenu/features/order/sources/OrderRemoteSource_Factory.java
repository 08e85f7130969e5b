/*
 * Builds OrderRemoteSource objects for dependency injection from a MenuApi provider and a
 * PaymentInfoDataSource provider.
 */
package com.oblania.wikimenu.features.order.sources;

import com.oblania.wikimenu.data.local.PaymentInfoDataSource;
import com.oblania.wikimenu.data.remote.MenuApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Constructor-injection factory for OrderRemoteSource, over the MenuApi and the local
 * PaymentInfoDataSource; both are resolved per get() call.
 */
public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {
  private final Provider<MenuApi> serviceProvider;

  private final Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider;

  public OrderRemoteSource_Factory(Provider<MenuApi> serviceProvider,
      Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider) {
    this.serviceProvider = serviceProvider;
    this.paymentInfoDataSourceProvider = paymentInfoDataSourceProvider;
  }

  @Override
  public OrderRemoteSource get() {
    return newInstance(serviceProvider.get(), paymentInfoDataSourceProvider.get());
  }

  public static OrderRemoteSource_Factory create(Provider<MenuApi> serviceProvider,
      Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider) {
    // Returns a new factory on each call; it keeps the providers, not their values.
    return new OrderRemoteSource_Factory(serviceProvider, paymentInfoDataSourceProvider);
  }

  public static OrderRemoteSource newInstance(MenuApi service,
      PaymentInfoDataSource paymentInfoDataSource) {
    // Builds the source directly from objects already at hand, without going through the
    // providers.
    return new OrderRemoteSource(service, paymentInfoDataSource);
  }
}
