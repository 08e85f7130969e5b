/*
 * Injects a log helper and a view model into a SelectMemberActivity. On every injectMembers call
 * the log helper is fetched and set first, then the view model. Each static inject method assigns
 * a single field and can be called separately.
 */
package com.oblania.wikimenu.features.assign;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMemberActivity_MembersInjector implements MembersInjector<SelectMemberActivity> {
  private final Provider<LogHelper> logAppProvider;

  private final Provider<SelectMemberViewModel> viewModelProvider;

  public SelectMemberActivity_MembersInjector(Provider<LogHelper> logAppProvider,
      Provider<SelectMemberViewModel> viewModelProvider) {
    this.logAppProvider = logAppProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SelectMemberActivity> create(Provider<LogHelper> logAppProvider,
      Provider<SelectMemberViewModel> viewModelProvider) {
    return new SelectMemberActivity_MembersInjector(logAppProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SelectMemberActivity instance) {
    // The providers are read in this order, so any work done to obtain the log helper finishes
    // before the view model is requested.
    injectLogApp(instance, logAppProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLogApp(SelectMemberActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  public static void injectViewModel(SelectMemberActivity instance,
      SelectMemberViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
