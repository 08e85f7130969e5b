/*
 * Sets the viewModel field of a BoardActivity from a single Provider, through Dagger's
 * MembersInjector; injectMembers calls get() once and hands the result to the static
 * injectViewModel, which assigns it directly.
 */
package com.oblania.wikimenu.features.board;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoardActivity_MembersInjector implements MembersInjector<BoardActivity> {
  private final Provider<BoardViewModel> viewModelProvider;

  public BoardActivity_MembersInjector(Provider<BoardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BoardActivity> create(Provider<BoardViewModel> viewModelProvider) {
    return new BoardActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BoardActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  // Usable without a Provider to set the field to any given value.
  public static void injectViewModel(BoardActivity instance, BoardViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
