/*
 * Builds PrinterUseCase instances from five providers: a PrinterController, event tracking, app
 * preferences, a PrinterText and an OrderRepository. get() resolves them in that order on each
 * call and passes them to newInstance, which calls the constructor. create builds the factory from
 * providers. The PrinterUseCase providers taken by the view model factories in this package can be
 * backed by this class.
 */
package com.oblania.wikimenu.features.order;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.oblania.wikimenu.features.printer.PrinterController;
import com.oblania.wikimenu.features.printer.PrinterText;
import com.oblania.wikimenu.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrinterUseCase_Factory implements Factory<PrinterUseCase> {
  private final Provider<PrinterController> printerControllerProvider;

  private final Provider<TrackerEvents> trackerProvider;

  private final Provider<AppPreferencesDataSource> preferencesProvider;

  // The PrinterText provider is named printerFormatProvider, and the matching newInstance
  // parameter is printerFormat. The type, not the name, decides the value supplied.
  private final Provider<PrinterText> printerFormatProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public PrinterUseCase_Factory(Provider<PrinterController> printerControllerProvider,
      Provider<TrackerEvents> trackerProvider, Provider<AppPreferencesDataSource> preferencesProvider,
      Provider<PrinterText> printerFormatProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.printerControllerProvider = printerControllerProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.printerFormatProvider = printerFormatProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public PrinterUseCase get() {
    // Nothing here caches the result, so each get() returns a new PrinterUseCase built from values
    // requested at that moment.
    return newInstance(printerControllerProvider.get(), trackerProvider.get(), preferencesProvider.get(), printerFormatProvider.get(), orderRepositoryProvider.get());
  }

  public static PrinterUseCase_Factory create(
      Provider<PrinterController> printerControllerProvider,
      Provider<TrackerEvents> trackerProvider,
      Provider<AppPreferencesDataSource> preferencesProvider,
      Provider<PrinterText> printerFormatProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new PrinterUseCase_Factory(printerControllerProvider, trackerProvider, preferencesProvider, printerFormatProvider, orderRepositoryProvider);
  }

  public static PrinterUseCase newInstance(PrinterController printerController,
      TrackerEvents tracker, AppPreferencesDataSource preferences, PrinterText printerFormat,
      OrderRepository orderRepository) {
    return new PrinterUseCase(printerController, tracker, preferences, printerFormat, orderRepository);
  }
}
