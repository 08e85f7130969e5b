/*
 * Fills the logApp and viewModel fields of a CleanOrdersActivity through Dagger's MembersInjector.
 * The injector keeps one Provider per field; injectMembers asks each for a value once per call,
 * logApp first, and the static inject methods store the values straight into the fields.
 */
package com.oblania.wikimenu.features.board;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CleanOrdersActivity_MembersInjector implements MembersInjector<CleanOrdersActivity> {
  private final Provider<LogHelper> logAppProvider;

  private final Provider<CleanOrdersViewModel> viewModelProvider;

  public CleanOrdersActivity_MembersInjector(Provider<LogHelper> logAppProvider,
      Provider<CleanOrdersViewModel> viewModelProvider) {
    this.logAppProvider = logAppProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CleanOrdersActivity> create(Provider<LogHelper> logAppProvider,
      Provider<CleanOrdersViewModel> viewModelProvider) {
    return new CleanOrdersActivity_MembersInjector(logAppProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CleanOrdersActivity instance) {
    // There is no null check; whatever each get() returns is stored as it is.
    injectLogApp(instance, logAppProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLogApp(CleanOrdersActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  public static void injectViewModel(CleanOrdersActivity instance,
      CleanOrdersViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
