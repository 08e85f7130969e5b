/*
 * Supplies ContentsFactory from HomeModule's providesContentsViewModel, built from the container
 * and location repositories, the Android Application and help preferences. Each of these is held
 * as a Provider from construction and read only when get() runs. The static
 * providesContentsViewModel makes the module call and turns a null result into an exception. get()
 * just reads the Providers and delegates.
 */
package com.oblania.wikimenu.features.home;

import android.app.Application;

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource;
import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesContentsViewModelFactory implements Factory<ContentsFactory> {
  private final HomeModule module;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * The Application object comes through a Provider like the repositories, so it is looked up on
   * each get() call rather than at construction.
   */
  private final Provider<Application> appProvider;

  private final Provider<HelpPreferencesDataSource> preferencesProvider;

  public HomeModule_ProvidesContentsViewModelFactory(HomeModule module,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<Application> appProvider,
      Provider<HelpPreferencesDataSource> preferencesProvider) {
    this.module = module;
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ContentsFactory get() {
    // Argument order fixes the lookup order: container, location, application, preferences. If one
    // throws, the module is not called, and nothing is cached between calls.
    return providesContentsViewModel(module, containerRepositoryProvider.get(), locationRepositoryProvider.get(), appProvider.get(), preferencesProvider.get());
  }

  public static HomeModule_ProvidesContentsViewModelFactory create(HomeModule module,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<Application> appProvider,
      Provider<HelpPreferencesDataSource> preferencesProvider) {
    return new HomeModule_ProvidesContentsViewModelFactory(module, containerRepositoryProvider, locationRepositoryProvider, appProvider, preferencesProvider);
  }

  public static ContentsFactory providesContentsViewModel(HomeModule instance,
      ContainerRepository containerRepository, LocationRepository locationRepository,
      Application app, HelpPreferencesDataSource preferenceDataSource) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(instance.providesContentsViewModel(containerRepository, locationRepository, app, preferenceDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
