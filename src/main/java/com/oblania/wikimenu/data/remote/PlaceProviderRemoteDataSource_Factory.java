/*
 * Builds PlaceProviderRemoteDataSource for Dagger. The MenuApi provider passed to create or to the
 * constructor is stored and read once per get call, and the resulting service goes through
 * newInstance into the data source constructor.
 */
package com.oblania.wikimenu.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceProviderRemoteDataSource_Factory implements Factory<PlaceProviderRemoteDataSource> {
  /**
   * Final, so the factory's dependency is fixed when the factory is constructed.
   */
  private final Provider<MenuApi> serviceProvider;

  public PlaceProviderRemoteDataSource_Factory(Provider<MenuApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlaceProviderRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static PlaceProviderRemoteDataSource_Factory create(Provider<MenuApi> serviceProvider) {
    return new PlaceProviderRemoteDataSource_Factory(serviceProvider);
  }

  public static PlaceProviderRemoteDataSource newInstance(MenuApi service) {
    return new PlaceProviderRemoteDataSource(service);
  }
}
