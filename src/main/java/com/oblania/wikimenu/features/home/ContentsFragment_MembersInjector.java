/*
 * Sets the endpoints field of a ContentsFragment through Dagger's MembersInjector; each
 * injectMembers call takes one Endpoints from the held Provider and assigns it, and the static
 * injectEndpoints does the same assignment for a value already in hand.
 */
package com.oblania.wikimenu.features.home;

import com.oblania.wikimenu.domine.Endpoints;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentsFragment_MembersInjector implements MembersInjector<ContentsFragment> {
  private final Provider<Endpoints> endpointsProvider;

  public ContentsFragment_MembersInjector(Provider<Endpoints> endpointsProvider) {
    this.endpointsProvider = endpointsProvider;
  }

  public static MembersInjector<ContentsFragment> create(Provider<Endpoints> endpointsProvider) {
    return new ContentsFragment_MembersInjector(endpointsProvider);
  }

  @Override
  public void injectMembers(ContentsFragment instance) {
    injectEndpoints(instance, endpointsProvider.get());
  }

  public static void injectEndpoints(ContentsFragment instance, Endpoints endpoints) {
    instance.endpoints = endpoints;
  }
}
