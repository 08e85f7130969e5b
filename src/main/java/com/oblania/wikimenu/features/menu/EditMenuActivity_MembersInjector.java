/*
 * Supplies an EditMenuActivity with its view model, endpoints, custom currency and tracker events.
 * The four providers arrive through create or the constructor. injectMembers then reads each
 * provider once and passes the value to one static setter per field. Each setter assigns a single
 * field directly, so the activity's fields must be reachable from this package, and a caller may
 * use one setter alone to replace a single dependency.
 */
package com.oblania.wikimenu.features.menu;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.domine.Endpoints;
import com.oblania.wikimenu.domine.locale.CustomCurrency;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EditMenuActivity_MembersInjector implements MembersInjector<EditMenuActivity> {
  // Each field holds a provider, not a value, so values are fetched only when injectMembers runs.
  private final Provider<MenuEditViewModel> viewModelProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<CustomCurrency> customCurrencyProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  public EditMenuActivity_MembersInjector(Provider<MenuEditViewModel> viewModelProvider,
      Provider<Endpoints> endpointsProvider, Provider<CustomCurrency> customCurrencyProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.endpointsProvider = endpointsProvider;
    this.customCurrencyProvider = customCurrencyProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  public static MembersInjector<EditMenuActivity> create(
      Provider<MenuEditViewModel> viewModelProvider, Provider<Endpoints> endpointsProvider,
      Provider<CustomCurrency> customCurrencyProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    return new EditMenuActivity_MembersInjector(viewModelProvider, endpointsProvider, customCurrencyProvider, trackerEventsProvider);
  }

  @Override
  public void injectMembers(EditMenuActivity instance) {
    // Fields are set in this order; if one provider throws, the later fields are left as they
    // were.
    injectViewModel(instance, viewModelProvider.get());
    injectEndpoints(instance, endpointsProvider.get());
    injectCustomCurrency(instance, customCurrencyProvider.get());
    injectTrackerEvents(instance, trackerEventsProvider.get());
  }

  public static void injectViewModel(EditMenuActivity instance, MenuEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectEndpoints(EditMenuActivity instance, Endpoints endpoints) {
    instance.endpoints = endpoints;
  }

  public static void injectCustomCurrency(EditMenuActivity instance,
      CustomCurrency customCurrency) {
    // The currency object is whatever the provider returns on this call; the injector keeps no
    // reference to it.
    instance.customCurrency = customCurrency;
  }

  public static void injectTrackerEvents(EditMenuActivity instance,
      TrackerEvents trackerEvents) {
    instance.trackerEvents = trackerEvents;
  }
}
