/*
 * Supplies a RemoteLog by calling AppModule.providerRemoteLog, which takes no dependencies, so the
 * factory holds only the module.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.analytics.RemoteLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderRemoteLogFactory implements Factory<RemoteLog> {
  private final AppModule module;

  public AppModule_ProviderRemoteLogFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RemoteLog get() {
    return providerRemoteLog(module);
  }

  public static AppModule_ProviderRemoteLogFactory create(AppModule module) {
    return new AppModule_ProviderRemoteLogFactory(module);
  }

  public static RemoteLog providerRemoteLog(AppModule instance) {
    // A null result from the module raises NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providerRemoteLog());
  }
}
