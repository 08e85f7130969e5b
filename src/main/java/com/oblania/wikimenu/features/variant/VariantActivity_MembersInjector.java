/*
 * Fills the viewModel field of a VariantActivity during Dagger member injection. injectMembers
 * fetches one VariantViewModel per call and delegates to the static injectViewModel.
 */
package com.oblania.wikimenu.features.variant;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VariantActivity_MembersInjector implements MembersInjector<VariantActivity> {
  private final Provider<VariantViewModel> viewModelProvider;

  public VariantActivity_MembersInjector(Provider<VariantViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VariantActivity> create(
      Provider<VariantViewModel> viewModelProvider) {
    return new VariantActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VariantActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(VariantActivity instance, VariantViewModel viewModel) {
    // This is a direct field write with no null check, so it has to happen before the activity
    // reads viewModel.
    instance.viewModel = viewModel;
  }
}
