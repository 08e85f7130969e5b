/*
 * Fills the two @Inject fields of PayInstructionsActivity from its providers; injectMembers asks
 * each provider once per call, and the static inject methods set a single field directly on the
 * instance.
 */
package com.oblania.wikimenu.features.pay;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayInstructionsActivity_MembersInjector implements MembersInjector<PayInstructionsActivity> {
  // Providers are kept rather than values, so each injection gets whatever the provider returns at
  // that time.
  private final Provider<LogHelper> logAppProvider;

  private final Provider<PayInstructionsViewModel> viewModelProvider;

  public PayInstructionsActivity_MembersInjector(Provider<LogHelper> logAppProvider,
      Provider<PayInstructionsViewModel> viewModelProvider) {
    this.logAppProvider = logAppProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PayInstructionsActivity> create(Provider<LogHelper> logAppProvider,
      Provider<PayInstructionsViewModel> viewModelProvider) {
    return new PayInstructionsActivity_MembersInjector(logAppProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PayInstructionsActivity instance) {
    // logApp is written before viewModel; both are plain field writes, so nothing in the activity
    // runs between them.
    injectLogApp(instance, logAppProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLogApp(PayInstructionsActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  public static void injectViewModel(PayInstructionsActivity instance,
      PayInstructionsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
