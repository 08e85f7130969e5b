/*
 * Sets the viewModel field of an InviteWhatsappWebActivity from an InviteWhatsAppViewModel
 * provider. injectMembers reads the provider once per call and delegates to the static
 * injectViewModel, which other code can also call with a view model it already holds.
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
public final class InviteWhatsappWebActivity_MembersInjector implements MembersInjector<InviteWhatsappWebActivity> {
  private final Provider<InviteWhatsAppViewModel> viewModelProvider;

  public InviteWhatsappWebActivity_MembersInjector(
      Provider<InviteWhatsAppViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InviteWhatsappWebActivity> create(
      Provider<InviteWhatsAppViewModel> viewModelProvider) {
    return new InviteWhatsappWebActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InviteWhatsappWebActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InviteWhatsappWebActivity instance,
      InviteWhatsAppViewModel viewModel) {
    // This is a plain field assignment, so the field must stay visible from this package.
    instance.viewModel = viewModel;
  }
}
