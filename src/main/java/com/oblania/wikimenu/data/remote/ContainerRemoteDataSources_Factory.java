/*
 * Lets Dagger create ContainerRemoteDataSources: create wraps a MenuApi provider in this factory,
 * get asks that provider for a service, and newInstance passes the service straight to the
 * constructor.
 */
package com.oblania.wikimenu.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerRemoteDataSources_Factory implements Factory<ContainerRemoteDataSources> {
  private final Provider<MenuApi> serviceProvider;

  public ContainerRemoteDataSources_Factory(Provider<MenuApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ContainerRemoteDataSources get() {
    return newInstance(serviceProvider.get());
  }

  public static ContainerRemoteDataSources_Factory create(Provider<MenuApi> serviceProvider) {
    return new ContainerRemoteDataSources_Factory(serviceProvider);
  }

  /**
   * Callers that already hold a MenuApi can use this directly and skip the provider.
   */
  public static ContainerRemoteDataSources newInstance(MenuApi service) {
    return new ContainerRemoteDataSources(service);
  }
}
