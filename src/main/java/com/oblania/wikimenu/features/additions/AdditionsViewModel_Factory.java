/*
 * Builds AdditionsViewModel objects from three repository providers. get asks each provider once,
 * in the order additions, subscription, menu, and hands the results to newInstance, which calls
 * the constructor. create is a static shortcut for the constructor. newInstance can be called
 * alone when the repositories are already at hand.
 */
package com.oblania.wikimenu.features.additions;

import com.oblania.wikimenu.repository.AdditionsRepository;
import com.oblania.wikimenu.repository.MenuRepository;
import com.oblania.wikimenu.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionsViewModel_Factory implements Factory<AdditionsViewModel> {
  private final Provider<AdditionsRepository> additionsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public AdditionsViewModel_Factory(Provider<AdditionsRepository> additionsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    this.additionsRepositoryProvider = additionsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public AdditionsViewModel get() {
    // The providers are asked again on every get call, so whether repositories are shared or fresh
    // depends on how each provider is scoped, not on this factory.
    return newInstance(additionsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), menuRepositoryProvider.get());
  }

  public static AdditionsViewModel_Factory create(
      Provider<AdditionsRepository> additionsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new AdditionsViewModel_Factory(additionsRepositoryProvider, subscriptionRepositoryProvider, menuRepositoryProvider);
  }

  public static AdditionsViewModel newInstance(AdditionsRepository additionsRepository,
      SubscriptionRepository subscriptionRepository, MenuRepository menuRepository) {
    return new AdditionsViewModel(additionsRepository, subscriptionRepository, menuRepository);
  }
}
