/*
 * Builds an EditMenuFactory by pulling one value from each of eight providers and passing them to
 * EditMenuModule.providesEditMenuViewModel. The constructor and create only store the module and
 * providers. All resolution happens in get, which asks every provider again on each call. Whether
 * the repositories, controllers, limits, tracker and reviewer are shared between factories
 * therefore depends on the providers passed in. The static providesEditMenuViewModel does the
 * module call plus a null check, and can be called directly with resolved values.
 */
package com.oblania.wikimenu.features.menu;

import com.oblania.wikimenu.analytics.Reviewer;
import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.MenuRepository;
import com.oblania.wikimenu.repository.QRController;
import com.oblania.wikimenu.repository.SubscriptionLimits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMenuModule_ProvidesEditMenuViewModelFactory implements Factory<EditMenuFactory> {
  private final EditMenuModule module;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<MenuHelpController> helpControllerProvider;

  private final Provider<QRController> qrControllerProvider;

  private final Provider<SubscriptionLimits> subscriptionLimitsProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  private final Provider<Reviewer> reviewerProvider;

  public EditMenuModule_ProvidesEditMenuViewModelFactory(EditMenuModule module,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MenuHelpController> helpControllerProvider,
      Provider<QRController> qrControllerProvider,
      Provider<SubscriptionLimits> subscriptionLimitsProvider,
      Provider<TrackerEvents> trackerEventsProvider, Provider<Reviewer> reviewerProvider) {
    this.module = module;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.helpControllerProvider = helpControllerProvider;
    this.qrControllerProvider = qrControllerProvider;
    this.subscriptionLimitsProvider = subscriptionLimitsProvider;
    this.trackerEventsProvider = trackerEventsProvider;
    this.reviewerProvider = reviewerProvider;
  }

  @Override
  public EditMenuFactory get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If
    // one throws, the providers after it are not asked and no factory is built.
    return providesEditMenuViewModel(module, menuRepositoryProvider.get(), containerRepositoryProvider.get(), locationRepositoryProvider.get(), helpControllerProvider.get(), qrControllerProvider.get(), subscriptionLimitsProvider.get(), trackerEventsProvider.get(), reviewerProvider.get());
  }

  public static EditMenuModule_ProvidesEditMenuViewModelFactory create(EditMenuModule module,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MenuHelpController> helpControllerProvider,
      Provider<QRController> qrControllerProvider,
      Provider<SubscriptionLimits> subscriptionLimitsProvider,
      Provider<TrackerEvents> trackerEventsProvider, Provider<Reviewer> reviewerProvider) {
    // Providers are passed in constructor order. Each has a distinct type, so swapping two would
    // fail to compile rather than wire a dependency to the wrong parameter.
    return new EditMenuModule_ProvidesEditMenuViewModelFactory(module, menuRepositoryProvider, containerRepositoryProvider, locationRepositoryProvider, helpControllerProvider, qrControllerProvider, subscriptionLimitsProvider, trackerEventsProvider, reviewerProvider);
  }

  public static EditMenuFactory providesEditMenuViewModel(EditMenuModule instance,
      MenuRepository menuRepository, ContainerRepository containerRepository,
      LocationRepository locationRepository, MenuHelpController helpController,
      QRController qrRepository, SubscriptionLimits subscriptionLimits, TrackerEvents trackerEvents,
      Reviewer reviewer) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing a null factory on.
    return Preconditions.checkNotNull(instance.providesEditMenuViewModel(menuRepository, containerRepository, locationRepository, helpController, qrRepository, subscriptionLimits, trackerEvents, reviewer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
