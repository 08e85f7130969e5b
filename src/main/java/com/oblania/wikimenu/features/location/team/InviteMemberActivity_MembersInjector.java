/*
 * Fills the viewModel field of an InviteMemberActivity with a value drawn from a single provider.
 * create or the constructor stores the provider. Each injectMembers call asks the provider for one
 * view model and hands it to injectViewModel, which writes the field directly.
 */
package com.oblania.wikimenu.features.location.team;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InviteMemberActivity_MembersInjector implements MembersInjector<InviteMemberActivity> {
  private final Provider<InviteMemberViewModel> viewModelProvider;

  public InviteMemberActivity_MembersInjector(Provider<InviteMemberViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InviteMemberActivity> create(
      Provider<InviteMemberViewModel> viewModelProvider) {
    return new InviteMemberActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InviteMemberActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InviteMemberActivity instance, InviteMemberViewModel viewModel) {
    // This is a direct field write, so viewModel cannot be private in InviteMemberActivity.
    instance.viewModel = viewModel;
  }
}
