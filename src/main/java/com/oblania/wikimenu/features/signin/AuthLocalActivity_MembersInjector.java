/*
 * Fills three fields of an AuthLocalActivity for Dagger: checkPermissions, viewModel and logApp.
 * The constructor or create keeps one provider per field. On every call, injectMembers draws one
 * value from each and passes it to a static setter that assigns the field directly. The view model
 * type is AuthLocalModelView, stored in the field named viewModel.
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
public final class AuthLocalActivity_MembersInjector implements MembersInjector<AuthLocalActivity> {
  private final Provider<CheckStatusPermissions> checkPermissionsProvider;

  private final Provider<AuthLocalModelView> viewModelProvider;

  private final Provider<LogHelper> logAppProvider;

  public AuthLocalActivity_MembersInjector(
      Provider<CheckStatusPermissions> checkPermissionsProvider,
      Provider<AuthLocalModelView> viewModelProvider, Provider<LogHelper> logAppProvider) {
    this.checkPermissionsProvider = checkPermissionsProvider;
    this.viewModelProvider = viewModelProvider;
    this.logAppProvider = logAppProvider;
  }

  public static MembersInjector<AuthLocalActivity> create(
      Provider<CheckStatusPermissions> checkPermissionsProvider,
      Provider<AuthLocalModelView> viewModelProvider, Provider<LogHelper> logAppProvider) {
    return new AuthLocalActivity_MembersInjector(checkPermissionsProvider, viewModelProvider, logAppProvider);
  }

  @Override
  public void injectMembers(AuthLocalActivity instance) {
    // The permissions checker is set first and the log helper last. If a provider throws, the
    // fields after it are not assigned on this call.
    injectCheckPermissions(instance, checkPermissionsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectLogApp(instance, logAppProvider.get());
  }

  public static void injectCheckPermissions(AuthLocalActivity instance,
      CheckStatusPermissions checkPermissions) {
    instance.checkPermissions = checkPermissions;
  }

  public static void injectViewModel(AuthLocalActivity instance, AuthLocalModelView viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLogApp(AuthLocalActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }
}
