/*
 * Sets EditPlaceActivity's one @Inject field, viewModel, from a provider; injectMembers asks the
 * provider for a value on each call and the static injectViewModel writes it straight into the
 * field.
 */
package com.oblania.wikimenu.features.places;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditPlaceActivity_MembersInjector implements MembersInjector<EditPlaceActivity> {
  private final Provider<EditPlaceViewModel> viewModelProvider;

  public EditPlaceActivity_MembersInjector(Provider<EditPlaceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  // create only wraps the provider in a new injector.
  public static MembersInjector<EditPlaceActivity> create(
      Provider<EditPlaceViewModel> viewModelProvider) {
    return new EditPlaceActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EditPlaceActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(EditPlaceActivity instance, EditPlaceViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
