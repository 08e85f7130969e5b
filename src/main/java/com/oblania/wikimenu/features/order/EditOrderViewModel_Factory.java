/*
 * Builds EditOrderViewModel instances from providers of its six dependencies: order and location
 * repositories, a pricing controller, event tracking, app preferences and a PrinterUseCase. The
 * factory keeps only providers. get() resolves each one at call time and passes the values, in
 * constructor order, to newInstance. newInstance can be used on its own when the dependencies are
 * already built, and create builds the factory from providers.
 */
package com.oblania.wikimenu.features.order;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.oblania.wikimenu.features.order.entity.PricingController;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditOrderViewModel_Factory implements Factory<EditOrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PricingController> pricingControllerProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  private final Provider<AppPreferencesDataSource> appPreferencesProvider;

  // PrinterUseCase has its own factory in this package that needs five dependencies of its own, so
  // asking this provider can set off that wider chain of lookups.
  private final Provider<PrinterUseCase> printerUseCaseProvider;

  public EditOrderViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PricingController> pricingControllerProvider,
      Provider<TrackerEvents> trackerEventsProvider,
      Provider<AppPreferencesDataSource> appPreferencesProvider,
      Provider<PrinterUseCase> printerUseCaseProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.pricingControllerProvider = pricingControllerProvider;
    this.trackerEventsProvider = trackerEventsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.printerUseCaseProvider = printerUseCaseProvider;
  }

  @Override
  public EditOrderViewModel get() {
    // Each call to get() produces a new EditOrderViewModel. The six providers are asked left to
    // right, and an exception from one leaves the later ones unasked and no view model built.
    return newInstance(orderRepositoryProvider.get(), locationRepositoryProvider.get(), pricingControllerProvider.get(), trackerEventsProvider.get(), appPreferencesProvider.get(), printerUseCaseProvider.get());
  }

  public static EditOrderViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PricingController> pricingControllerProvider,
      Provider<TrackerEvents> trackerEventsProvider,
      Provider<AppPreferencesDataSource> appPreferencesProvider,
      Provider<PrinterUseCase> printerUseCaseProvider) {
    return new EditOrderViewModel_Factory(orderRepositoryProvider, locationRepositoryProvider, pricingControllerProvider, trackerEventsProvider, appPreferencesProvider, printerUseCaseProvider);
  }

  public static EditOrderViewModel newInstance(OrderRepository orderRepository,
      LocationRepository locationRepository, PricingController pricingController,
      TrackerEvents trackerEvents, AppPreferencesDataSource appPreferences,
      PrinterUseCase printerUseCase) {
    return new EditOrderViewModel(orderRepository, locationRepository, pricingController, trackerEvents, appPreferences, printerUseCase);
  }
}
