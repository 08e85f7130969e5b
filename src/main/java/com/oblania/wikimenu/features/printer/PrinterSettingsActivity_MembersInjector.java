/*
 * Sets the viewModel field of a PrinterSettingsActivity for Dagger. The constructor or create
 * keeps one provider, and every injectMembers call asks it for a value. That value goes to the
 * static injectViewModel, which assigns the field directly and can also be used on its own.
 */
package com.oblania.wikimenu.features.printer;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrinterSettingsActivity_MembersInjector implements MembersInjector<PrinterSettingsActivity> {
  private final Provider<PrinterSettingsViewModel> viewModelProvider;

  public PrinterSettingsActivity_MembersInjector(
      Provider<PrinterSettingsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrinterSettingsActivity> create(
      Provider<PrinterSettingsViewModel> viewModelProvider) {
    return new PrinterSettingsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PrinterSettingsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PrinterSettingsActivity instance,
      PrinterSettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
