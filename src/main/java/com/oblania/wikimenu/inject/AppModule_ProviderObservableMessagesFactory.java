/*
 * Supplies ObservableMessages by calling AppModule.providerObservableMessages, which takes no
 * other dependency. Each get() reaches the module again, and a null result becomes a
 * NullPointerException.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.domine.notify.ObservableMessages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderObservableMessagesFactory implements Factory<ObservableMessages> {
  private final AppModule module;

  public AppModule_ProviderObservableMessagesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ObservableMessages get() {
    return providerObservableMessages(module);
  }

  public static AppModule_ProviderObservableMessagesFactory create(AppModule module) {
    return new AppModule_ProviderObservableMessagesFactory(module);
  }

  // Does no work beyond the module call and the null check.
  public static ObservableMessages providerObservableMessages(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerObservableMessages());
  }
}
