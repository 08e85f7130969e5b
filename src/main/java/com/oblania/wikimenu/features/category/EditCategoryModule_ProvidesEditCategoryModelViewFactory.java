/*
 * Supplies EditCategoryFactory by getting a LogHelper and a MenuRepository from their Providers
 * and handing them, in that order, to EditCategoryModule's providesEditCategoryModelView. The
 * static method makes the module call and the null check, so get() and direct callers share the
 * same rule.
 */
package com.oblania.wikimenu.features.category;

import com.oblania.wikimenu.repository.MenuRepository;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditCategoryModule_ProvidesEditCategoryModelViewFactory implements Factory<EditCategoryFactory> {
  private final EditCategoryModule module;

  private final Provider<LogHelper> logProvider;

  private final Provider<MenuRepository> repositoryProvider;

  public EditCategoryModule_ProvidesEditCategoryModelViewFactory(EditCategoryModule module,
      Provider<LogHelper> logProvider, Provider<MenuRepository> repositoryProvider) {
    this.module = module;
    this.logProvider = logProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditCategoryFactory get() {
    // The log Provider is read before the repository Provider, and both are read again on each
    // call.
    return providesEditCategoryModelView(module, logProvider.get(), repositoryProvider.get());
  }

  public static EditCategoryModule_ProvidesEditCategoryModelViewFactory create(
      EditCategoryModule module, Provider<LogHelper> logProvider,
      Provider<MenuRepository> repositoryProvider) {
    return new EditCategoryModule_ProvidesEditCategoryModelViewFactory(module, logProvider, repositoryProvider);
  }

  public static EditCategoryFactory providesEditCategoryModelView(EditCategoryModule instance,
      LogHelper log, MenuRepository repository) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providesEditCategoryModelView(log, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
