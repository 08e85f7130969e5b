/*
 * Assigns a MapFactory and a LogHelper into the fields of a MapsActivity in this package.
 * injectMembers takes one value from each provider and sets it through the two static setters, the
 * factory first. Because the setters write the fields directly, those fields cannot be private.
 */
package com.oblania.wikimenu.features.location;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsActivity_MembersInjector implements MembersInjector<MapsActivity> {
  private final Provider<MapFactory> viewModelFactoryProvider;

  private final Provider<LogHelper> logAppProvider;

  public MapsActivity_MembersInjector(Provider<MapFactory> viewModelFactoryProvider,
      Provider<LogHelper> logAppProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logAppProvider = logAppProvider;
  }

  public static MembersInjector<MapsActivity> create(
      Provider<MapFactory> viewModelFactoryProvider, Provider<LogHelper> logAppProvider) {
    return new MapsActivity_MembersInjector(viewModelFactoryProvider, logAppProvider);
  }

  /**
   * Each call overwrites both fields with newly fetched values, and there is no null check, so a
   * null from a provider is stored as it is.
   */
  @Override
  public void injectMembers(MapsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogApp(instance, logAppProvider.get());
  }

  public static void injectViewModelFactory(MapsActivity instance, MapFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The setter can be used alone to replace only the logger, and it leaves viewModelFactory
   * untouched.
   */
  public static void injectLogApp(MapsActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }
}
