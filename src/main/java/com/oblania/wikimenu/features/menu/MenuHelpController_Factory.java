/*
 * Builds MenuHelpController instances around a HelpPreferencesDataSource. The constructor stores
 * one provider. Each get reads it once and passes the data source to newInstance, which calls the
 * controller constructor. No controller is cached, so every get yields a new one.
 */
package com.oblania.wikimenu.features.menu;

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MenuHelpController_Factory implements Factory<MenuHelpController> {
  private final Provider<HelpPreferencesDataSource> helpPreferencesProvider;

  public MenuHelpController_Factory(Provider<HelpPreferencesDataSource> helpPreferencesProvider) {
    this.helpPreferencesProvider = helpPreferencesProvider;
  }

  @Override
  public MenuHelpController get() {
    return newInstance(helpPreferencesProvider.get());
  }

  public static MenuHelpController_Factory create(
      Provider<HelpPreferencesDataSource> helpPreferencesProvider) {
    return new MenuHelpController_Factory(helpPreferencesProvider);
  }

  // Usable directly when a data source is already at hand.
  public static MenuHelpController newInstance(HelpPreferencesDataSource helpPreferences) {
    return new MenuHelpController(helpPreferences);
  }
}
