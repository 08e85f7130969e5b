/*
 * Builds SelectMemberViewModel objects from four providers: the authentication data, location,
 * order and team repositories. Each get call reads all four providers once, in that fixed order,
 * and passes the values to newInstance, which calls the constructor. create is a static wrapper
 * around the constructor. newInstance lets a caller who already holds the four repositories build
 * the view model without providers.
 */
package com.oblania.wikimenu.features.assign;

import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.OrderRepository;
import com.oblania.wikimenu.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMemberViewModel_Factory implements Factory<SelectMemberViewModel> {
  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public SelectMemberViewModel_Factory(Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public SelectMemberViewModel get() {
    // Nothing is kept between calls, so two get calls yield two distinct view models; whether
    // their repositories are shared depends on each provider's scoping.
    return newInstance(authDataRepositoryProvider.get(), locationRepositoryProvider.get(), orderRepositoryProvider.get(), teamRepositoryProvider.get());
  }

  public static SelectMemberViewModel_Factory create(
      Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new SelectMemberViewModel_Factory(authDataRepositoryProvider, locationRepositoryProvider, orderRepositoryProvider, teamRepositoryProvider);
  }

  /**
   * Arguments follow the constructor order: auth, location, order, team. All four have distinct
   * types, so passing them in the wrong order fails to compile rather than silently mixing them
   * up.
   */
  public static SelectMemberViewModel newInstance(AuthDataRepository authDataRepository,
      LocationRepository locationRepository, OrderRepository orderRepository,
      TeamRepository teamRepository) {
    return new SelectMemberViewModel(authDataRepository, locationRepository, orderRepository, teamRepository);
  }
}
