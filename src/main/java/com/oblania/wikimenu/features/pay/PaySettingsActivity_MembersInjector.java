/*
 * Fills PaySettingsActivity's logApp and viewModel fields from two providers through Dagger's
 * MembersInjector; injectMembers calls each provider once and writes the results in that order.
 */
package com.oblania.wikimenu.features.pay;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaySettingsActivity_MembersInjector implements MembersInjector<PaySettingsActivity> {
  private final Provider<LogHelper> logAppProvider;

  private final Provider<PaySettingsViewModel> viewModelProvider;

  public PaySettingsActivity_MembersInjector(Provider<LogHelper> logAppProvider,
      Provider<PaySettingsViewModel> viewModelProvider) {
    this.logAppProvider = logAppProvider;
    this.viewModelProvider = viewModelProvider;
  }

  // The static create takes the same two providers as the constructor and only wraps them.
  public static MembersInjector<PaySettingsActivity> create(Provider<LogHelper> logAppProvider,
      Provider<PaySettingsViewModel> viewModelProvider) {
    return new PaySettingsActivity_MembersInjector(logAppProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PaySettingsActivity instance) {
    injectLogApp(instance, logAppProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  // The static inject methods write one field each and can be used without an injector instance.
  public static void injectLogApp(PaySettingsActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  public static void injectViewModel(PaySettingsActivity instance,
      PaySettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
