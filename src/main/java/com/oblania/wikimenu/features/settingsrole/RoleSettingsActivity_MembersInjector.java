/*
 * Sets the viewModel and checkPermissions fields on an existing RoleSettingsActivity, pulling each
 * value from its Provider in injectMembers. The static per-field methods do the actual writes and
 * also accept values directly.
 */
package com.oblania.wikimenu.features.settingsrole;

import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoleSettingsActivity_MembersInjector implements MembersInjector<RoleSettingsActivity> {
  private final Provider<RoleSettingsViewModel> viewModelProvider;

  private final Provider<CheckStatusPermissions> checkPermissionsProvider;

  public RoleSettingsActivity_MembersInjector(Provider<RoleSettingsViewModel> viewModelProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.checkPermissionsProvider = checkPermissionsProvider;
  }

  public static MembersInjector<RoleSettingsActivity> create(
      Provider<RoleSettingsViewModel> viewModelProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    return new RoleSettingsActivity_MembersInjector(viewModelProvider, checkPermissionsProvider);
  }

  @Override
  public void injectMembers(RoleSettingsActivity instance) {
    // Fetches values from both providers again on each call and overwrites the fields, so
    // injecting the same activity twice replaces both of them.
    injectViewModel(instance, viewModelProvider.get());
    injectCheckPermissions(instance, checkPermissionsProvider.get());
  }

  public static void injectViewModel(RoleSettingsActivity instance,
      RoleSettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCheckPermissions(RoleSettingsActivity instance,
      CheckStatusPermissions checkPermissions) {
    instance.checkPermissions = checkPermissions;
  }
}
