/*
 * Fills the three injected fields of an EditBannerActivity through Dagger's MembersInjector: the
 * instance keeps one Provider per field, and injectMembers calls each Provider once and stores its
 * result. Each static inject method does a single assignment, so it can also be called with a
 * value in hand, without any Provider.
 */
package com.oblania.wikimenu.features.banner;

import com.oblania.wikimenu.domine.Endpoints;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditBannerActivity_MembersInjector implements MembersInjector<EditBannerActivity> {
  private final Provider<EditBannerViewModel> viewModelProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<LogHelper> logAppProvider;

  public EditBannerActivity_MembersInjector(Provider<EditBannerViewModel> viewModelProvider,
      Provider<Endpoints> endpointsProvider, Provider<LogHelper> logAppProvider) {
    this.viewModelProvider = viewModelProvider;
    this.endpointsProvider = endpointsProvider;
    this.logAppProvider = logAppProvider;
  }

  public static MembersInjector<EditBannerActivity> create(
      Provider<EditBannerViewModel> viewModelProvider, Provider<Endpoints> endpointsProvider,
      Provider<LogHelper> logAppProvider) {
    return new EditBannerActivity_MembersInjector(viewModelProvider, endpointsProvider, logAppProvider);
  }

  // Sets viewModel, then endpoints, then logApp; whatever each get() returns, null included, is
  // stored as it is, with no check.
  @Override
  public void injectMembers(EditBannerActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectEndpoints(instance, endpointsProvider.get());
    injectLogApp(instance, logAppProvider.get());
  }

  // Assigns straight to the field, which therefore cannot be private in EditBannerActivity.
  public static void injectViewModel(EditBannerActivity instance, EditBannerViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectEndpoints(EditBannerActivity instance, Endpoints endpoints) {
    instance.endpoints = endpoints;
  }

  public static void injectLogApp(EditBannerActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }
}
