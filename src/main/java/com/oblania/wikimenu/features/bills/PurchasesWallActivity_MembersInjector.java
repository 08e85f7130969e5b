/*
 * Fills the viewModel, trackerEvents and customCurrency fields of a PurchasesWallActivity through
 * Dagger's MembersInjector. The constructor only keeps the three Providers; nothing is fetched
 * until injectMembers runs, which calls each Provider once per call and assigns the results in
 * that order. Each static inject method is one plain field assignment.
 */
package com.oblania.wikimenu.features.bills;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.domine.locale.CustomCurrency;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchasesWallActivity_MembersInjector implements MembersInjector<PurchasesWallActivity> {
  private final Provider<PurchasesWallViewModel> viewModelProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  private final Provider<CustomCurrency> customCurrencyProvider;

  public PurchasesWallActivity_MembersInjector(Provider<PurchasesWallViewModel> viewModelProvider,
      Provider<TrackerEvents> trackerEventsProvider,
      Provider<CustomCurrency> customCurrencyProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerEventsProvider = trackerEventsProvider;
    this.customCurrencyProvider = customCurrencyProvider;
  }

  // Returns a new injector on each call, holding the three Providers in the order given.
  public static MembersInjector<PurchasesWallActivity> create(
      Provider<PurchasesWallViewModel> viewModelProvider,
      Provider<TrackerEvents> trackerEventsProvider,
      Provider<CustomCurrency> customCurrencyProvider) {
    return new PurchasesWallActivity_MembersInjector(viewModelProvider, trackerEventsProvider, customCurrencyProvider);
  }

  // Calling it twice on one activity calls each Provider again and overwrites the fields with the
  // new results.
  @Override
  public void injectMembers(PurchasesWallActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTrackerEvents(instance, trackerEventsProvider.get());
    injectCustomCurrency(instance, customCurrencyProvider.get());
  }

  public static void injectViewModel(PurchasesWallActivity instance,
      PurchasesWallViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTrackerEvents(PurchasesWallActivity instance,
      TrackerEvents trackerEvents) {
    instance.trackerEvents = trackerEvents;
  }

  // The field is replaced even when a value was set before.
  public static void injectCustomCurrency(PurchasesWallActivity instance,
      CustomCurrency customCurrency) {
    instance.customCurrency = customCurrency;
  }
}
