/*
 * Produces GalleryRemoteDataSources for dependency injection. On every get it reads a MenuApi from
 * the stored provider and hands it to newInstance, which calls the one-argument constructor.
 */
package com.oblania.wikimenu.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryRemoteDataSources_Factory implements Factory<GalleryRemoteDataSources> {
  private final Provider<MenuApi> serviceProvider;

  public GalleryRemoteDataSources_Factory(Provider<MenuApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GalleryRemoteDataSources get() {
    // The provider is queried on each call and nothing is cached in this factory.
    return newInstance(serviceProvider.get());
  }

  public static GalleryRemoteDataSources_Factory create(Provider<MenuApi> serviceProvider) {
    return new GalleryRemoteDataSources_Factory(serviceProvider);
  }

  public static GalleryRemoteDataSources newInstance(MenuApi service) {
    return new GalleryRemoteDataSources(service);
  }
}
