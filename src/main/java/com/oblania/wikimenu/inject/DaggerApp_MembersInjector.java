/*
 * Fills the log field of a DaggerApp with a LogHelper taken from its provider. injectMembers
 * resolves the provider on each call and delegates to the static injectLog, which writes the field
 * directly, so that field has to be accessible from this package.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_MembersInjector implements MembersInjector<DaggerApp> {
  private final Provider<LogHelper> logProvider;

  public DaggerApp_MembersInjector(Provider<LogHelper> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<DaggerApp> create(Provider<LogHelper> logProvider) {
    return new DaggerApp_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(DaggerApp instance) {
    injectLog(instance, logProvider.get());
  }

  public static void injectLog(DaggerApp instance, LogHelper log) {
    // The value is assigned as returned by the provider, with no null check in this method.
    instance.log = log;
  }
}
