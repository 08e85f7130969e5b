/*
 * Builds an IntentHelper for Dagger by calling AppModule.providerIntentHelper, which takes no
 * dependencies, so only the module is kept. get() calls the static method on each request, and
 * that method throws a NullPointerException if the module returns null.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.domine.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderIntentHelperFactory implements Factory<IntentHelper> {
  private final AppModule module;

  public AppModule_ProviderIntentHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IntentHelper get() {
    return providerIntentHelper(module);
  }

  public static AppModule_ProviderIntentHelperFactory create(AppModule module) {
    return new AppModule_ProviderIntentHelperFactory(module);
  }

  public static IntentHelper providerIntentHelper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerIntentHelper());
  }
}
