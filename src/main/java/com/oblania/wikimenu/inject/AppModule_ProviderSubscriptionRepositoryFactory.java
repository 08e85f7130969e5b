/*
 * Produces a SubscriptionRepository from a BillsRepository by calling
 * AppModule.providerSubscriptionRepository. get() asks repositoryProvider for the bills repository
 * on each call and passes it through the static method, which makes the module call and rejects
 * null.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.repository.BillsRepository;
import com.oblania.wikimenu.repository.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final AppModule module;

  private final Provider<BillsRepository> repositoryProvider;

  public AppModule_ProviderSubscriptionRepositoryFactory(AppModule module,
      Provider<BillsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Whether the same bills repository object is used across calls depends on repositoryProvider,
    // not on this factory, which holds no instance.
    return providerSubscriptionRepository(module, repositoryProvider.get());
  }

  public static AppModule_ProviderSubscriptionRepositoryFactory create(AppModule module,
      Provider<BillsRepository> repositoryProvider) {
    return new AppModule_ProviderSubscriptionRepositoryFactory(module, repositoryProvider);
  }

  public static SubscriptionRepository providerSubscriptionRepository(AppModule instance,
      BillsRepository repository) {
    // Null from the module becomes a NullPointerException, so a SubscriptionRepository is always
    // returned or the call fails.
    return Preconditions.checkNotNullFromProvides(instance.providerSubscriptionRepository(repository));
  }
}
