/*
 * Builds MenuEditViewModel instances from twelve dependencies, each held as a provider. They are
 * repositories for containers, locations, config, auth data, subscriptions, menus and gallery
 * images, plus the menu actions and help controllers, tracker events, the Reviewer and the
 * IaController. The constructor and create only store the providers. Each get call reads every
 * provider once, in a fixed order, and passes the results to newInstance, which calls the view
 * model constructor with them in the same order.
 */
package com.oblania.wikimenu.features.menu;

import com.oblania.wikimenu.analytics.Reviewer;
import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.ConfigRepository;
import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.GalleryRepository;
import com.oblania.wikimenu.repository.IaController;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.MenuRepository;
import com.oblania.wikimenu.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MenuEditViewModel_Factory implements Factory<MenuEditViewModel> {
  // Like every field here, this provider is stored as given and only read when get runs.
  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  // If MenuActionsController_Factory backs this provider, each view model gets its own controller,
  // since that factory builds a new one per get.
  private final Provider<MenuActionsController> actionsControllerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  // If MenuHelpController_Factory backs this provider, each view model's help controller is built
  // fresh around the help preferences source.
  private final Provider<MenuHelpController> helpControllerProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  private final Provider<Reviewer> reviewerProvider;

  private final Provider<IaController> iaControllerProvider;

  // Holds the GalleryRepository provider, whose value is passed last to the view model as
  // imageRepository.
  private final Provider<GalleryRepository> imageRepositoryProvider;

  // Parameter order matches newInstance and the view model constructor, which keeps the three
  // lists easy to check against each other.
  public MenuEditViewModel_Factory(Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MenuActionsController> actionsControllerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<MenuHelpController> helpControllerProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider, Provider<Reviewer> reviewerProvider,
      Provider<IaController> iaControllerProvider,
      Provider<GalleryRepository> imageRepositoryProvider) {
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.actionsControllerProvider = actionsControllerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.helpControllerProvider = helpControllerProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.trackerEventsProvider = trackerEventsProvider;
    this.reviewerProvider = reviewerProvider;
    this.iaControllerProvider = iaControllerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public MenuEditViewModel get() {
    // All twelve providers are read on every get, left to right; if one throws, no view model is
    // made and the providers after it are not read.
    return newInstance(containerRepositoryProvider.get(), locationRepositoryProvider.get(), actionsControllerProvider.get(), configRepositoryProvider.get(), authDataRepositoryProvider.get(), subscriptionRepositoryProvider.get(), helpControllerProvider.get(), menuRepositoryProvider.get(), trackerEventsProvider.get(), reviewerProvider.get(), iaControllerProvider.get(), imageRepositoryProvider.get());
  }

  public static MenuEditViewModel_Factory create(
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MenuActionsController> actionsControllerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<MenuHelpController> helpControllerProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider, Provider<Reviewer> reviewerProvider,
      Provider<IaController> iaControllerProvider,
      Provider<GalleryRepository> imageRepositoryProvider) {
    // Returns a new factory each time, unlike MenuActionsController_Factory.create, which returns
    // a shared one.
    return new MenuEditViewModel_Factory(containerRepositoryProvider, locationRepositoryProvider, actionsControllerProvider, configRepositoryProvider, authDataRepositoryProvider, subscriptionRepositoryProvider, helpControllerProvider, menuRepositoryProvider, trackerEventsProvider, reviewerProvider, iaControllerProvider, imageRepositoryProvider);
  }

  public static MenuEditViewModel newInstance(ContainerRepository containerRepository,
      LocationRepository locationRepository, MenuActionsController actionsController,
      ConfigRepository configRepository, AuthDataRepository authDataRepository,
      SubscriptionRepository subscriptionRepository, MenuHelpController helpController,
      MenuRepository menuRepository, TrackerEvents trackerEvents, Reviewer reviewer,
      IaController iaController, GalleryRepository imageRepository) {
    // Parameters map to the constructor by position, so the order here, the order in get and the
    // constructor's signature must all change together.
    return new MenuEditViewModel(containerRepository, locationRepository, actionsController, configRepository, authDataRepository, subscriptionRepository, helpController, menuRepository, trackerEvents, reviewer, iaController, imageRepository);
  }
}
