/*
 * Builds a SyncController from a LocationRepository and a ContainerRepository through
 * AppModule.providerSyncController. The two repositories are held as providers and resolved only
 * inside get(), location first and then container. The static providerSyncController performs the
 * module call, rejects null, and can also be used directly with repositories already built.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.SyncController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderSyncControllerFactory implements Factory<SyncController> {
  private final AppModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  public AppModule_ProviderSyncControllerFactory(AppModule module,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.containerRepositoryProvider = containerRepositoryProvider;
  }

  @Override
  public SyncController get() {
    // Both repository providers are consulted again on every call; the factory caches neither them
    // nor the controller.
    return providerSyncController(module, locationRepositoryProvider.get(), containerRepositoryProvider.get());
  }

  public static AppModule_ProviderSyncControllerFactory create(AppModule module,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider) {
    return new AppModule_ProviderSyncControllerFactory(module, locationRepositoryProvider, containerRepositoryProvider);
  }

  public static SyncController providerSyncController(AppModule instance,
      LocationRepository locationRepository, ContainerRepository containerRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providerSyncController(locationRepository, containerRepository));
  }
}
