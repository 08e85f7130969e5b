/*
 * Supplies TrackerEvents by passing the Application to AppModule.providesAnalytics. get() resolves
 * the application provider on each call and routes through the static providesAnalytics method,
 * which refuses a null result. TrackerEvents is also one of the dependency types taken by the
 * store repository factory.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.analytics.TrackerEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAnalyticsFactory implements Factory<TrackerEvents> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesAnalyticsFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TrackerEvents get() {
    return providesAnalytics(module, applicationProvider.get());
  }

  public static AppModule_ProvidesAnalyticsFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesAnalyticsFactory(module, applicationProvider);
  }

  public static TrackerEvents providesAnalytics(AppModule instance, Application application) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalytics(application));
  }
}
