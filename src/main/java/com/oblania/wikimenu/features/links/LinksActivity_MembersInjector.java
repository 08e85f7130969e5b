/*
 * Sets a LinksActivity's viewModel field from a single provider. injectMembers asks the provider
 * for a LinksViewModel and passes it to the static injectViewModel, which writes the field
 * directly.
 */
package com.oblania.wikimenu.features.links;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinksActivity_MembersInjector implements MembersInjector<LinksActivity> {
  private final Provider<LinksViewModel> viewModelProvider;

  public LinksActivity_MembersInjector(Provider<LinksViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LinksActivity> create(
      Provider<LinksViewModel> viewModelProvider) {
    return new LinksActivity_MembersInjector(viewModelProvider);
  }

  // The provider is asked on every call, not when the injector is built.
  @Override
  public void injectMembers(LinksActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LinksActivity instance, LinksViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
