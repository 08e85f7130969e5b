/*
 * Supplies a MenuHelpController by handing a HelpPreferencesDataSource, fetched from its provider
 * on every get call, to EditMenuModule.providerHelpController. The static providerHelpController
 * runs the same step with a data source that has already been resolved. The create method is the
 * way to build the factory from a module and a provider.
 */
package com.oblania.wikimenu.features.menu;

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMenuModule_ProviderHelpControllerFactory implements Factory<MenuHelpController> {
  private final EditMenuModule module;

  private final Provider<HelpPreferencesDataSource> preferencesProvider;

  public EditMenuModule_ProviderHelpControllerFactory(EditMenuModule module,
      Provider<HelpPreferencesDataSource> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MenuHelpController get() {
    return providerHelpController(module, preferencesProvider.get());
  }

  public static EditMenuModule_ProviderHelpControllerFactory create(EditMenuModule module,
      Provider<HelpPreferencesDataSource> preferencesProvider) {
    return new EditMenuModule_ProviderHelpControllerFactory(module, preferencesProvider);
  }

  public static MenuHelpController providerHelpController(EditMenuModule instance,
      HelpPreferencesDataSource preferences) {
    // A null return from the module throws a NullPointerException with this message, so null never
    // reaches the consumer.
    return Preconditions.checkNotNull(instance.providerHelpController(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
