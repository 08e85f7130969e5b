/*
 * Sets the viewModel field of a GalleryActivity through Dagger's MembersInjector: injectMembers
 * takes one value from the held Provider per call and assigns it through the static
 * injectViewModel, which can also be called directly with any GalleryViewModel.
 */
package com.oblania.wikimenu.features.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<GalleryViewModel> viewModelProvider;

  public GalleryActivity_MembersInjector(Provider<GalleryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<GalleryViewModel> viewModelProvider) {
    return new GalleryActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(GalleryActivity instance, GalleryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
