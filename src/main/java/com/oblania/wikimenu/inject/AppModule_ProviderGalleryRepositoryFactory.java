/*
 * Builds a GalleryRepository for Dagger by calling AppModule.providerGalleryRepository with five
 * dependencies: a LogHelper, an AuthDataRepository, a GalleryRemoteDataSources, a FileDataSource
 * and a SubscriptionInfo. The constructor or create keeps the module and one provider per
 * dependency. get() resolves them all and passes them to the static method, which forwards to the
 * module and checks the result.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.FileDataSource;
import com.oblania.wikimenu.data.remote.GalleryRemoteDataSources;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.GalleryRepository;
import com.oblania.wikimenu.repository.SubscriptionInfo;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderGalleryRepositoryFactory implements Factory<GalleryRepository> {
  private final AppModule module;

  private final Provider<LogHelper> logProvider;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  private final Provider<GalleryRemoteDataSources> galleryRemoteProvider;

  private final Provider<FileDataSource> fileDataSourceProvider;

  private final Provider<SubscriptionInfo> subscriptionInfoProvider;

  public AppModule_ProviderGalleryRepositoryFactory(AppModule module,
      Provider<LogHelper> logProvider, Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<GalleryRemoteDataSources> galleryRemoteProvider,
      Provider<FileDataSource> fileDataSourceProvider,
      Provider<SubscriptionInfo> subscriptionInfoProvider) {
    this.module = module;
    this.logProvider = logProvider;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.galleryRemoteProvider = galleryRemoteProvider;
    this.fileDataSourceProvider = fileDataSourceProvider;
    this.subscriptionInfoProvider = subscriptionInfoProvider;
  }

  @Override
  public GalleryRepository get() {
    // Each get() call reads all five providers anew in parameter order and calls the module method
    // again. Nothing is cached here, so any sharing of the repository comes from how the providers
    // or component are scoped. If one provider throws, the later ones are not read.
    return providerGalleryRepository(module, logProvider.get(), authDataRepositoryProvider.get(), galleryRemoteProvider.get(), fileDataSourceProvider.get(), subscriptionInfoProvider.get());
  }

  public static AppModule_ProviderGalleryRepositoryFactory create(AppModule module,
      Provider<LogHelper> logProvider, Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<GalleryRemoteDataSources> galleryRemoteProvider,
      Provider<FileDataSource> fileDataSourceProvider,
      Provider<SubscriptionInfo> subscriptionInfoProvider) {
    return new AppModule_ProviderGalleryRepositoryFactory(module, logProvider, authDataRepositoryProvider, galleryRemoteProvider, fileDataSourceProvider, subscriptionInfoProvider);
  }

  // Can be called with ready values, skipping the providers. A null result from the module still
  // throws a NullPointerException.
  public static GalleryRepository providerGalleryRepository(AppModule instance, LogHelper log,
      AuthDataRepository authDataRepository, GalleryRemoteDataSources galleryRemote,
      FileDataSource fileDataSource, SubscriptionInfo subscriptionInfo) {
    return Preconditions.checkNotNullFromProvides(instance.providerGalleryRepository(log, authDataRepository, galleryRemote, fileDataSource, subscriptionInfo));
  }
}
