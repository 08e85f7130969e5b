/*
 * Fills the injectable fields of an EditLocationActivity in this package: the view-model factory,
 * the logger, the endpoints, the places helper and the API key. injectMembers takes one value from
 * each provider and assigns it through the matching static setter, in that order. The setters can
 * also be called one at a time, for example to put a single field in place by hand. Because the
 * setters write the fields directly, those fields in EditLocationActivity cannot be private.
 */
package com.oblania.wikimenu.features.location;

import com.oblania.wikimenu.domine.AppApiKey;
import com.oblania.wikimenu.domine.Endpoints;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditLocationActivity_MembersInjector implements MembersInjector<EditLocationActivity> {
  private final Provider<EditLocationFactory> viewModelFactoryProvider;

  private final Provider<LogHelper> logAppProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<PlacesHelper> placesHelperProvider;

  private final Provider<AppApiKey> apiKeyProvider;

  public EditLocationActivity_MembersInjector(Provider<EditLocationFactory> viewModelFactoryProvider,
      Provider<LogHelper> logAppProvider, Provider<Endpoints> endpointsProvider,
      Provider<PlacesHelper> placesHelperProvider, Provider<AppApiKey> apiKeyProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logAppProvider = logAppProvider;
    this.endpointsProvider = endpointsProvider;
    this.placesHelperProvider = placesHelperProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static MembersInjector<EditLocationActivity> create(
      Provider<EditLocationFactory> viewModelFactoryProvider, Provider<LogHelper> logAppProvider,
      Provider<Endpoints> endpointsProvider, Provider<PlacesHelper> placesHelperProvider,
      Provider<AppApiKey> apiKeyProvider) {
    return new EditLocationActivity_MembersInjector(viewModelFactoryProvider, logAppProvider, endpointsProvider, placesHelperProvider, apiKeyProvider);
  }

  /**
   * Every call fetches new values and overwrites all five fields, and there is no null check, so a
   * provider that returns null leaves its field null.
   */
  @Override
  public void injectMembers(EditLocationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogApp(instance, logAppProvider.get());
    injectEndpoints(instance, endpointsProvider.get());
    injectPlacesHelper(instance, placesHelperProvider.get());
    injectApiKey(instance, apiKeyProvider.get());
  }

  /**
   * Writes the field directly and does not call any method on the activity, so it works even
   * before the activity has set itself up.
   */
  public static void injectViewModelFactory(EditLocationActivity instance,
      EditLocationFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogApp(EditLocationActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  public static void injectEndpoints(EditLocationActivity instance, Endpoints endpoints) {
    instance.endpoints = endpoints;
  }

  public static void injectPlacesHelper(EditLocationActivity instance, PlacesHelper placesHelper) {
    instance.placesHelper = placesHelper;
  }

  /**
   * This is the last assignment in injectMembers. Like the other setters it replaces any earlier
   * value and accepts null.
   */
  public static void injectApiKey(EditLocationActivity instance, AppApiKey apiKey) {
    instance.apiKey = apiKey;
  }
}
