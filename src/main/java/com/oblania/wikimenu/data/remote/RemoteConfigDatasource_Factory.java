/*
 * Supplies RemoteConfigDatasource to Dagger from a MenuApi provider: get fetches the service, and
 * newInstance wraps it in a new data source.
 */
package com.oblania.wikimenu.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigDatasource_Factory implements Factory<RemoteConfigDatasource> {
  private final Provider<MenuApi> serviceProvider;

  public RemoteConfigDatasource_Factory(Provider<MenuApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteConfigDatasource get() {
    return newInstance(serviceProvider.get());
  }

  public static RemoteConfigDatasource_Factory create(Provider<MenuApi> serviceProvider) {
    return new RemoteConfigDatasource_Factory(serviceProvider);
  }

  /**
   * Used by get, and also callable directly when a MenuApi is already at hand, which skips the
   * provider.
   */
  public static RemoteConfigDatasource newInstance(MenuApi service) {
    return new RemoteConfigDatasource(service);
  }
}
