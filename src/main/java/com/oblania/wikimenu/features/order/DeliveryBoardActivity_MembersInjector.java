/*
 * Supplies a DeliveryBoardActivity with an OrdersFactory, resolved from the provider on each
 * injectMembers call.
 */
package com.oblania.wikimenu.features.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryBoardActivity_MembersInjector implements MembersInjector<DeliveryBoardActivity> {
  private final Provider<OrdersFactory> viewModelFactoryProvider;

  public DeliveryBoardActivity_MembersInjector(Provider<OrdersFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryBoardActivity> create(
      Provider<OrdersFactory> viewModelFactoryProvider) {
    return new DeliveryBoardActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryBoardActivity instance) {
    // The assignment is delegated to the OrderActivity injector, which accepts this activity as
    // its instance type. This class sets no field itself.
    OrderActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
