/*
 * Supplies GalleryFactory from GalleryModule's providesGalleryViewModel, which receives a gallery
 * repository, auth data, help preferences and a container repository, each held as a Provider.
 * get() reads all four Providers and forwards to the static providesGalleryViewModel, which calls
 * the module and rejects a null result. The constructor only stores the Providers, so nothing is
 * looked up until get() is called.
 */
package com.oblania.wikimenu.features.gallery;

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.GalleryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryModule_ProvidesGalleryViewModelFactory implements Factory<GalleryFactory> {
  private final GalleryModule module;

  private final Provider<GalleryRepository> galleryProvider;

  private final Provider<AuthDataRepository> authDataProvider;

  private final Provider<HelpPreferencesDataSource> preferencesProvider;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  public GalleryModule_ProvidesGalleryViewModelFactory(GalleryModule module,
      Provider<GalleryRepository> galleryProvider, Provider<AuthDataRepository> authDataProvider,
      Provider<HelpPreferencesDataSource> preferencesProvider,
      Provider<ContainerRepository> containerRepositoryProvider) {
    this.module = module;
    this.galleryProvider = galleryProvider;
    this.authDataProvider = authDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.containerRepositoryProvider = containerRepositoryProvider;
  }

  @Override
  public GalleryFactory get() {
    // Providers are read left to right: gallery, auth, preferences, container. An exception from
    // any of them stops the call before the module is reached, and each get() repeats the whole
    // lookup.
    return providesGalleryViewModel(module, galleryProvider.get(), authDataProvider.get(), preferencesProvider.get(), containerRepositoryProvider.get());
  }

  public static GalleryModule_ProvidesGalleryViewModelFactory create(GalleryModule module,
      Provider<GalleryRepository> galleryProvider, Provider<AuthDataRepository> authDataProvider,
      Provider<HelpPreferencesDataSource> preferencesProvider,
      Provider<ContainerRepository> containerRepositoryProvider) {
    return new GalleryModule_ProvidesGalleryViewModelFactory(module, galleryProvider, authDataProvider, preferencesProvider, containerRepositoryProvider);
  }

  public static GalleryFactory providesGalleryViewModel(GalleryModule instance,
      GalleryRepository galleryRepository, AuthDataRepository authRepository,
      HelpPreferencesDataSource preferences, ContainerRepository containerRepository) {
    // A null from the module becomes a NullPointerException with this message, so callers of get()
    // never see null.
    return Preconditions.checkNotNull(instance.providesGalleryViewModel(galleryRepository, authRepository, preferences, containerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
