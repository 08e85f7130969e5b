/*
 * Fills a WelcomeActivity's appPreferencesDataSource and endpoints fields for Dagger; unlike the
 * other activity injectors here, it sets no view model. The constructor or create keeps both
 * providers. On every call, injectMembers pulls a value from each and passes it to a static setter
 * that assigns the field directly.
 */
package com.oblania.wikimenu.features.splash;

import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.oblania.wikimenu.domine.Endpoints;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<AppPreferencesDataSource> appPreferencesDataSourceProvider;

  private final Provider<Endpoints> endpointsProvider;

  public WelcomeActivity_MembersInjector(
      Provider<AppPreferencesDataSource> appPreferencesDataSourceProvider,
      Provider<Endpoints> endpointsProvider) {
    this.appPreferencesDataSourceProvider = appPreferencesDataSourceProvider;
    this.endpointsProvider = endpointsProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<AppPreferencesDataSource> appPreferencesDataSourceProvider,
      Provider<Endpoints> endpointsProvider) {
    return new WelcomeActivity_MembersInjector(appPreferencesDataSourceProvider, endpointsProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectAppPreferencesDataSource(instance, appPreferencesDataSourceProvider.get());
    // Runs only after the preferences source is in place. A throw from either provider leaves
    // endpoints unassigned on this call.
    injectEndpoints(instance, endpointsProvider.get());
  }

  public static void injectAppPreferencesDataSource(WelcomeActivity instance,
      AppPreferencesDataSource appPreferencesDataSource) {
    instance.appPreferencesDataSource = appPreferencesDataSource;
  }

  public static void injectEndpoints(WelcomeActivity instance, Endpoints endpoints) {
    instance.endpoints = endpoints;
  }
}
