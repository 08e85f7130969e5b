/*
 * Produces LinksViewModel instances from providers of a location repository, a QR controller, a
 * container repository and subscription info. The constructor and create only keep the four
 * providers. get resolves each provider in turn and hands the results to newInstance, which calls
 * the view-model constructor with the same argument order.
 */
package com.oblania.wikimenu.features.links;

import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.QRController;
import com.oblania.wikimenu.repository.SubscriptionInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinksViewModel_Factory implements Factory<LinksViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<QRController> qrControllerProvider;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<SubscriptionInfo> subscriptionInfoProvider;

  public LinksViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<QRController> qrControllerProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<SubscriptionInfo> subscriptionInfoProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.qrControllerProvider = qrControllerProvider;
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.subscriptionInfoProvider = subscriptionInfoProvider;
  }

  // Returns a new view model on each call. If any provider throws, the providers after it are
  // never asked and nothing is returned.
  @Override
  public LinksViewModel get() {
    return newInstance(locationRepositoryProvider.get(), qrControllerProvider.get(), containerRepositoryProvider.get(), subscriptionInfoProvider.get());
  }

  public static LinksViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<QRController> qrControllerProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<SubscriptionInfo> subscriptionInfoProvider) {
    return new LinksViewModel_Factory(locationRepositoryProvider, qrControllerProvider, containerRepositoryProvider, subscriptionInfoProvider);
  }

  // Static entry point for callers that already hold the four dependencies. All four parameter
  // types differ, so a swapped pair of arguments fails to compile.
  public static LinksViewModel newInstance(LocationRepository locationRepository,
      QRController qrController, ContainerRepository containerRepository,
      SubscriptionInfo subscriptionInfo) {
    return new LinksViewModel(locationRepository, qrController, containerRepository, subscriptionInfo);
  }
}
