/*
 * Supplies HomeFactory from HomeModule's providesHomeViewModel, which receives auth data, the
 * container and location repositories and the Android Application. The constructor stores the four
 * Providers, and they are read only inside get(), which forwards to the static
 * providesHomeViewModel. That static method owns the module call and its null check, so code that
 * already holds the dependencies can call it without any Provider.
 */
package com.oblania.wikimenu.features.home;

import android.app.Application;

import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesHomeViewModelFactory implements Factory<HomeFactory> {
  private final HomeModule module;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Application> appProvider;

  public HomeModule_ProvidesHomeViewModelFactory(HomeModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<Application> appProvider) {
    this.module = module;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public HomeFactory get() {
    // Reads the Providers left to right: auth, container, location, application. If one throws,
    // the later ones are skipped and the module method is not called. Every call does this again.
    return providesHomeViewModel(module, authDataRepositoryProvider.get(), containerRepositoryProvider.get(), locationRepositoryProvider.get(), appProvider.get());
  }

  public static HomeModule_ProvidesHomeViewModelFactory create(HomeModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<Application> appProvider) {
    return new HomeModule_ProvidesHomeViewModelFactory(module, authDataRepositoryProvider, containerRepositoryProvider, locationRepositoryProvider, appProvider);
  }

  public static HomeFactory providesHomeViewModel(HomeModule instance,
      AuthDataRepository authDataRepository, ContainerRepository containerRepository,
      LocationRepository locationRepository, Application app) {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesHomeViewModel(authDataRepository, containerRepository, locationRepository, app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
