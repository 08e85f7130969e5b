/*
 * Fills SearchAddressActivity's three @Inject fields, the view model, the log helper and the help
 * preferences data source, from one provider each. injectMembers asks every provider once and
 * writes the fields in a fixed order, while each static inject method writes a single field for
 * callers that already hold the value.
 */
package com.oblania.wikimenu.features.places;

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchAddressActivity_MembersInjector implements MembersInjector<SearchAddressActivity> {
  private final Provider<SearchAddressViewModel> viewModelProvider;

  private final Provider<LogHelper> logAppProvider;

  private final Provider<HelpPreferencesDataSource> helpPreferencesProvider;

  // The constructor and create take the providers in the order viewModel, logApp, helpPreferences;
  // their types all differ, so two cannot be swapped without a compile error.
  public SearchAddressActivity_MembersInjector(Provider<SearchAddressViewModel> viewModelProvider,
      Provider<LogHelper> logAppProvider,
      Provider<HelpPreferencesDataSource> helpPreferencesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logAppProvider = logAppProvider;
    this.helpPreferencesProvider = helpPreferencesProvider;
  }

  public static MembersInjector<SearchAddressActivity> create(
      Provider<SearchAddressViewModel> viewModelProvider, Provider<LogHelper> logAppProvider,
      Provider<HelpPreferencesDataSource> helpPreferencesProvider) {
    return new SearchAddressActivity_MembersInjector(viewModelProvider, logAppProvider, helpPreferencesProvider);
  }

  @Override
  public void injectMembers(SearchAddressActivity instance) {
    // Fields are written viewModel first, then logApp, then helpPreferences.
    injectViewModel(instance, viewModelProvider.get());
    injectLogApp(instance, logAppProvider.get());
    injectHelpPreferences(instance, helpPreferencesProvider.get());
  }

  public static void injectViewModel(SearchAddressActivity instance,
      SearchAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLogApp(SearchAddressActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  public static void injectHelpPreferences(SearchAddressActivity instance,
      HelpPreferencesDataSource helpPreferences) {
    instance.helpPreferences = helpPreferences;
  }
}
