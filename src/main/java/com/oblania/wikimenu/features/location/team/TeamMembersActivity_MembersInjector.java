/*
 * Sets three fields of a TeamMembersActivity: logApp, viewModel and trackerEvents. Three providers
 * are stored at construction. injectMembers draws one value from each and writes it through a
 * matching static inject method, each of which assigns exactly one field. The static methods let a
 * caller set any single field without building the injector.
 */
package com.oblania.wikimenu.features.location.team;

import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TeamMembersActivity_MembersInjector implements MembersInjector<TeamMembersActivity> {
  private final Provider<LogHelper> logAppProvider;

  private final Provider<TeamMembersViewModel> viewModelProvider;

  private final Provider<TrackerEvents> trackerEventsProvider;

  public TeamMembersActivity_MembersInjector(Provider<LogHelper> logAppProvider,
      Provider<TeamMembersViewModel> viewModelProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    this.logAppProvider = logAppProvider;
    this.viewModelProvider = viewModelProvider;
    this.trackerEventsProvider = trackerEventsProvider;
  }

  public static MembersInjector<TeamMembersActivity> create(Provider<LogHelper> logAppProvider,
      Provider<TeamMembersViewModel> viewModelProvider,
      Provider<TrackerEvents> trackerEventsProvider) {
    return new TeamMembersActivity_MembersInjector(logAppProvider, viewModelProvider, trackerEventsProvider);
  }

  @Override
  public void injectMembers(TeamMembersActivity instance) {
    // Fields are filled in the order log helper, view model, tracker; if a provider throws, the
    // fields after it stay unset.
    injectLogApp(instance, logAppProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectTrackerEvents(instance, trackerEventsProvider.get());
  }

  public static void injectLogApp(TeamMembersActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }

  public static void injectViewModel(TeamMembersActivity instance, TeamMembersViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTrackerEvents(TeamMembersActivity instance,
      TrackerEvents trackerEvents) {
    // Like the other two setters, this writes the field directly, so none of the three fields can
    // be private.
    instance.trackerEvents = trackerEvents;
  }
}
