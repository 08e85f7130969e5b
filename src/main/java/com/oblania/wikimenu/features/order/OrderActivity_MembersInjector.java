/*
 * Fills the viewModel and customCurrency fields of an existing OrderActivity. injectMembers pulls
 * one value from each provider, view model first, and assigns them through the static setters.
 * Those setters write the fields directly, so the fields must not be private.
 */
package com.oblania.wikimenu.features.order;

import com.oblania.wikimenu.domine.locale.CustomCurrency;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<OrderViewModel> viewModelProvider;

  private final Provider<CustomCurrency> customCurrencyProvider;

  public OrderActivity_MembersInjector(Provider<OrderViewModel> viewModelProvider,
      Provider<CustomCurrency> customCurrencyProvider) {
    this.viewModelProvider = viewModelProvider;
    this.customCurrencyProvider = customCurrencyProvider;
  }

  // create returns the interface type, so callers depend only on MembersInjector<OrderActivity>.
  public static MembersInjector<OrderActivity> create(Provider<OrderViewModel> viewModelProvider,
      Provider<CustomCurrency> customCurrencyProvider) {
    return new OrderActivity_MembersInjector(viewModelProvider, customCurrencyProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(OrderActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectCustomCurrency(instance, customCurrencyProvider.get());
  }

  public static void injectViewModel(OrderActivity instance, OrderViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  // Can be used alone to give an activity a particular CustomCurrency without the providers.
  public static void injectCustomCurrency(OrderActivity instance, CustomCurrency customCurrency) {
    instance.customCurrency = customCurrency;
  }
}
