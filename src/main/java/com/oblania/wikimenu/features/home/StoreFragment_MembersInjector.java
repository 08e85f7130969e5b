/*
 * Sets StoreFragment's endpoints field from a Provider of Endpoints each time injectMembers is
 * called on a fragment.
 */
package com.oblania.wikimenu.features.home;

import com.oblania.wikimenu.domine.Endpoints;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<Endpoints> endpointsProvider;

  public StoreFragment_MembersInjector(Provider<Endpoints> endpointsProvider) {
    this.endpointsProvider = endpointsProvider;
  }

  public static MembersInjector<StoreFragment> create(Provider<Endpoints> endpointsProvider) {
    return new StoreFragment_MembersInjector(endpointsProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    // Reads the Provider on every call, so injecting the same fragment twice looks Endpoints up
    // twice.
    injectEndpoints(instance, endpointsProvider.get());
  }

  public static void injectEndpoints(StoreFragment instance, Endpoints endpoints) {
    instance.endpoints = endpoints;
  }
}
