/*
 * Fills the logApp and viewModel fields of an OrderListActivity through Dagger's MembersInjector:
 * one Provider per field, each asked once per injectMembers call, logApp before viewModel. Each
 * static inject method is a plain assignment into a field of the activity, so those fields must be
 * reachable from this package.
 */
package com.oblania.wikimenu.features.board;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<LogHelper> logAppProvider;

  private final Provider<OrdersListViewModel> viewModelProvider;

  public OrderListActivity_MembersInjector(Provider<LogHelper> logAppProvider,
      Provider<OrdersListViewModel> viewModelProvider) {
    this.logAppProvider = logAppProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderListActivity> create(Provider<LogHelper> logAppProvider,
      Provider<OrdersListViewModel> viewModelProvider) {
    return new OrderListActivity_MembersInjector(logAppProvider, viewModelProvider);
  }

  // Each call asks both Providers again and overwrites both fields.
  @Override
  public void injectMembers(OrderListActivity instance) {
    injectLogApp(instance, logAppProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLogApp(OrderListActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  public static void injectViewModel(OrderListActivity instance, OrdersListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
