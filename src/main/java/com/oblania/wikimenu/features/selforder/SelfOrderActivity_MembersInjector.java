/*
 * Fills the viewModel and checkPermissions fields of an already constructed SelfOrderActivity,
 * taking each value from its Provider when injectMembers runs. The static inject methods each
 * write one field and accept a value directly.
 */
package com.oblania.wikimenu.features.selforder;

import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelfOrderActivity_MembersInjector implements MembersInjector<SelfOrderActivity> {
  private final Provider<SelfOrderViewModel> viewModelProvider;

  private final Provider<CheckStatusPermissions> checkPermissionsProvider;

  public SelfOrderActivity_MembersInjector(Provider<SelfOrderViewModel> viewModelProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.checkPermissionsProvider = checkPermissionsProvider;
  }

  public static MembersInjector<SelfOrderActivity> create(
      Provider<SelfOrderViewModel> viewModelProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    return new SelfOrderActivity_MembersInjector(viewModelProvider, checkPermissionsProvider);
  }

  @Override
  public void injectMembers(SelfOrderActivity instance) {
    // The view model is assigned before the permission checker; if a provider throws, the fields
    // not yet reached keep their previous values.
    injectViewModel(instance, viewModelProvider.get());
    injectCheckPermissions(instance, checkPermissionsProvider.get());
  }

  // Writes the field directly, so the field must be visible from this package.
  public static void injectViewModel(SelfOrderActivity instance, SelfOrderViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCheckPermissions(SelfOrderActivity instance,
      CheckStatusPermissions checkPermissions) {
    instance.checkPermissions = checkPermissions;
  }
}
