/*
 * Supplies AuthDataRemoteDataSource objects to Dagger: the factory keeps a MenuApi provider, and
 * each get call pulls a service from it and passes it to the static newInstance, which runs the
 * constructor.
 */
package com.oblania.wikimenu.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataRemoteDataSource_Factory implements Factory<AuthDataRemoteDataSource> {
  private final Provider<MenuApi> serviceProvider;

  public AuthDataRemoteDataSource_Factory(Provider<MenuApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthDataRemoteDataSource get() {
    // Each call constructs a fresh data source.
    return newInstance(serviceProvider.get());
  }

  public static AuthDataRemoteDataSource_Factory create(Provider<MenuApi> serviceProvider) {
    return new AuthDataRemoteDataSource_Factory(serviceProvider);
  }

  public static AuthDataRemoteDataSource newInstance(MenuApi service) {
    return new AuthDataRemoteDataSource(service);
  }
}
