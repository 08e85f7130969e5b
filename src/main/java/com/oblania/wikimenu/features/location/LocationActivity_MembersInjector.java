/*
 * Sets three fields of a LocationActivity, viewModel, logApp and endpoints, each from its own
 * provider. injectMembers reads the providers in that order and passes each value to a static
 * setter that writes the field directly, so the fields must be reachable from this package. create
 * and the constructor take the providers in the same order and only store them.
 */
package com.oblania.wikimenu.features.location;

import com.oblania.wikimenu.domine.Endpoints;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<LocationViewModel> viewModelProvider;

  private final Provider<LogHelper> logAppProvider;

  private final Provider<Endpoints> endpointsProvider;

  public LocationActivity_MembersInjector(Provider<LocationViewModel> viewModelProvider,
      Provider<LogHelper> logAppProvider, Provider<Endpoints> endpointsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logAppProvider = logAppProvider;
    this.endpointsProvider = endpointsProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<LocationViewModel> viewModelProvider, Provider<LogHelper> logAppProvider,
      Provider<Endpoints> endpointsProvider) {
    return new LocationActivity_MembersInjector(viewModelProvider, logAppProvider, endpointsProvider);
  }

  // The three assignments run in sequence, so a provider that throws leaves every field after it
  // unset.
  @Override
  public void injectMembers(LocationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectLogApp(instance, logAppProvider.get());
    injectEndpoints(instance, endpointsProvider.get());
  }

  public static void injectViewModel(LocationActivity instance, LocationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLogApp(LocationActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  // Static, so it can be called on its own when an Endpoints value is already in hand, without
  // going through a provider.
  public static void injectEndpoints(LocationActivity instance, Endpoints endpoints) {
    instance.endpoints = endpoints;
  }
}
