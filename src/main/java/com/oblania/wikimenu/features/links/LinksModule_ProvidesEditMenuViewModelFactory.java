/*
 * Supplies a LinksFactory by taking a LocationRepository, a QRController, a ContainerRepository
 * and a SubscriptionLimits from providers and handing them to
 * LinksModule.providesEditMenuViewModel. get() fetches the four values and delegates to the static
 * method, which rejects a null result. The create method is only a static shortcut for the
 * constructor. None of the values are fetched until get() is called.
 */
package com.oblania.wikimenu.features.links;

import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.QRController;
import com.oblania.wikimenu.repository.SubscriptionLimits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinksModule_ProvidesEditMenuViewModelFactory implements Factory<LinksFactory> {
  private final LinksModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<QRController> qrControllerProvider;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  /**
   * Holds a provider rather than a value, so the limits are looked up again on every get().
   */
  private final Provider<SubscriptionLimits> limitsProvider;

  public LinksModule_ProvidesEditMenuViewModelFactory(LinksModule module,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<QRController> qrControllerProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<SubscriptionLimits> limitsProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.qrControllerProvider = qrControllerProvider;
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.limitsProvider = limitsProvider;
  }

  @Override
  public LinksFactory get() {
    // The providers are asked in the order written, once each per call, and that order matches the
    // module method's parameters: location, QR, container, limits. Nothing is cached, so every
    // call builds the arguments again.
    return providesEditMenuViewModel(module, locationRepositoryProvider.get(), qrControllerProvider.get(), containerRepositoryProvider.get(), limitsProvider.get());
  }

  public static LinksModule_ProvidesEditMenuViewModelFactory create(LinksModule module,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<QRController> qrControllerProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<SubscriptionLimits> limitsProvider) {
    return new LinksModule_ProvidesEditMenuViewModelFactory(module, locationRepositoryProvider, qrControllerProvider, containerRepositoryProvider, limitsProvider);
  }

  public static LinksFactory providesEditMenuViewModel(LinksModule instance,
      LocationRepository locationRepository, QRController qrController,
      ContainerRepository containerRepository, SubscriptionLimits limits) {
    // A null from the module fails here with a NullPointerException that carries this message, so
    // a LinksFactory handed out by this class is never null.
    return Preconditions.checkNotNull(instance.providesEditMenuViewModel(locationRepository, qrController, containerRepository, limits), "Cannot return null from a non-@Nullable @Provides method");
  }
}
