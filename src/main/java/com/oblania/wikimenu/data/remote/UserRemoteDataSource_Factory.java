/*
 * Makes UserRemoteDataSource objects for injection: get reads the stored MenuApi provider, and
 * newInstance turns the service into a new data source.
 */
package com.oblania.wikimenu.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteDataSource_Factory implements Factory<UserRemoteDataSource> {
  private final Provider<MenuApi> serviceProvider;

  public UserRemoteDataSource_Factory(Provider<MenuApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // Nothing is cached here, so every call yields a distinct instance.
    return newInstance(serviceProvider.get());
  }

  public static UserRemoteDataSource_Factory create(Provider<MenuApi> serviceProvider) {
    return new UserRemoteDataSource_Factory(serviceProvider);
  }

  public static UserRemoteDataSource newInstance(MenuApi service) {
    return new UserRemoteDataSource(service);
  }
}
