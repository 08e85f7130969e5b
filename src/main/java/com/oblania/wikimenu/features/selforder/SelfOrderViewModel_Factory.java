/*
 * Supplies SelfOrderViewModel instances for Dagger from seven Providers: location repository, QR
 * controller, print-QR use case, permission checker, notification repository, self-order use case
 * and tracker. get() resolves every provider and passes the results to newInstance(), the single
 * call site of the view model constructor. create() only bundles the providers into a new factory.
 * PrintQrUseCase and SelforderUseCase have their own factories in this package, so those two
 * providers can come from them.
 */
package com.oblania.wikimenu.features.selforder;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.NotifyRepository;
import com.oblania.wikimenu.repository.QRController;
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelfOrderViewModel_Factory implements Factory<SelfOrderViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<QRController> qrControllerProvider;

  // Holds the PrintQrUseCase source, passed third to the view model constructor under the name
  // usePrintQrCase.
  private final Provider<PrintQrUseCase> usePrintQrCaseProvider;

  private final Provider<CheckStatusPermissions> checkPermissionsProvider;

  private final Provider<NotifyRepository> notifyRepositoryProvider;

  private final Provider<SelforderUseCase> selforderUseCaseProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  public SelfOrderViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<QRController> qrControllerProvider,
      Provider<PrintQrUseCase> usePrintQrCaseProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider,
      Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<SelforderUseCase> selforderUseCaseProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.qrControllerProvider = qrControllerProvider;
    this.usePrintQrCaseProvider = usePrintQrCaseProvider;
    this.checkPermissionsProvider = checkPermissionsProvider;
    this.notifyRepositoryProvider = notifyRepositoryProvider;
    this.selforderUseCaseProvider = selforderUseCaseProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  @Override
  public SelfOrderViewModel get() {
    // Resolves all seven providers in declaration order on every call; if any of them throws, no
    // view model is built and the later providers are never asked.
    return newInstance(locationRepositoryProvider.get(), qrControllerProvider.get(), usePrintQrCaseProvider.get(), checkPermissionsProvider.get(), notifyRepositoryProvider.get(), selforderUseCaseProvider.get(), trackerEventsProvider.get());
  }

  public static SelfOrderViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<QRController> qrControllerProvider,
      Provider<PrintQrUseCase> usePrintQrCaseProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider,
      Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<SelforderUseCase> selforderUseCaseProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    return new SelfOrderViewModel_Factory(locationRepositoryProvider, qrControllerProvider, usePrintQrCaseProvider, checkPermissionsProvider, notifyRepositoryProvider, selforderUseCaseProvider, trackerEventsProvider);
  }

  // Static, so callers that already have the seven dependencies can build the view model without
  // providers; the argument order must match the SelfOrderViewModel constructor.
  public static SelfOrderViewModel newInstance(LocationRepository locationRepository,
      QRController qrController, PrintQrUseCase usePrintQrCase,
      CheckStatusPermissions checkPermissions, NotifyRepository notifyRepository,
      SelforderUseCase selforderUseCase, TrackerEvents trackerEvents) {
    return new SelfOrderViewModel(locationRepository, qrController, usePrintQrCase, checkPermissions, notifyRepository, selforderUseCase, trackerEvents);
  }
}
