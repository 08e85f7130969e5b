/*
 * Supplies a PlacesHelper to Dagger by handing an Application, an AppApiKey, a RemoteLog and a
 * TrackerEvents to AppModule.providerLocationHelper. The constructor only stores the module and
 * the four providers, so nothing is resolved until get() runs. The class keeps no result, so each
 * get() call asks every provider again and calls the module method again.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.analytics.RemoteLog;
import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.data.local.surces.PlacesHelper;
import com.oblania.wikimenu.domine.AppApiKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderLocationHelperFactory implements Factory<PlacesHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppApiKey> apiKeyProvider;

  private final Provider<RemoteLog> remoteLogProvider;

  private final Provider<TrackerEvents> trackerProvider;

  public AppModule_ProviderLocationHelperFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<AppApiKey> apiKeyProvider,
      Provider<RemoteLog> remoteLogProvider, Provider<TrackerEvents> trackerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.remoteLogProvider = remoteLogProvider;
    this.trackerProvider = trackerProvider;
  }

  // The providers are asked left to right in argument order; if one of them throws, the later ones
  // are never asked and the module method is not reached.
  @Override
  public PlacesHelper get() {
    return providerLocationHelper(module, applicationProvider.get(), apiKeyProvider.get(), remoteLogProvider.get(), trackerProvider.get());
  }

  public static AppModule_ProviderLocationHelperFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<AppApiKey> apiKeyProvider,
      Provider<RemoteLog> remoteLogProvider, Provider<TrackerEvents> trackerProvider) {
    return new AppModule_ProviderLocationHelperFactory(module, applicationProvider, apiKeyProvider, remoteLogProvider, trackerProvider);
  }

  // Entry point for callers that already hold the four instances; if the module returns null,
  // checkNotNullFromProvides throws a NullPointerException instead of passing the null on.
  public static PlacesHelper providerLocationHelper(AppModule instance, Application application,
      AppApiKey apiKey, RemoteLog remoteLog, TrackerEvents tracker) {
    return Preconditions.checkNotNullFromProvides(instance.providerLocationHelper(application, apiKey, remoteLog, tracker));
  }
}
