/*
 * Provides TeamRemoteDataSource to Dagger by combining a MenuApi and a Gson instance. Each is
 * drawn from its own provider on every get and handed to newInstance.
 */
package com.oblania.wikimenu.data.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamRemoteDataSource_Factory implements Factory<TeamRemoteDataSource> {
  private final Provider<MenuApi> serviceProvider;

  /**
   * Source of the Gson handed to the data source; which Gson configuration arrives depends on the
   * binding behind this provider.
   */
  private final Provider<Gson> gsonProvider;

  public TeamRemoteDataSource_Factory(Provider<MenuApi> serviceProvider,
      Provider<Gson> gsonProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TeamRemoteDataSource get() {
    return newInstance(serviceProvider.get(), gsonProvider.get());
  }

  public static TeamRemoteDataSource_Factory create(Provider<MenuApi> serviceProvider,
      Provider<Gson> gsonProvider) {
    return new TeamRemoteDataSource_Factory(serviceProvider, gsonProvider);
  }

  public static TeamRemoteDataSource newInstance(MenuApi service, Gson gson) {
    return new TeamRemoteDataSource(service, gson);
  }
}
