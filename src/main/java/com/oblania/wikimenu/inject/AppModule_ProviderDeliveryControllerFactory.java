/*
 * Supplies a PricingController by calling AppModule.providerDeliveryController. That method takes
 * no arguments, so only the module is stored.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.features.order.entity.PricingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderDeliveryControllerFactory implements Factory<PricingController> {
  private final AppModule module;

  public AppModule_ProviderDeliveryControllerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PricingController get() {
    // Nothing is cached here, and every call invokes the module method again.
    return providerDeliveryController(module);
  }

  public static AppModule_ProviderDeliveryControllerFactory create(AppModule module) {
    return new AppModule_ProviderDeliveryControllerFactory(module);
  }

  public static PricingController providerDeliveryController(AppModule instance) {
    // A null controller from the module is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providerDeliveryController());
  }
}
