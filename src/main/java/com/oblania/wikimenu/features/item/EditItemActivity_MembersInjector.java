/*
 * Fills an EditItemActivity's viewModel and logApp fields from two providers. The injector keeps
 * one provider per field, and injectMembers takes a value from each and passes it to a static
 * setter that writes the field directly.
 */
package com.oblania.wikimenu.features.item;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditItemActivity_MembersInjector implements MembersInjector<EditItemActivity> {
  private final Provider<EditItemModelView> viewModelProvider;

  private final Provider<LogHelper> logAppProvider;

  public EditItemActivity_MembersInjector(Provider<EditItemModelView> viewModelProvider,
      Provider<LogHelper> logAppProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logAppProvider = logAppProvider;
  }

  public static MembersInjector<EditItemActivity> create(
      Provider<EditItemModelView> viewModelProvider, Provider<LogHelper> logAppProvider) {
    return new EditItemActivity_MembersInjector(viewModelProvider, logAppProvider);
  }

  // The view model is set first, then the log helper. Each provider is asked once per call, so if
  // the view-model provider throws, logApp stays unset.
  @Override
  public void injectMembers(EditItemActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectLogApp(instance, logAppProvider.get());
  }

  // Static, so a caller that already holds a view model can set the field without a provider. The
  // field is written directly, so it must stay non-private and reachable from this package.
  public static void injectViewModel(EditItemActivity instance, EditItemModelView viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLogApp(EditItemActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }
}
