/*
 * Sets the viewModel field of an existing OrderTaskActivity. injectMembers takes a value from the
 * provider on every call and hands it to the static injectViewModel. That method assigns the field
 * directly and can also be called without a provider.
 */
package com.oblania.wikimenu.features.order;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderTaskActivity_MembersInjector implements MembersInjector<OrderTaskActivity> {
  private final Provider<OrderTaskViewModel> viewModelProvider;

  public OrderTaskActivity_MembersInjector(Provider<OrderTaskViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderTaskActivity> create(
      Provider<OrderTaskViewModel> viewModelProvider) {
    return new OrderTaskActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OrderTaskActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OrderTaskActivity instance,
      OrderTaskViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
