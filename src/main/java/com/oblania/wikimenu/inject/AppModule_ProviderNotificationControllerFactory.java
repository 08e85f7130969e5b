/*
 * Supplies a NotificationController by resolving a Gson and a LogHelper from their providers and
 * passing them to AppModule.providerNotificationController. Both are resolved again on each get()
 * call, and a null from the module is turned into a NullPointerException.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.notify.NotificationController;
import com.oblania.wikimenu.ui.LogHelper;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderNotificationControllerFactory implements Factory<NotificationController> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<LogHelper> logProvider;

  public AppModule_ProviderNotificationControllerFactory(AppModule module,
      Provider<Gson> gsonProvider, Provider<LogHelper> logProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.logProvider = logProvider;
  }

  // Gson is asked for before LogHelper, and nothing is cached between calls.
  @Override
  public NotificationController get() {
    return providerNotificationController(module, gsonProvider.get(), logProvider.get());
  }

  public static AppModule_ProviderNotificationControllerFactory create(AppModule module,
      Provider<Gson> gsonProvider, Provider<LogHelper> logProvider) {
    return new AppModule_ProviderNotificationControllerFactory(module, gsonProvider, logProvider);
  }

  // Direct path for callers that already hold both instances; it applies the same null check as
  // get().
  public static NotificationController providerNotificationController(AppModule instance,
      Gson gson, LogHelper log) {
    return Preconditions.checkNotNullFromProvides(instance.providerNotificationController(gson, log));
  }
}
