/*
 * Fills the viewModel field of an OnlineStoreActivity that already exists, as Dagger's members
 * injection. create wraps the provider, and injectMembers asks it for one view model on each call.
 * The static injectViewModel does the plain assignment, so other code can also set the field
 * directly.
 */
package com.oblania.wikimenu.features.online;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineStoreActivity_MembersInjector implements MembersInjector<OnlineStoreActivity> {
  private final Provider<OnlineStoreViewModel> viewModelProvider;

  public OnlineStoreActivity_MembersInjector(Provider<OnlineStoreViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnlineStoreActivity> create(
      Provider<OnlineStoreViewModel> viewModelProvider) {
    return new OnlineStoreActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnlineStoreActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OnlineStoreActivity instance, OnlineStoreViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
