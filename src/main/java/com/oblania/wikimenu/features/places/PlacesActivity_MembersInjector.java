/*
 * Sets PlacesActivity's viewModel from its provider whenever injectMembers runs; the static
 * injectViewModel does the same write for a value already at hand.
 */
package com.oblania.wikimenu.features.places;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlacesActivity_MembersInjector implements MembersInjector<PlacesActivity> {
  private final Provider<PlacesViewModel> viewModelProvider;

  public PlacesActivity_MembersInjector(Provider<PlacesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PlacesActivity> create(
      Provider<PlacesViewModel> viewModelProvider) {
    return new PlacesActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PlacesActivity instance) {
    // A new value is asked of the provider on every call rather than kept in this injector.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PlacesActivity instance, PlacesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
