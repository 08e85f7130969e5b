/*
 * Fills the viewModel and logApp fields of an EditCategoryActivity through Dagger's
 * MembersInjector. It holds one Provider per field; injectMembers calls each once, viewModel
 * first, and passes the result to the matching static method, which assigns it to the field with
 * no check.
 */
package com.oblania.wikimenu.features.category;

import com.oblania.wikimenu.ui.LogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditCategoryActivity_MembersInjector implements MembersInjector<EditCategoryActivity> {
  private final Provider<EditCategoryModelView> viewModelProvider;

  private final Provider<LogHelper> logAppProvider;

  public EditCategoryActivity_MembersInjector(Provider<EditCategoryModelView> viewModelProvider,
      Provider<LogHelper> logAppProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logAppProvider = logAppProvider;
  }

  public static MembersInjector<EditCategoryActivity> create(
      Provider<EditCategoryModelView> viewModelProvider, Provider<LogHelper> logAppProvider) {
    return new EditCategoryActivity_MembersInjector(viewModelProvider, logAppProvider);
  }

  @Override
  public void injectMembers(EditCategoryActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectLogApp(instance, logAppProvider.get());
  }

  // The viewModel field is typed EditCategoryModelView, and only that type can be stored through
  // here.
  public static void injectViewModel(EditCategoryActivity instance,
      EditCategoryModelView viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLogApp(EditCategoryActivity instance, LogHelper logApp) {
    instance.logApp = logApp;
  }
}
