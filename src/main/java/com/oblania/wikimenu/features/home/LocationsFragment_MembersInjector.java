/*
 * Sets LocationsFragment's endpoints field from a Provider of Endpoints when injectMembers is
 * called on an already created fragment.
 */
package com.oblania.wikimenu.features.home;

import com.oblania.wikimenu.domine.Endpoints;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationsFragment_MembersInjector implements MembersInjector<LocationsFragment> {
  private final Provider<Endpoints> endpointsProvider;

  public LocationsFragment_MembersInjector(Provider<Endpoints> endpointsProvider) {
    this.endpointsProvider = endpointsProvider;
  }

  public static MembersInjector<LocationsFragment> create(Provider<Endpoints> endpointsProvider) {
    return new LocationsFragment_MembersInjector(endpointsProvider);
  }

  @Override
  public void injectMembers(LocationsFragment instance) {
    injectEndpoints(instance, endpointsProvider.get());
  }

  public static void injectEndpoints(LocationsFragment instance, Endpoints endpoints) {
    // Writes the field directly, so endpoints must stay visible to this package. The method is
    // static so it can be called with a ready value and no Provider.
    instance.endpoints = endpoints;
  }
}
