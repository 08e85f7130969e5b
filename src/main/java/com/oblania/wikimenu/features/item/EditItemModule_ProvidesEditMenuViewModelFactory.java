/*
 * Supplies an EditItemFactory for dependency injection by taking a MenuRepository and a
 * SubscriptionLimits from their providers and passing them to
 * EditItemModule.providesEditMenuViewModel. Both get() and the static providesEditMenuViewModel go
 * through the same null check, so callers that already hold the values can skip the providers.
 */
package com.oblania.wikimenu.features.item;

import com.oblania.wikimenu.repository.MenuRepository;
import com.oblania.wikimenu.repository.SubscriptionLimits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditItemModule_ProvidesEditMenuViewModelFactory implements Factory<EditItemFactory> {
  private final EditItemModule module;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<SubscriptionLimits> subscriptionLimitsProvider;

  public EditItemModule_ProvidesEditMenuViewModelFactory(EditItemModule module,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<SubscriptionLimits> subscriptionLimitsProvider) {
    this.module = module;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.subscriptionLimitsProvider = subscriptionLimitsProvider;
  }

  /**
   * Each call asks both providers again and calls the module again, and nothing is cached here, so
   * whether callers share one EditItemFactory depends on the providers and the module.
   */
  @Override
  public EditItemFactory get() {
    return providesEditMenuViewModel(module, menuRepositoryProvider.get(), subscriptionLimitsProvider.get());
  }

  public static EditItemModule_ProvidesEditMenuViewModelFactory create(EditItemModule module,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<SubscriptionLimits> subscriptionLimitsProvider) {
    return new EditItemModule_ProvidesEditMenuViewModelFactory(module, menuRepositoryProvider, subscriptionLimitsProvider);
  }

  public static EditItemFactory providesEditMenuViewModel(EditItemModule instance,
      MenuRepository menuRepository, SubscriptionLimits limits) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of handing null to the code being injected.
    return Preconditions.checkNotNull(instance.providesEditMenuViewModel(menuRepository, limits), "Cannot return null from a non-@Nullable @Provides method");
  }
}
