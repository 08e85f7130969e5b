/*
 * Builds a SubscriptionInfo for Dagger by calling AppModule.providerEditionLimitsRepository with a
 * BillsRepository. On each call, get() pulls the repository from its provider and passes it to the
 * static method along with the module kept at construction. The static method forwards both to the
 * module.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.repository.BillsRepository;
import com.oblania.wikimenu.repository.SubscriptionInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderEditionLimitsRepositoryFactory implements Factory<SubscriptionInfo> {
  private final AppModule module;

  private final Provider<BillsRepository> billsRepositoryProvider;

  public AppModule_ProviderEditionLimitsRepositoryFactory(AppModule module,
      Provider<BillsRepository> billsRepositoryProvider) {
    this.module = module;
    this.billsRepositoryProvider = billsRepositoryProvider;
  }

  @Override
  public SubscriptionInfo get() {
    return providerEditionLimitsRepository(module, billsRepositoryProvider.get());
  }

  public static AppModule_ProviderEditionLimitsRepositoryFactory create(AppModule module,
      Provider<BillsRepository> billsRepositoryProvider) {
    return new AppModule_ProviderEditionLimitsRepositoryFactory(module, billsRepositoryProvider);
  }

  public static SubscriptionInfo providerEditionLimitsRepository(AppModule instance,
      BillsRepository billsRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providerEditionLimitsRepository(billsRepository));
  }
}
