/*
 * Supplies Endpoints by passing the Application from its Provider to
 * NetworkModule.providerEndpoint. get() and the static method follow the same path and end in a
 * null check.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.domine.Endpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProviderEndpointFactory implements Factory<Endpoints> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProviderEndpointFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Endpoints get() {
    // The Application is fetched on every call, and the module method runs each time.
    return providerEndpoint(module, applicationProvider.get());
  }

  public static NetworkModule_ProviderEndpointFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProviderEndpointFactory(module, applicationProvider);
  }

  public static Endpoints providerEndpoint(NetworkModule instance, Application application) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerEndpoint(application));
  }
}
