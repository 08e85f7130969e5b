/*
 * Supplies EditBannerFactory by passing four dependencies, each taken from its own Provider, to
 * EditBannerModule's providesEditBannerViewModel. The Providers are stored at construction and
 * only read inside get(), so the dependencies are looked up per call, not when this object is
 * built. The static providesEditBannerViewModel makes the actual module call and the null check.
 * get() is only a thin path into it.
 */
package com.oblania.wikimenu.features.banner;

import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.SubscriptionLimits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditBannerModule_ProvidesEditBannerViewModelFactory implements Factory<EditBannerFactory> {
  private final EditBannerModule module;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BannerHelpActions> bannerHelpActionsProvider;

  private final Provider<SubscriptionLimits> subscriptionLimitsProvider;

  public EditBannerModule_ProvidesEditBannerViewModelFactory(EditBannerModule module,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BannerHelpActions> bannerHelpActionsProvider,
      Provider<SubscriptionLimits> subscriptionLimitsProvider) {
    this.module = module;
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.bannerHelpActionsProvider = bannerHelpActionsProvider;
    this.subscriptionLimitsProvider = subscriptionLimitsProvider;
  }

  @Override
  public EditBannerFactory get() {
    // Java evaluates arguments left to right, so the Providers are read in this order: container,
    // location, help actions, limits. If one throws, the later ones are not read and the module
    // method is never called.
    return providesEditBannerViewModel(module, containerRepositoryProvider.get(), locationRepositoryProvider.get(), bannerHelpActionsProvider.get(), subscriptionLimitsProvider.get());
  }

  public static EditBannerModule_ProvidesEditBannerViewModelFactory create(
      EditBannerModule module, Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BannerHelpActions> bannerHelpActionsProvider,
      Provider<SubscriptionLimits> subscriptionLimitsProvider) {
    return new EditBannerModule_ProvidesEditBannerViewModelFactory(module, containerRepositoryProvider, locationRepositoryProvider, bannerHelpActionsProvider, subscriptionLimitsProvider);
  }

  public static EditBannerFactory providesEditBannerViewModel(EditBannerModule instance,
      ContainerRepository containerRepository, LocationRepository locationRepository,
      BannerHelpActions bannerHelpActions, SubscriptionLimits subscriptionLimits) {
    // Lets callers that already hold the four objects build the factory without any Provider. A
    // null result still fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providesEditBannerViewModel(containerRepository, locationRepository, bannerHelpActions, subscriptionLimits),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
