/*
 * Supplies the MenuRepository by resolving an Application, a LogHelper, a MenuLocalSource, a
 * SubscriptionInfo and a ContainerLocalDataSource, then passing them to
 * AppModule.providerMenuDataRepository. The constructor only stores the providers; they are asked
 * for values on each get() call. The class holds no built repository, so each call reaches the
 * module again, and it rejects a null result from the module with a NullPointerException.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource;
import com.oblania.wikimenu.data.local.surces.MenuLocalSource;
import com.oblania.wikimenu.repository.MenuRepository;
import com.oblania.wikimenu.repository.SubscriptionInfo;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderMenuDataRepositoryFactory implements Factory<MenuRepository> {
  private final AppModule module;

  // The Application is passed to the module as its context argument; only the field name differs
  // from the other factories' applicationProvider.
  private final Provider<Application> contextProvider;

  private final Provider<LogHelper> logProvider;

  private final Provider<MenuLocalSource> menuLocalSourceProvider;

  private final Provider<SubscriptionInfo> subscriptionInfoProvider;

  private final Provider<ContainerLocalDataSource> containerLocalDataSourceProvider;

  public AppModule_ProviderMenuDataRepositoryFactory(AppModule module,
      Provider<Application> contextProvider, Provider<LogHelper> logProvider,
      Provider<MenuLocalSource> menuLocalSourceProvider,
      Provider<SubscriptionInfo> subscriptionInfoProvider,
      Provider<ContainerLocalDataSource> containerLocalDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
    this.menuLocalSourceProvider = menuLocalSourceProvider;
    this.subscriptionInfoProvider = subscriptionInfoProvider;
    this.containerLocalDataSourceProvider = containerLocalDataSourceProvider;
  }

  // The five providers are asked in argument order; if any throws, the rest are skipped and the
  // module method is never called.
  @Override
  public MenuRepository get() {
    return providerMenuDataRepository(module, contextProvider.get(), logProvider.get(), menuLocalSourceProvider.get(), subscriptionInfoProvider.get(), containerLocalDataSourceProvider.get());
  }

  public static AppModule_ProviderMenuDataRepositoryFactory create(AppModule module,
      Provider<Application> contextProvider, Provider<LogHelper> logProvider,
      Provider<MenuLocalSource> menuLocalSourceProvider,
      Provider<SubscriptionInfo> subscriptionInfoProvider,
      Provider<ContainerLocalDataSource> containerLocalDataSourceProvider) {
    return new AppModule_ProviderMenuDataRepositoryFactory(module, contextProvider, logProvider, menuLocalSourceProvider, subscriptionInfoProvider, containerLocalDataSourceProvider);
  }

  // Lets a caller that already holds the five resolved values build the repository directly; the
  // null check still applies.
  public static MenuRepository providerMenuDataRepository(AppModule instance, Application context,
      LogHelper log, MenuLocalSource menuLocalSource, SubscriptionInfo subscriptionInfo,
      ContainerLocalDataSource containerLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providerMenuDataRepository(context, log, menuLocalSource, subscriptionInfo, containerLocalDataSource));
  }
}
