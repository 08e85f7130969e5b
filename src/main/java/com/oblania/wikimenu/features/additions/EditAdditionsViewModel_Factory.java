/*
 * Creates EditAdditionsViewModel objects from an additions-repository provider and a
 * subscription-info provider. get reads both providers on each call, in that order, and passes the
 * results to newInstance, which runs the constructor. create only wraps the constructor so the
 * factory can be built statically.
 */
package com.oblania.wikimenu.features.additions;

import com.oblania.wikimenu.repository.AdditionsRepository;
import com.oblania.wikimenu.repository.SubscriptionInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAdditionsViewModel_Factory implements Factory<EditAdditionsViewModel> {
  private final Provider<AdditionsRepository> additionsRepositoryProvider;

  private final Provider<SubscriptionInfo> subscriptionInfoProvider;

  public EditAdditionsViewModel_Factory(
      Provider<AdditionsRepository> additionsRepositoryProvider,
      Provider<SubscriptionInfo> subscriptionInfoProvider) {
    this.additionsRepositoryProvider = additionsRepositoryProvider;
    this.subscriptionInfoProvider = subscriptionInfoProvider;
  }

  @Override
  public EditAdditionsViewModel get() {
    // Nothing is cached here: two get calls make two view models, each built from whatever the
    // providers return at that moment.
    return newInstance(additionsRepositoryProvider.get(), subscriptionInfoProvider.get());
  }

  public static EditAdditionsViewModel_Factory create(
      Provider<AdditionsRepository> additionsRepositoryProvider,
      Provider<SubscriptionInfo> subscriptionInfoProvider) {
    return new EditAdditionsViewModel_Factory(additionsRepositoryProvider, subscriptionInfoProvider);
  }

  public static EditAdditionsViewModel newInstance(AdditionsRepository additionsRepository,
      SubscriptionInfo subscriptionInfo) {
    return new EditAdditionsViewModel(additionsRepository, subscriptionInfo);
  }
}
