/*
 * Fills four fields of an existing EditOrderActivity: its view model, event tracker, Gson instance
 * and currency helper. injectMembers pulls one value from each provider and assigns it through the
 * static inject methods. Those methods write straight to the activity's fields, so the fields
 * cannot be private. Each injectMembers call asks every provider again, so injecting the same
 * activity twice may replace its values.
 */
package com.oblania.wikimenu.features.order;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.domine.locale.CustomCurrency;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditOrderActivity_MembersInjector implements MembersInjector<EditOrderActivity> {
  private final Provider<EditOrderViewModel> viewModelProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CustomCurrency> customCurrencyProvider;

  public EditOrderActivity_MembersInjector(Provider<EditOrderViewModel> viewModelProvider,
      Provider<TrackerEvents> trackerEventsProvider, Provider<Gson> gsonProvider,
      Provider<CustomCurrency> customCurrencyProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerEventsProvider = trackerEventsProvider;
    this.gsonProvider = gsonProvider;
    this.customCurrencyProvider = customCurrencyProvider;
  }

  public static MembersInjector<EditOrderActivity> create(
      Provider<EditOrderViewModel> viewModelProvider, Provider<TrackerEvents> trackerEventsProvider,
      Provider<Gson> gsonProvider, Provider<CustomCurrency> customCurrencyProvider) {
    return new EditOrderActivity_MembersInjector(viewModelProvider, trackerEventsProvider, gsonProvider, customCurrencyProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(EditOrderActivity instance) {
    // Assignment order is viewModel, trackerEvents, gson, customCurrency. If a provider throws,
    // the fields after it stay unset while the earlier ones are already written.
    injectViewModel(instance, viewModelProvider.get());
    injectTrackerEvents(instance, trackerEventsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCustomCurrency(instance, customCurrencyProvider.get());
  }

  public static void injectViewModel(EditOrderActivity instance, EditOrderViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTrackerEvents(EditOrderActivity instance, TrackerEvents trackerEvents) {
    instance.trackerEvents = trackerEvents;
  }

  // The static setters can be called alone, for example to put a specific Gson into an activity
  // without going through the providers.
  public static void injectGson(EditOrderActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCustomCurrency(EditOrderActivity instance,
      CustomCurrency customCurrency) {
    instance.customCurrency = customCurrency;
  }
}
