/*
 * Sets a DeliveryFeesSettingsActivity's logApp field and then its viewModel field, each from its
 * own provider. Unlike the other two-field injectors here, the log-helper provider comes first in
 * the constructor, in create and in injectMembers. Callers of create must pass the providers in
 * that order.
 */
package com.oblania.wikimenu.features.location;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryFeesSettingsActivity_MembersInjector implements MembersInjector<DeliveryFeesSettingsActivity> {
  private final Provider<LogHelper> logAppProvider;

  private final Provider<DeliveryFeesViewModel> viewModelProvider;

  public DeliveryFeesSettingsActivity_MembersInjector(Provider<LogHelper> logAppProvider,
      Provider<DeliveryFeesViewModel> viewModelProvider) {
    this.logAppProvider = logAppProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DeliveryFeesSettingsActivity> create(
      Provider<LogHelper> logAppProvider, Provider<DeliveryFeesViewModel> viewModelProvider) {
    return new DeliveryFeesSettingsActivity_MembersInjector(logAppProvider, viewModelProvider);
  }

  // Each provider is read once per call. If the log-helper provider throws, viewModel is left
  // unset.
  @Override
  public void injectMembers(DeliveryFeesSettingsActivity instance) {
    injectLogApp(instance, logAppProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLogApp(DeliveryFeesSettingsActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  // Writes the field directly, so viewModel must stay non-private and visible within this package.
  public static void injectViewModel(DeliveryFeesSettingsActivity instance,
      DeliveryFeesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
