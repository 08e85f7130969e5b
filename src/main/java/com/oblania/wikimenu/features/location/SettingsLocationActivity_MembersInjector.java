/*
 * Sets a SettingsLocationActivity's viewModel field and then its logApp field from two providers.
 * injectMembers reads each provider once and delegates to static setters that assign the fields
 * directly. create and the constructor only keep the providers.
 */
package com.oblania.wikimenu.features.location;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsLocationActivity_MembersInjector implements MembersInjector<SettingsLocationActivity> {
  private final Provider<SettingsLocationViewModel> viewModelProvider;

  private final Provider<LogHelper> logAppProvider;

  public SettingsLocationActivity_MembersInjector(
      Provider<SettingsLocationViewModel> viewModelProvider, Provider<LogHelper> logAppProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logAppProvider = logAppProvider;
  }

  public static MembersInjector<SettingsLocationActivity> create(
      Provider<SettingsLocationViewModel> viewModelProvider, Provider<LogHelper> logAppProvider) {
    return new SettingsLocationActivity_MembersInjector(viewModelProvider, logAppProvider);
  }

  // The view model is assigned before the log helper. If the view-model provider throws, logApp
  // stays unset.
  @Override
  public void injectMembers(SettingsLocationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectLogApp(instance, logAppProvider.get());
  }

  public static void injectViewModel(SettingsLocationActivity instance,
      SettingsLocationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  // Static and writes the field directly, so logApp must stay non-private and within this
  // package's reach.
  public static void injectLogApp(SettingsLocationActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }
}
