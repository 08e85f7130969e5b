/*
 * Supplies a Reviewer by passing the Application from its provider to AppModule.providerReview.
 * get() resolves the provider on every call and goes through the static providerReview method,
 * which can also be called directly with an Application instance.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.analytics.Reviewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderReviewFactory implements Factory<Reviewer> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProviderReviewFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Reviewer get() {
    return providerReview(module, applicationProvider.get());
  }

  public static AppModule_ProviderReviewFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProviderReviewFactory(module, applicationProvider);
  }

  public static Reviewer providerReview(AppModule instance, Application application) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so the
    // returned Reviewer is never null.
    return Preconditions.checkNotNullFromProvides(instance.providerReview(application));
  }
}
