/*
 * Fills a ReportActivity's viewModel and currency fields for Dagger. The constructor or create
 * keeps two providers. On every call, injectMembers pulls one value from each and passes it to a
 * static setter that assigns the matching field directly.
 */
package com.oblania.wikimenu.features.report;

import com.oblania.wikimenu.domine.locale.CustomCurrency;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<ReportViewModel> viewModelProvider;

  private final Provider<CustomCurrency> currencyProvider;

  public ReportActivity_MembersInjector(Provider<ReportViewModel> viewModelProvider,
      Provider<CustomCurrency> currencyProvider) {
    this.viewModelProvider = viewModelProvider;
    this.currencyProvider = currencyProvider;
  }

  public static MembersInjector<ReportActivity> create(Provider<ReportViewModel> viewModelProvider,
      Provider<CustomCurrency> currencyProvider) {
    return new ReportActivity_MembersInjector(viewModelProvider, currencyProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    // Runs after the view model is set. If the view model provider throws, this line is never
    // reached and currency keeps its earlier value.
    injectCurrency(instance, currencyProvider.get());
  }

  public static void injectViewModel(ReportActivity instance, ReportViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCurrency(ReportActivity instance, CustomCurrency currency) {
    instance.currency = currency;
  }
}
