/*
 * Supplies BannerHelpActions by asking EditBannerModule's providerHelpController for an instance
 * built from a HelpPreferencesDataSource, which is taken from its Provider at the moment get()
 * runs.
 */
package com.oblania.wikimenu.features.banner;

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditBannerModule_ProviderHelpControllerFactory implements Factory<BannerHelpActions> {
  private final EditBannerModule module;

  private final Provider<HelpPreferencesDataSource> preferencesProvider;

  public EditBannerModule_ProviderHelpControllerFactory(EditBannerModule module,
      Provider<HelpPreferencesDataSource> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BannerHelpActions get() {
    // Nothing is cached here: each call reads the preferences Provider again and calls the module
    // method again.
    return providerHelpController(module, preferencesProvider.get());
  }

  public static EditBannerModule_ProviderHelpControllerFactory create(EditBannerModule module,
      Provider<HelpPreferencesDataSource> preferencesProvider) {
    return new EditBannerModule_ProviderHelpControllerFactory(module, preferencesProvider);
  }

  public static BannerHelpActions providerHelpController(EditBannerModule instance,
      HelpPreferencesDataSource preferences) {
    // A null from the module method becomes a NullPointerException carrying this message, so it
    // never reaches the caller.
    return Preconditions.checkNotNull(instance.providerHelpController(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
