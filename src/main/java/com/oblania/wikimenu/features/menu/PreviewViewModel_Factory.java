/*
 * Builds PreviewViewModel instances from container and menu repository providers. The constructor
 * and create store both providers. Each get reads them once, container first, and passes the
 * values to newInstance, which calls the view model constructor.
 */
package com.oblania.wikimenu.features.menu;

import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.MenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PreviewViewModel_Factory implements Factory<PreviewViewModel> {
  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public PreviewViewModel_Factory(Provider<ContainerRepository> containerRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public PreviewViewModel get() {
    // Nothing is cached, so each call yields a new view model built from the providers' current
    // results.
    return newInstance(containerRepositoryProvider.get(), menuRepositoryProvider.get());
  }

  public static PreviewViewModel_Factory create(
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new PreviewViewModel_Factory(containerRepositoryProvider, menuRepositoryProvider);
  }

  public static PreviewViewModel newInstance(ContainerRepository containerRepository,
      MenuRepository menuRepository) {
    // The container repository comes first, matching the constructor's parameter order.
    return new PreviewViewModel(containerRepository, menuRepository);
  }
}
