/*
 * Builds VariantViewModel instances for Dagger from an AdditionsRepository and a MenuRepository.
 * get() fetches one value from each provider, additions first, and passes them to newInstance,
 * which calls the constructor in that order. create simply wraps the providers in a new factory.
 */
package com.oblania.wikimenu.features.variant;

import com.oblania.wikimenu.repository.AdditionsRepository;
import com.oblania.wikimenu.repository.MenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VariantViewModel_Factory implements Factory<VariantViewModel> {
  private final Provider<AdditionsRepository> additionsRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public VariantViewModel_Factory(Provider<AdditionsRepository> additionsRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    this.additionsRepositoryProvider = additionsRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public VariantViewModel get() {
    return newInstance(additionsRepositoryProvider.get(), menuRepositoryProvider.get());
  }

  public static VariantViewModel_Factory create(
      Provider<AdditionsRepository> additionsRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new VariantViewModel_Factory(additionsRepositoryProvider, menuRepositoryProvider);
  }

  // This is static so callers that already hold both repositories can build the view model without
  // going through providers.
  public static VariantViewModel newInstance(AdditionsRepository additionsRepository,
      MenuRepository menuRepository) {
    return new VariantViewModel(additionsRepository, menuRepository);
  }
}
