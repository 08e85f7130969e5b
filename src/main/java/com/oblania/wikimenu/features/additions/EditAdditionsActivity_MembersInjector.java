/*
 * Sets two fields of an EditAdditionsActivity, its view model and its log helper, from stored
 * providers. injectMembers asks the view-model provider first and the log provider second. It then
 * assigns each value through a static helper that can also be called on its own.
 */
package com.oblania.wikimenu.features.additions;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAdditionsActivity_MembersInjector implements MembersInjector<EditAdditionsActivity> {
  private final Provider<EditAdditionsViewModel> viewModelProvider;

  private final Provider<LogHelper> logAppProvider;

  public EditAdditionsActivity_MembersInjector(Provider<EditAdditionsViewModel> viewModelProvider,
      Provider<LogHelper> logAppProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logAppProvider = logAppProvider;
  }

  public static MembersInjector<EditAdditionsActivity> create(
      Provider<EditAdditionsViewModel> viewModelProvider, Provider<LogHelper> logAppProvider) {
    return new EditAdditionsActivity_MembersInjector(viewModelProvider, logAppProvider);
  }

  @Override
  public void injectMembers(EditAdditionsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectLogApp(instance, logAppProvider.get());
  }

  public static void injectViewModel(EditAdditionsActivity instance,
      EditAdditionsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * This is a plain field write, so logApp must not be private in EditAdditionsActivity or this
   * package-level assignment will not compile.
   */
  public static void injectLogApp(EditAdditionsActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }
}
