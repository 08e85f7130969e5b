/*
 * Creates PlaceRemoteDataSource instances: get resolves MenuApi through the held provider and
 * delegates to newInstance, which is the single place that invokes the constructor.
 */
package com.oblania.wikimenu.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceRemoteDataSource_Factory implements Factory<PlaceRemoteDataSource> {
  private final Provider<MenuApi> serviceProvider;

  public PlaceRemoteDataSource_Factory(Provider<MenuApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlaceRemoteDataSource get() {
    // Returns a new object on every call; whether the MenuApi is shared depends on the provider.
    return newInstance(serviceProvider.get());
  }

  public static PlaceRemoteDataSource_Factory create(Provider<MenuApi> serviceProvider) {
    return new PlaceRemoteDataSource_Factory(serviceProvider);
  }

  public static PlaceRemoteDataSource newInstance(MenuApi service) {
    return new PlaceRemoteDataSource(service);
  }
}
