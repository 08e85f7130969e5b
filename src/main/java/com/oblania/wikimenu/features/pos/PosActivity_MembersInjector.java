/*
 * Fills three fields of a PosActivity for Dagger: its view model, a CustomCurrency and a
 * PricingController. The constructor or create keeps one Provider per field. injectMembers draws
 * one value from each provider and hands it to a static setter that assigns the field directly, so
 * those fields must be reachable from this package. The setters can also be called alone to set
 * one field without a provider.
 */
package com.oblania.wikimenu.features.pos;

import com.oblania.wikimenu.domine.locale.CustomCurrency;
import com.oblania.wikimenu.features.order.entity.PricingController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PosActivity_MembersInjector implements MembersInjector<PosActivity> {
  private final Provider<PosViewModel> viewModelProvider;

  private final Provider<CustomCurrency> customCurrencyProvider;

  private final Provider<PricingController> pricingControllerProvider;

  public PosActivity_MembersInjector(Provider<PosViewModel> viewModelProvider,
      Provider<CustomCurrency> customCurrencyProvider,
      Provider<PricingController> pricingControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.customCurrencyProvider = customCurrencyProvider;
    this.pricingControllerProvider = pricingControllerProvider;
  }

  public static MembersInjector<PosActivity> create(Provider<PosViewModel> viewModelProvider,
      Provider<CustomCurrency> customCurrencyProvider,
      Provider<PricingController> pricingControllerProvider) {
    return new PosActivity_MembersInjector(viewModelProvider, customCurrencyProvider, pricingControllerProvider);
  }

  @Override
  public void injectMembers(PosActivity instance) {
    // Values are fetched and assigned one at a time in this order. If a later provider throws, the
    // fields set before it keep their new values.
    injectViewModel(instance, viewModelProvider.get());
    injectCustomCurrency(instance, customCurrencyProvider.get());
    injectPricingController(instance, pricingControllerProvider.get());
  }

  public static void injectViewModel(PosActivity instance, PosViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCustomCurrency(PosActivity instance, CustomCurrency customCurrency) {
    instance.customCurrency = customCurrency;
  }

  public static void injectPricingController(PosActivity instance,
      PricingController pricingController) {
    instance.pricingController = pricingController;
  }
}
