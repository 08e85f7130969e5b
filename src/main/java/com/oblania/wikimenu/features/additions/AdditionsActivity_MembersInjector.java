/*
 * Fills the viewModel field of an AdditionsActivity with whatever the stored provider returns,
 * asking the provider once per injectMembers call.
 */
package com.oblania.wikimenu.features.additions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdditionsActivity_MembersInjector implements MembersInjector<AdditionsActivity> {
  private final Provider<AdditionsViewModel> viewModelProvider;

  public AdditionsActivity_MembersInjector(Provider<AdditionsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AdditionsActivity> create(
      Provider<AdditionsViewModel> viewModelProvider) {
    return new AdditionsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AdditionsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AdditionsActivity instance,
      AdditionsViewModel viewModel) {
    // This writes the field directly, so AdditionsActivity.viewModel must stay visible within this
    // package; making it private would stop this line compiling.
    instance.viewModel = viewModel;
  }
}
