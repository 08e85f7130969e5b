/*
 * Supplies StoreFactory from HomeModule's providesStoreViewModel, which receives the auth data,
 * container, location and store repositories. The constructor and the static create only store the
 * Providers. get() reads them and forwards to the static providesStoreViewModel, which calls the
 * module and checks for null. StoreFactory is also the type that StoreActivity_MembersInjector
 * writes into StoreActivity's viewModelStoreFactory field.
 */
package com.oblania.wikimenu.features.home;

import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.StoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesStoreViewModelFactory implements Factory<StoreFactory> {
  private final HomeModule module;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Read last in get(), after the other three repositories.
   */
  private final Provider<StoreRepository> storeRepositoryProvider;

  public HomeModule_ProvidesStoreViewModelFactory(HomeModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    this.module = module;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public StoreFactory get() {
    // Lookup order is auth, container, location, store, and it repeats on each call with no
    // caching.
    return providesStoreViewModel(module, authDataRepositoryProvider.get(), containerRepositoryProvider.get(), locationRepositoryProvider.get(), storeRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; nothing is looked up here.
   */
  public static HomeModule_ProvidesStoreViewModelFactory create(HomeModule module,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    return new HomeModule_ProvidesStoreViewModelFactory(module, authDataRepositoryProvider, containerRepositoryProvider, locationRepositoryProvider, storeRepositoryProvider);
  }

  public static StoreFactory providesStoreViewModel(HomeModule instance,
      AuthDataRepository authDataRepository, ContainerRepository containerRepository,
      LocationRepository locationRepository, StoreRepository storeRepository) {
    // Throws NullPointerException with this message if the module method returns null, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.providesStoreViewModel(authDataRepository, containerRepository, locationRepository, storeRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
