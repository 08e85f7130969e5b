/*
 * Fills a UserSettingsActivity's viewModel and checkPermissions fields for Dagger. The constructor
 * or create keeps a provider for each field. On every call, injectMembers asks both for a value,
 * view model first, and passes each to a static setter that assigns the field directly. The
 * setters can also be called alone to hand in a chosen CheckStatusPermissions.
 */
package com.oblania.wikimenu.features.role;

import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSettingsActivity_MembersInjector implements MembersInjector<UserSettingsActivity> {
  private final Provider<UserSettingsViewModel> viewModelProvider;

  private final Provider<CheckStatusPermissions> checkPermissionsProvider;

  public UserSettingsActivity_MembersInjector(Provider<UserSettingsViewModel> viewModelProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.checkPermissionsProvider = checkPermissionsProvider;
  }

  public static MembersInjector<UserSettingsActivity> create(
      Provider<UserSettingsViewModel> viewModelProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    return new UserSettingsActivity_MembersInjector(viewModelProvider, checkPermissionsProvider);
  }

  @Override
  public void injectMembers(UserSettingsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    // Reached only if the view model provider returned without throwing.
    injectCheckPermissions(instance, checkPermissionsProvider.get());
  }

  public static void injectViewModel(UserSettingsActivity instance,
      UserSettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCheckPermissions(UserSettingsActivity instance,
      CheckStatusPermissions checkPermissions) {
    instance.checkPermissions = checkPermissions;
  }
}
