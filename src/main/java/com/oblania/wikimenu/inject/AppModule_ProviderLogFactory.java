/*
 * Supplies a LogHelper by calling AppModule.providerLog, which needs no other dependency; a null
 * result becomes a NullPointerException.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderLogFactory implements Factory<LogHelper> {
  private final AppModule module;

  public AppModule_ProviderLogFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LogHelper get() {
    return providerLog(module);
  }

  public static AppModule_ProviderLogFactory create(AppModule module) {
    return new AppModule_ProviderLogFactory(module);
  }

  // Calls the module anew on every invocation, since no instance is kept here.
  public static LogHelper providerLog(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerLog());
  }
}
