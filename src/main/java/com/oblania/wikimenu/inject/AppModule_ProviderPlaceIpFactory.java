/*
 * Supplies a LocationProvider by resolving the Application, a PlaceProviderRemoteDataSource and a
 * PlacesHelper, then handing them to AppModule.providerPlaceIp. The PlacesHelper comes from its
 * own Provider, so building it and its dependencies is part of each call to this factory's get().
 * The factory keeps no result, and it rejects a null from the module with a NullPointerException.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.surces.PlacesHelper;
import com.oblania.wikimenu.data.remote.PlaceProviderRemoteDataSource;
import com.oblania.wikimenu.domine.locale.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderPlaceIpFactory implements Factory<LocationProvider> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  private final Provider<PlaceProviderRemoteDataSource> placeDataSourceProvider;

  private final Provider<PlacesHelper> placesHelperProvider;

  public AppModule_ProviderPlaceIpFactory(AppModule module, Provider<Application> contextProvider,
      Provider<PlaceProviderRemoteDataSource> placeDataSourceProvider,
      Provider<PlacesHelper> placesHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.placeDataSourceProvider = placeDataSourceProvider;
    this.placesHelperProvider = placesHelperProvider;
  }

  // The context, data source and helper are asked for in that order; a failure stops the chain
  // before the module call.
  @Override
  public LocationProvider get() {
    return providerPlaceIp(module, contextProvider.get(), placeDataSourceProvider.get(), placesHelperProvider.get());
  }

  public static AppModule_ProviderPlaceIpFactory create(AppModule module,
      Provider<Application> contextProvider,
      Provider<PlaceProviderRemoteDataSource> placeDataSourceProvider,
      Provider<PlacesHelper> placesHelperProvider) {
    return new AppModule_ProviderPlaceIpFactory(module, contextProvider, placeDataSourceProvider, placesHelperProvider);
  }

  // Static form for callers that already hold the three instances, with the same null check.
  public static LocationProvider providerPlaceIp(AppModule instance, Application context,
      PlaceProviderRemoteDataSource placeDataSource, PlacesHelper placesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providerPlaceIp(context, placeDataSource, placesHelper));
  }
}
