/*
 * Fills the logApp and viewModel fields of a ClientInfoActivity through Dagger's MembersInjector.
 * One Provider per field is kept from construction; each injectMembers call asks both for a value,
 * logApp first, and the static inject methods assign the values directly, replacing what the
 * fields held.
 */
package com.oblania.wikimenu.features.client;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientInfoActivity_MembersInjector implements MembersInjector<ClientInfoActivity> {
  private final Provider<LogHelper> logAppProvider;

  private final Provider<ClientSettingsViewModel> viewModelProvider;

  public ClientInfoActivity_MembersInjector(Provider<LogHelper> logAppProvider,
      Provider<ClientSettingsViewModel> viewModelProvider) {
    this.logAppProvider = logAppProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ClientInfoActivity> create(Provider<LogHelper> logAppProvider,
      Provider<ClientSettingsViewModel> viewModelProvider) {
    return new ClientInfoActivity_MembersInjector(logAppProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ClientInfoActivity instance) {
    injectLogApp(instance, logAppProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLogApp(ClientInfoActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  // Stores a ClientSettingsViewModel, the type of the activity's viewModel field.
  public static void injectViewModel(ClientInfoActivity instance,
      ClientSettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
