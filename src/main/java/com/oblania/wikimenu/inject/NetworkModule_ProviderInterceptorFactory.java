/*
 * Supplies an AuthInterceptor straight from NetworkModule.providerInterceptor, which takes no
 * inputs, so the factory holds only the module.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.remote.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProviderInterceptorFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProviderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthInterceptor get() {
    // No instance is kept, so each call runs the module method again.
    return providerInterceptor(module);
  }

  public static NetworkModule_ProviderInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProviderInterceptorFactory(module);
  }

  public static AuthInterceptor providerInterceptor(NetworkModule instance) {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerInterceptor());
  }
}
