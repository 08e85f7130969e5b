/*
 * Sets the viewModel field of a PreviewActivity. The stored provider is read once per
 * injectMembers call, and the result goes to injectViewModel, a static direct field write that can
 * also be called on its own.
 */
package com.oblania.wikimenu.features.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  private final Provider<PreviewViewModel> viewModelProvider;

  public PreviewActivity_MembersInjector(Provider<PreviewViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<PreviewViewModel> viewModelProvider) {
    return new PreviewActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    // Calling injectMembers again replaces the field with whatever the provider returns then.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PreviewActivity instance, PreviewViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
