/*
 * Supplies an EditLocationFactory by gathering six dependencies from providers: a
 * LocationRepository, an AuthDataRepository, a ContainerRepository, a PlacesHelper, Endpoints and
 * TrackerEvents. It passes them to EditLocationModule.providesEditLocationViewModel. get() fetches
 * the values and delegates to the static method of the same name, which throws if the module
 * returns null. create is a static shortcut for the constructor, and until get() runs only the
 * providers are held.
 */
package com.oblania.wikimenu.features.location;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.domine.Endpoints;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditLocationModule_ProvidesEditLocationViewModelFactory implements Factory<EditLocationFactory> {
  private final EditLocationModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<PlacesHelper> placesHelperProvider;

  private final Provider<Endpoints> endpointsProvider;

  /**
   * The value from this provider becomes the analytics argument of the module method. Parameters
   * are matched by position, not by name.
   */
  private final Provider<TrackerEvents> trackerEventsProvider;

  public EditLocationModule_ProvidesEditLocationViewModelFactory(EditLocationModule module,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<PlacesHelper> placesHelperProvider, Provider<Endpoints> endpointsProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.placesHelperProvider = placesHelperProvider;
    this.endpointsProvider = endpointsProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  /**
   * The arguments are fetched left to right, one from each provider, and their order must match
   * the module method's parameters. Every call fetches them anew and asks the module again,
   * because nothing is cached here.
   */
  @Override
  public EditLocationFactory get() {
    return providesEditLocationViewModel(module, locationRepositoryProvider.get(), authDataRepositoryProvider.get(), containerRepositoryProvider.get(), placesHelperProvider.get(), endpointsProvider.get(), trackerEventsProvider.get());
  }

  public static EditLocationModule_ProvidesEditLocationViewModelFactory create(
      EditLocationModule module, Provider<LocationRepository> locationRepositoryProvider,
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<PlacesHelper> placesHelperProvider, Provider<Endpoints> endpointsProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    return new EditLocationModule_ProvidesEditLocationViewModelFactory(module, locationRepositoryProvider, authDataRepositoryProvider, containerRepositoryProvider, placesHelperProvider, endpointsProvider, trackerEventsProvider);
  }

  /**
   * The parameter names authRepository and analytics differ from the field names
   * authDataRepositoryProvider and trackerEventsProvider. Only the position of each argument
   * decides where it goes.
   */
  public static EditLocationFactory providesEditLocationViewModel(EditLocationModule instance,
      LocationRepository locationRepository, AuthDataRepository authRepository,
      ContainerRepository containerRepository, PlacesHelper placesHelper, Endpoints endpoints,
      TrackerEvents analytics) {
    // A null from the module becomes a NullPointerException with this message, so code that
    // receives the factory never gets null.
    return Preconditions.checkNotNull(instance.providesEditLocationViewModel(locationRepository, authRepository, containerRepository, placesHelper, endpoints, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
