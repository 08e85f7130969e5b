/*
 * Fills the authAppRepository and log fields of an AppFirebaseMessagingService that already
 * exists. The static inject methods each write one field directly, so those fields must be
 * reachable from this package. injectMembers uses them to set the repository first, then the log
 * helper.
 */
package com.oblania.wikimenu.features.order;

import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppFirebaseMessagingService_MembersInjector implements MembersInjector<AppFirebaseMessagingService> {
  private final Provider<AuthDataRepository> authAppRepositoryProvider;

  private final Provider<LogHelper> logProvider;

  public AppFirebaseMessagingService_MembersInjector(
      Provider<AuthDataRepository> authAppRepositoryProvider, Provider<LogHelper> logProvider) {
    this.authAppRepositoryProvider = authAppRepositoryProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<AppFirebaseMessagingService> create(
      Provider<AuthDataRepository> authAppRepositoryProvider, Provider<LogHelper> logProvider) {
    return new AppFirebaseMessagingService_MembersInjector(authAppRepositoryProvider, logProvider);
  }

  @Override
  public void injectMembers(AppFirebaseMessagingService instance) {
    // Each provider is resolved once per injectMembers call. The value is assigned as is, with no
    // null check.
    injectAuthAppRepository(instance, authAppRepositoryProvider.get());
    injectLog(instance, logProvider.get());
  }

  public static void injectAuthAppRepository(AppFirebaseMessagingService instance,
      AuthDataRepository authAppRepository) {
    instance.authAppRepository = authAppRepository;
  }

  public static void injectLog(AppFirebaseMessagingService instance, LogHelper log) {
    instance.log = log;
  }
}
