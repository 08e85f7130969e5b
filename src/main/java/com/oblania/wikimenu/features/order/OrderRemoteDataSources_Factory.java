/*
 * Creates OrderRemoteDataSources through its constructor, giving each new instance the MenuApi the
 * service provider returns at that moment.
 */
package com.oblania.wikimenu.features.order;

import com.oblania.wikimenu.data.remote.MenuApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteDataSources_Factory implements Factory<OrderRemoteDataSources> {
  private final Provider<MenuApi> serviceProvider;

  public OrderRemoteDataSources_Factory(Provider<MenuApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OrderRemoteDataSources get() {
    // Nothing is cached, so every call builds a separate data source.
    return newInstance(serviceProvider.get());
  }

  public static OrderRemoteDataSources_Factory create(Provider<MenuApi> serviceProvider) {
    return new OrderRemoteDataSources_Factory(serviceProvider);
  }

  public static OrderRemoteDataSources newInstance(MenuApi service) {
    return new OrderRemoteDataSources(service);
  }
}
