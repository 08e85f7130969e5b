/*
 * Builds EditItemModelView objects from four providers: a menu repository, a subscription
 * repository, an additions repository and an event tracker. The constructor and create only store
 * the providers, so no dependency is resolved until get runs. get then takes one value from each
 * provider and passes them to newInstance, which calls the constructor in that fixed argument
 * order.
 */
package com.oblania.wikimenu.features.item;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.repository.AdditionsRepository;
import com.oblania.wikimenu.repository.MenuRepository;
import com.oblania.wikimenu.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditItemModelView_Factory implements Factory<EditItemModelView> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AdditionsRepository> additionsRepositoryProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  public EditItemModelView_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AdditionsRepository> additionsRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.additionsRepositoryProvider = additionsRepositoryProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  // Each call constructs a new EditItemModelView. The providers are read in constructor order, so
  // a provider that throws stops the build before the later providers are asked.
  @Override
  public EditItemModelView get() {
    return newInstance(menuRepositoryProvider.get(), subscriptionRepositoryProvider.get(), additionsRepositoryProvider.get(), trackerEventsProvider.get());
  }

  public static EditItemModelView_Factory create(
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AdditionsRepository> additionsRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    return new EditItemModelView_Factory(menuRepositoryProvider, subscriptionRepositoryProvider, additionsRepositoryProvider, trackerEventsProvider);
  }

  // Takes dependencies that are already resolved, so callers can build the view model without
  // providers. The argument order must match the EditItemModelView constructor.
  public static EditItemModelView newInstance(MenuRepository menuRepository,
      SubscriptionRepository subscriptionRepository, AdditionsRepository additionsRepository,
      TrackerEvents trackerEvents) {
    return new EditItemModelView(menuRepository, subscriptionRepository, additionsRepository, trackerEvents);
  }
}
