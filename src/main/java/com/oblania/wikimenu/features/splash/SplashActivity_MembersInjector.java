/*
 * Fills a SplashActivity's viewModel and logApp fields for Dagger. The constructor or create keeps
 * the two providers. Each injectMembers call takes a value from both, view model first, and passes
 * it to a static setter that assigns the field directly. The setters let a caller set either field
 * alone.
 */
package com.oblania.wikimenu.features.splash;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashViewModel> viewModelProvider;

  private final Provider<LogHelper> logAppProvider;

  public SplashActivity_MembersInjector(Provider<SplashViewModel> viewModelProvider,
      Provider<LogHelper> logAppProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logAppProvider = logAppProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashViewModel> viewModelProvider,
      Provider<LogHelper> logAppProvider) {
    return new SplashActivity_MembersInjector(viewModelProvider, logAppProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    // Skipped if the view model provider throws.
    injectLogApp(instance, logAppProvider.get());
  }

  public static void injectViewModel(SplashActivity instance, SplashViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLogApp(SplashActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }
}
