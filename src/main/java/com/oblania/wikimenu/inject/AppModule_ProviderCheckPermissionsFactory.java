/*
 * Supplies CheckStatusPermissions by passing the Application from applicationProvider to
 * AppModule.providerCheckPermissions on each get() call, with a null check on the result.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderCheckPermissionsFactory implements Factory<CheckStatusPermissions> {
  private final AppModule module;

  // The Application is read on every get() call, never at construction, so creating the factory
  // resolves nothing.
  private final Provider<Application> applicationProvider;

  public AppModule_ProviderCheckPermissionsFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CheckStatusPermissions get() {
    return providerCheckPermissions(module, applicationProvider.get());
  }

  public static AppModule_ProviderCheckPermissionsFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProviderCheckPermissionsFactory(module, applicationProvider);
  }

  // This static form serves callers that already hold the Application. A null from the module
  // method throws NullPointerException rather than reaching code that needs permission status.
  public static CheckStatusPermissions providerCheckPermissions(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providerCheckPermissions(application));
  }
}
