/*
 * Fills the viewModel field of a NameFeatureActivity during Dagger member injection. injectMembers
 * takes one NameFeatureViewModel from the stored provider on each call and passes it to the static
 * injectViewModel.
 */
package com.oblania.wikimenu.features.template;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NameFeatureActivity_MembersInjector implements MembersInjector<NameFeatureActivity> {
  private final Provider<NameFeatureViewModel> viewModelProvider;

  public NameFeatureActivity_MembersInjector(Provider<NameFeatureViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NameFeatureActivity> create(
      Provider<NameFeatureViewModel> viewModelProvider) {
    return new NameFeatureActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NameFeatureActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NameFeatureActivity instance,
      NameFeatureViewModel viewModel) {
    // This is a direct field write with no null check, so the field must be reachable from this
    // package. A later injection replaces the earlier view model.
    instance.viewModel = viewModel;
  }
}
