/*
 * Produces the MenuApi by taking Endpoints, an AuthInterceptor and a Gson from three Providers and
 * passing them to NetworkModule.provideMenuApi. Endpoints and AuthInterceptor are the types that
 * the other two NetworkModule factories yield, but the caller of create decides which providers
 * are passed in.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.remote.AuthInterceptor;
import com.oblania.wikimenu.data.remote.MenuApi;
import com.oblania.wikimenu.domine.Endpoints;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideMenuApiFactory implements Factory<MenuApi> {
  private final NetworkModule module;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideMenuApiFactory(NetworkModule module,
      Provider<Endpoints> endpointsProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.endpointsProvider = endpointsProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MenuApi get() {
    // Java evaluates these arguments left to right: endpoints first, then the interceptor, then
    // Gson, and all three are fetched again on every call.
    return provideMenuApi(module, endpointsProvider.get(), authInterceptorProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideMenuApiFactory create(NetworkModule module,
      Provider<Endpoints> endpointsProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideMenuApiFactory(module, endpointsProvider, authInterceptorProvider, gsonProvider);
  }

  public static MenuApi provideMenuApi(NetworkModule instance, Endpoints endpoints,
      AuthInterceptor authInterceptor, Gson gson) {
    // A null MenuApi from the module throws a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuApi(endpoints, authInterceptor, gson));
  }
}
