/*
 * Builds PrintQrUseCase objects for Dagger from four Providers: printer controller, tracker,
 * printer text and QR controller. get() resolves all four and hands them to newInstance(), which
 * is the only place that calls the PrintQrUseCase constructor. create() only wraps the providers
 * in a new factory.
 */
package com.oblania.wikimenu.features.selforder;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.features.printer.PrinterController;
import com.oblania.wikimenu.features.printer.PrinterText;
import com.oblania.wikimenu.repository.QRController;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrintQrUseCase_Factory implements Factory<PrintQrUseCase> {
  // The four providers are set once in the constructor and never replaced, so one factory always
  // draws from the same sources.
  private final Provider<PrinterController> printerControllerProvider;

  private final Provider<TrackerEvents> trackerProvider;

  private final Provider<PrinterText> printerFormatProvider;

  private final Provider<QRController> qrControllerProvider;

  public PrintQrUseCase_Factory(Provider<PrinterController> printerControllerProvider,
      Provider<TrackerEvents> trackerProvider, Provider<PrinterText> printerFormatProvider,
      Provider<QRController> qrControllerProvider) {
    this.printerControllerProvider = printerControllerProvider;
    this.trackerProvider = trackerProvider;
    this.printerFormatProvider = printerFormatProvider;
    this.qrControllerProvider = qrControllerProvider;
  }

  @Override
  public PrintQrUseCase get() {
    // Every call asks each provider again, so whether use cases share a dependency depends on how
    // that provider is bound, not on this factory.
    return newInstance(printerControllerProvider.get(), trackerProvider.get(), printerFormatProvider.get(), qrControllerProvider.get());
  }

  public static PrintQrUseCase_Factory create(
      Provider<PrinterController> printerControllerProvider,
      Provider<TrackerEvents> trackerProvider, Provider<PrinterText> printerFormatProvider,
      Provider<QRController> qrControllerProvider) {
    return new PrintQrUseCase_Factory(printerControllerProvider, trackerProvider, printerFormatProvider, qrControllerProvider);
  }

  // Static, so code that already holds the dependencies can build the use case without wrapping
  // them in providers.
  public static PrintQrUseCase newInstance(PrinterController printerController,
      TrackerEvents tracker, PrinterText printerFormat, QRController qrController) {
    return new PrintQrUseCase(printerController, tracker, printerFormat, qrController);
  }
}
