/*
 * Fills an AuthProviderActivity's viewModel, logApp and checkPermissions fields for Dagger. The
 * constructor or create keeps one provider per field. On every call, injectMembers draws a value
 * from each and hands it to a static setter that writes the field directly, so those fields must
 * be visible within this package.
 */
package com.oblania.wikimenu.features.signin;

import com.oblania.wikimenu.ui.LogHelper;
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthProviderActivity_MembersInjector implements MembersInjector<AuthProviderActivity> {
  private final Provider<AuthProviderViewModel> viewModelProvider;

  private final Provider<LogHelper> logAppProvider;

  private final Provider<CheckStatusPermissions> checkPermissionsProvider;

  public AuthProviderActivity_MembersInjector(Provider<AuthProviderViewModel> viewModelProvider,
      Provider<LogHelper> logAppProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logAppProvider = logAppProvider;
    this.checkPermissionsProvider = checkPermissionsProvider;
  }

  public static MembersInjector<AuthProviderActivity> create(
      Provider<AuthProviderViewModel> viewModelProvider, Provider<LogHelper> logAppProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    return new AuthProviderActivity_MembersInjector(viewModelProvider, logAppProvider, checkPermissionsProvider);
  }

  @Override
  public void injectMembers(AuthProviderActivity instance) {
    // Values are taken in the constructor's order, view model first and permissions checker last.
    // A throwing provider stops the sequence, so the fields after it stay as they were.
    injectViewModel(instance, viewModelProvider.get());
    injectLogApp(instance, logAppProvider.get());
    injectCheckPermissions(instance, checkPermissionsProvider.get());
  }

  public static void injectViewModel(AuthProviderActivity instance,
      AuthProviderViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLogApp(AuthProviderActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  public static void injectCheckPermissions(AuthProviderActivity instance,
      CheckStatusPermissions checkPermissions) {
    instance.checkPermissions = checkPermissions;
  }
}
