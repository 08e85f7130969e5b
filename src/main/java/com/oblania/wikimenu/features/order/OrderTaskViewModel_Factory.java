/*
 * Builds OrderTaskViewModel instances that need only an AppPreferencesDataSource. get() asks the
 * provider for it on each call and passes it to newInstance, which calls the constructor. create
 * wraps a provider into a factory.
 */
package com.oblania.wikimenu.features.order;

import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderTaskViewModel_Factory implements Factory<OrderTaskViewModel> {
  private final Provider<AppPreferencesDataSource> preferencesDataSourceProvider;

  public OrderTaskViewModel_Factory(
      Provider<AppPreferencesDataSource> preferencesDataSourceProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public OrderTaskViewModel get() {
    // Nothing is cached here, so two get() calls give two distinct view models.
    return newInstance(preferencesDataSourceProvider.get());
  }

  public static OrderTaskViewModel_Factory create(
      Provider<AppPreferencesDataSource> preferencesDataSourceProvider) {
    return new OrderTaskViewModel_Factory(preferencesDataSourceProvider);
  }

  public static OrderTaskViewModel newInstance(
      AppPreferencesDataSource preferencesDataSource) {
    return new OrderTaskViewModel(preferencesDataSource);
  }
}
