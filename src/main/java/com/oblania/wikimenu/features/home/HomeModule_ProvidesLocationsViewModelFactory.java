/*
 * Supplies LocationsFactory from HomeModule's providesLocationsViewModel, which receives the menu,
 * location and container repositories plus a QRController. The dependencies sit behind Providers
 * from construction and are read only when get() runs. They are then passed to the static
 * providesLocationsViewModel, which calls the module and rejects null. Apart from the Providers,
 * the only state is the HomeModule instance whose method is called.
 */
package com.oblania.wikimenu.features.home;

import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.MenuRepository;
import com.oblania.wikimenu.repository.QRController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesLocationsViewModelFactory implements Factory<LocationsFactory> {
  private final HomeModule module;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * The QRController also comes through a Provider and is read third, between the location and
   * container repositories.
   */
  private final Provider<QRController> qrControllerProvider;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  public HomeModule_ProvidesLocationsViewModelFactory(HomeModule module,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<QRController> qrControllerProvider,
      Provider<ContainerRepository> containerRepositoryProvider) {
    this.module = module;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.qrControllerProvider = qrControllerProvider;
    this.containerRepositoryProvider = containerRepositoryProvider;
  }

  @Override
  public LocationsFactory get() {
    // Providers are read in argument order, and again on every call. An exception from one stops
    // the lookup before the module is reached.
    return providesLocationsViewModel(module, menuRepositoryProvider.get(), locationRepositoryProvider.get(), qrControllerProvider.get(), containerRepositoryProvider.get());
  }

  public static HomeModule_ProvidesLocationsViewModelFactory create(HomeModule module,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<QRController> qrControllerProvider,
      Provider<ContainerRepository> containerRepositoryProvider) {
    return new HomeModule_ProvidesLocationsViewModelFactory(module, menuRepositoryProvider, locationRepositoryProvider, qrControllerProvider, containerRepositoryProvider);
  }

  public static LocationsFactory providesLocationsViewModel(HomeModule instance,
      MenuRepository menuRepository, LocationRepository locationRepository,
      QRController qrController, ContainerRepository containerRepository) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLocationsViewModel(menuRepository, locationRepository, qrController, containerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
