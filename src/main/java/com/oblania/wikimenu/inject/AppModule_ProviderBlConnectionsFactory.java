/*
 * Supplies WmBlPrintersConnections by calling AppModule.providerBlConnections. That method takes
 * no arguments, so this factory holds only the module and no providers.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.features.printer.WmBlPrintersConnections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderBlConnectionsFactory implements Factory<WmBlPrintersConnections> {
  private final AppModule module;

  public AppModule_ProviderBlConnectionsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WmBlPrintersConnections get() {
    return providerBlConnections(module);
  }

  public static AppModule_ProviderBlConnectionsFactory create(AppModule module) {
    return new AppModule_ProviderBlConnectionsFactory(module);
  }

  public static WmBlPrintersConnections providerBlConnections(AppModule instance) {
    // Each get() calls the module method again, and a null result throws NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providerBlConnections());
  }
}
