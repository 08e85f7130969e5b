/*
 * Builds OrderViewModel instances from providers of its eight dependencies: authentication data,
 * orders, printing, event tracking, team, location, preferences and bills. The factory stores
 * providers only, so no dependency is created until get() runs. Then each provider is asked once,
 * and the values go in constructor order to newInstance. newInstance also serves callers that
 * already hold the dependencies, and create builds the factory from providers.
 */
package com.oblania.wikimenu.features.order;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.BillsRepository;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.OrderRepository;
import com.oblania.wikimenu.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  // PrinterUseCase is the only dependency here with its own factory in this package. That factory
  // in turn needs a PrinterController, a tracker, preferences, a PrinterText and an
  // OrderRepository.
  private final Provider<PrinterUseCase> printerUseCaseProvider;

  // Named trackerProvider here, though other factories call a provider of the same TrackerEvents
  // type trackerEventsProvider. The name has no effect on which value is supplied.
  private final Provider<TrackerEvents> trackerProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AppPreferencesDataSource> preferencesProvider;

  private final Provider<BillsRepository> billsRepositoryProvider;

  public OrderViewModel_Factory(Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PrinterUseCase> printerUseCaseProvider, Provider<TrackerEvents> trackerProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppPreferencesDataSource> preferencesProvider,
      Provider<BillsRepository> billsRepositoryProvider) {
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.printerUseCaseProvider = printerUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.billsRepositoryProvider = billsRepositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    // The eight providers are asked left to right. If one throws, no view model is built, the
    // providers after it are not asked, and the values already obtained are dropped.
    return newInstance(authDataRepositoryProvider.get(), orderRepositoryProvider.get(), printerUseCaseProvider.get(), trackerProvider.get(), teamRepositoryProvider.get(), locationRepositoryProvider.get(), preferencesProvider.get(), billsRepositoryProvider.get());
  }

  public static OrderViewModel_Factory create(
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PrinterUseCase> printerUseCaseProvider, Provider<TrackerEvents> trackerProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppPreferencesDataSource> preferencesProvider,
      Provider<BillsRepository> billsRepositoryProvider) {
    return new OrderViewModel_Factory(authDataRepositoryProvider, orderRepositoryProvider, printerUseCaseProvider, trackerProvider, teamRepositoryProvider, locationRepositoryProvider, preferencesProvider, billsRepositoryProvider);
  }

  // Builds the view model from ready values without touching any provider.
  public static OrderViewModel newInstance(AuthDataRepository authDataRepository,
      OrderRepository orderRepository, PrinterUseCase printerUseCase, TrackerEvents tracker,
      TeamRepository teamRepository, LocationRepository locationRepository,
      AppPreferencesDataSource preferences, BillsRepository billsRepository) {
    return new OrderViewModel(authDataRepository, orderRepository, printerUseCase, tracker, teamRepository, locationRepository, preferences, billsRepository);
  }
}
