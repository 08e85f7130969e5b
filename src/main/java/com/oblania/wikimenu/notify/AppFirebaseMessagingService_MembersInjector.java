/*
 * Fills the dependency fields of an AppFirebaseMessagingService instance that already exists.
 * injectMembers asks each of five Providers for a value and hands it to a static helper that
 * assigns one field, so the helpers can also be used one at a time. Because the fields are written
 * directly, they must be visible from this package.
 */
package com.oblania.wikimenu.notify;

import com.oblania.wikimenu.domine.notify.ObservableMessages;
import com.oblania.wikimenu.features.order.PrinterUseCase;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.NotifyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppFirebaseMessagingService_MembersInjector implements MembersInjector<AppFirebaseMessagingService> {
  // The five providers are read only when injectMembers runs, never in the constructor.
  private final Provider<AuthDataRepository> authAppRepositoryProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<ObservableMessages> observableMessagesProvider;

  private final Provider<NotifyRepository> notifyRepositoryProvider;

  private final Provider<PrinterUseCase> printUseCaseProvider;

  public AppFirebaseMessagingService_MembersInjector(
      Provider<AuthDataRepository> authAppRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ObservableMessages> observableMessagesProvider,
      Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<PrinterUseCase> printUseCaseProvider) {
    this.authAppRepositoryProvider = authAppRepositoryProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.observableMessagesProvider = observableMessagesProvider;
    this.notifyRepositoryProvider = notifyRepositoryProvider;
    this.printUseCaseProvider = printUseCaseProvider;
  }

  // Returns the injector as its interface type, so callers depend only on MembersInjector.
  public static MembersInjector<AppFirebaseMessagingService> create(
      Provider<AuthDataRepository> authAppRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ObservableMessages> observableMessagesProvider,
      Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<PrinterUseCase> printUseCaseProvider) {
    return new AppFirebaseMessagingService_MembersInjector(authAppRepositoryProvider, notificationControllerProvider, observableMessagesProvider, notifyRepositoryProvider, printUseCaseProvider);
  }

  @Override
  public void injectMembers(AppFirebaseMessagingService instance) {
    injectAuthAppRepository(instance, authAppRepositoryProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    injectObservableMessages(instance, observableMessagesProvider.get());
    injectNotifyRepository(instance, notifyRepositoryProvider.get());
    injectPrintUseCase(instance, printUseCaseProvider.get());
  }

  public static void injectAuthAppRepository(AppFirebaseMessagingService instance,
      AuthDataRepository authAppRepository) {
    // Each helper overwrites its field, so calling injectMembers twice replaces every dependency
    // with whatever the providers return at that time.
    instance.authAppRepository = authAppRepository;
  }

  public static void injectNotificationController(AppFirebaseMessagingService instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void injectObservableMessages(AppFirebaseMessagingService instance,
      ObservableMessages observableMessages) {
    instance.observableMessages = observableMessages;
  }

  public static void injectNotifyRepository(AppFirebaseMessagingService instance,
      NotifyRepository notifyRepository) {
    instance.notifyRepository = notifyRepository;
  }

  public static void injectPrintUseCase(AppFirebaseMessagingService instance,
      PrinterUseCase printUseCase) {
    // The value is assigned as given, because these helpers make no null check.
    instance.printUseCase = printUseCase;
  }
}
