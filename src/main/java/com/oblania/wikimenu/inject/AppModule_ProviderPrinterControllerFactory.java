/*
 * Supplies a PrinterController by resolving a WmBlPrintersConnections, a PrinterSettingsRepository
 * and a TrackerEvents, then passing them to AppModule.providerPrinterController. The three
 * providers are recorded at construction and asked only when get() runs. Nothing is cached here,
 * so each call reaches the module again, and any sharing of the controller depends on the
 * providers and bindings outside this class. A null returned by the module is turned into a
 * NullPointerException.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.features.printer.PrinterController;
import com.oblania.wikimenu.features.printer.PrinterSettingsRepository;
import com.oblania.wikimenu.features.printer.WmBlPrintersConnections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderPrinterControllerFactory implements Factory<PrinterController> {
  private final AppModule module;

  private final Provider<WmBlPrintersConnections> connectionsProvider;

  private final Provider<PrinterSettingsRepository> printerSettingsRepositoryProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  // Keeps the providers unresolved, so creating this factory does not build any printer
  // dependency.
  public AppModule_ProviderPrinterControllerFactory(AppModule module,
      Provider<WmBlPrintersConnections> connectionsProvider,
      Provider<PrinterSettingsRepository> printerSettingsRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.printerSettingsRepositoryProvider = printerSettingsRepositoryProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  // Connections are resolved first, then settings, then the tracker; a throw from an earlier
  // provider skips the later ones and the module call.
  @Override
  public PrinterController get() {
    return providerPrinterController(module, connectionsProvider.get(), printerSettingsRepositoryProvider.get(), trackerEventsProvider.get());
  }

  public static AppModule_ProviderPrinterControllerFactory create(AppModule module,
      Provider<WmBlPrintersConnections> connectionsProvider,
      Provider<PrinterSettingsRepository> printerSettingsRepositoryProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    return new AppModule_ProviderPrinterControllerFactory(module, connectionsProvider, printerSettingsRepositoryProvider, trackerEventsProvider);
  }

  // Lets a caller that already holds the three instances build the controller without Providers;
  // the same null check applies.
  public static PrinterController providerPrinterController(AppModule instance,
      WmBlPrintersConnections connections, PrinterSettingsRepository printerSettingsRepository,
      TrackerEvents trackerEvents) {
    return Preconditions.checkNotNullFromProvides(instance.providerPrinterController(connections, printerSettingsRepository, trackerEvents));
  }
}
