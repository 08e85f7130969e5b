/*
 * Fills five fields of a HomeActivity through Dagger's MembersInjector: endpoints, three view
 * models and the tracker. The constructor and create take the five Providers in one fixed order,
 * and injectMembers asks each for a value once per call, in that same order, before assigning it.
 * The static inject methods are plain field assignments that can be used on their own.
 */
package com.oblania.wikimenu.features.home;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.domine.Endpoints;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<Endpoints> endpointsProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  private final Provider<InfoViewModel> infoViewModelProvider;

  private final Provider<ContentsViewModel> containerViewModelProvider;

  private final Provider<TrackerEvents> trackerProvider;

  public HomeActivity_MembersInjector(Provider<Endpoints> endpointsProvider,
      Provider<HomeViewModel> homeViewModelProvider, Provider<InfoViewModel> infoViewModelProvider,
      Provider<ContentsViewModel> containerViewModelProvider,
      Provider<TrackerEvents> trackerProvider) {
    this.endpointsProvider = endpointsProvider;
    this.homeViewModelProvider = homeViewModelProvider;
    this.infoViewModelProvider = infoViewModelProvider;
    this.containerViewModelProvider = containerViewModelProvider;
    this.trackerProvider = trackerProvider;
  }

  // Returns a new injector on each call; the arguments go in the order endpoints, home, info and
  // contents view model, then tracker.
  public static MembersInjector<HomeActivity> create(Provider<Endpoints> endpointsProvider,
      Provider<HomeViewModel> homeViewModelProvider, Provider<InfoViewModel> infoViewModelProvider,
      Provider<ContentsViewModel> containerViewModelProvider,
      Provider<TrackerEvents> trackerProvider) {
    return new HomeActivity_MembersInjector(endpointsProvider, homeViewModelProvider, infoViewModelProvider, containerViewModelProvider, trackerProvider);
  }

  // The view models are requested after endpoints and before the tracker; if a Provider throws,
  // the call stops there and the later fields are left unset.
  @Override
  public void injectMembers(HomeActivity instance) {
    injectEndpoints(instance, endpointsProvider.get());
    injectHomeViewModel(instance, homeViewModelProvider.get());
    injectInfoViewModel(instance, infoViewModelProvider.get());
    injectContainerViewModel(instance, containerViewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectEndpoints(HomeActivity instance, Endpoints endpoints) {
    instance.endpoints = endpoints;
  }

  public static void injectHomeViewModel(HomeActivity instance, HomeViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }

  public static void injectInfoViewModel(HomeActivity instance, InfoViewModel infoViewModel) {
    instance.infoViewModel = infoViewModel;
  }

  // The field's name differs from the value's type: the ContentsViewModel is stored in
  // containerViewModel.
  public static void injectContainerViewModel(HomeActivity instance,
      ContentsViewModel containerViewModel) {
    instance.containerViewModel = containerViewModel;
  }

  public static void injectTracker(HomeActivity instance, TrackerEvents tracker) {
    instance.tracker = tracker;
  }
}
