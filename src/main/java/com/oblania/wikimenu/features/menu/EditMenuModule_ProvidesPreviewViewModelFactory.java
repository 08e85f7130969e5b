/*
 * Supplies a PreviewFactory by resolving a ContainerRepository and a MenuRepository on each get
 * call and passing them to EditMenuModule.providesPreviewViewModel. The container provider is
 * asked first, matching the module method's parameter order. This is the reverse of the menu-first
 * order in the edit-menu factory.
 */
package com.oblania.wikimenu.features.menu;

import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.MenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMenuModule_ProvidesPreviewViewModelFactory implements Factory<PreviewFactory> {
  private final EditMenuModule module;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public EditMenuModule_ProvidesPreviewViewModelFactory(EditMenuModule module,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    this.module = module;
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public PreviewFactory get() {
    // No result is cached, so every get call runs the module method again with freshly resolved
    // provider values.
    return providesPreviewViewModel(module, containerRepositoryProvider.get(), menuRepositoryProvider.get());
  }

  public static EditMenuModule_ProvidesPreviewViewModelFactory create(EditMenuModule module,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new EditMenuModule_ProvidesPreviewViewModelFactory(module, containerRepositoryProvider, menuRepositoryProvider);
  }

  public static PreviewFactory providesPreviewViewModel(EditMenuModule instance,
      ContainerRepository containerRepository, MenuRepository menuRepository) {
    // A null return becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesPreviewViewModel(containerRepository, menuRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
