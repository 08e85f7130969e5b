/*
 * Supplies a ContainerRepository through AppModule.providerPreviewRepository, which takes eleven
 * dependencies: a LogHelper, the AuthDataRepository, a ContainerRemoteDataSources, a
 * ContainerLocalDataSource, a MenuLocalSource, a BannerLocalDataSource, a FileDataSource, a
 * SubscriptionInfo, a RemoteLocationDataSource, the AppDatabase and a Gson. The constructor and
 * create() only store the providers. get() resolves all eleven on every call and passes them in a
 * fixed order. No repository is kept here, so repeated calls reach the module again, and a null
 * from the module becomes a NullPointerException.
 */
package com.oblania.wikimenu.inject;

import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.FileDataSource;
import com.oblania.wikimenu.data.local.surces.BannerLocalDataSource;
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource;
import com.oblania.wikimenu.data.local.surces.MenuLocalSource;
import com.oblania.wikimenu.data.remote.ContainerRemoteDataSources;
import com.oblania.wikimenu.data.remote.RemoteLocationDataSource;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.SubscriptionInfo;
import com.oblania.wikimenu.ui.LogHelper;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderPreviewRepositoryFactory implements Factory<ContainerRepository> {
  // The module whose providerPreviewRepository method returns the ContainerRepository; it is set
  // once and read on each get().
  private final AppModule module;

  private final Provider<LogHelper> logProvider;

  private final Provider<AuthDataRepository> authDataRepositoryProvider;

  // Holds the ContainerRemoteDataSources dependency, handed to the module as its third argument.
  private final Provider<ContainerRemoteDataSources> previewRemoteDataSourcesProvider;

  private final Provider<ContainerLocalDataSource> containerLocalDataSourceProvider;

  private final Provider<MenuLocalSource> menuLocalSourceProvider;

  private final Provider<BannerLocalDataSource> bannerLocalProvider;

  private final Provider<FileDataSource> fileDataSourceProvider;

  private final Provider<SubscriptionInfo> subscriptionInfoProvider;

  private final Provider<RemoteLocationDataSource> locationRemoteProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Gson> gsonProvider;

  // Stores the eleven providers without calling them or checking them for null; a missing provider
  // shows up only when get() dereferences it.
  public AppModule_ProviderPreviewRepositoryFactory(AppModule module,
      Provider<LogHelper> logProvider, Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<ContainerRemoteDataSources> previewRemoteDataSourcesProvider,
      Provider<ContainerLocalDataSource> containerLocalDataSourceProvider,
      Provider<MenuLocalSource> menuLocalSourceProvider,
      Provider<BannerLocalDataSource> bannerLocalProvider,
      Provider<FileDataSource> fileDataSourceProvider,
      Provider<SubscriptionInfo> subscriptionInfoProvider,
      Provider<RemoteLocationDataSource> locationRemoteProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.logProvider = logProvider;
    this.authDataRepositoryProvider = authDataRepositoryProvider;
    this.previewRemoteDataSourcesProvider = previewRemoteDataSourcesProvider;
    this.containerLocalDataSourceProvider = containerLocalDataSourceProvider;
    this.menuLocalSourceProvider = menuLocalSourceProvider;
    this.bannerLocalProvider = bannerLocalProvider;
    this.fileDataSourceProvider = fileDataSourceProvider;
    this.subscriptionInfoProvider = subscriptionInfoProvider;
    this.locationRemoteProvider = locationRemoteProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.gsonProvider = gsonProvider;
  }

  // The eleven providers are asked strictly left to right, from logProvider to gsonProvider. If
  // one throws, for example the AppDatabase provider, the Gson provider is never asked and the
  // module method never runs.
  @Override
  public ContainerRepository get() {
    return providerPreviewRepository(module, logProvider.get(), authDataRepositoryProvider.get(), previewRemoteDataSourcesProvider.get(), containerLocalDataSourceProvider.get(), menuLocalSourceProvider.get(), bannerLocalProvider.get(), fileDataSourceProvider.get(), subscriptionInfoProvider.get(), locationRemoteProvider.get(), appDatabaseProvider.get(), gsonProvider.get());
  }

  // Same effect as calling the constructor; because several parameters share the Provider type and
  // differ only in type argument, the order must line up exactly with the constructor's.
  public static AppModule_ProviderPreviewRepositoryFactory create(AppModule module,
      Provider<LogHelper> logProvider, Provider<AuthDataRepository> authDataRepositoryProvider,
      Provider<ContainerRemoteDataSources> previewRemoteDataSourcesProvider,
      Provider<ContainerLocalDataSource> containerLocalDataSourceProvider,
      Provider<MenuLocalSource> menuLocalSourceProvider,
      Provider<BannerLocalDataSource> bannerLocalProvider,
      Provider<FileDataSource> fileDataSourceProvider,
      Provider<SubscriptionInfo> subscriptionInfoProvider,
      Provider<RemoteLocationDataSource> locationRemoteProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProviderPreviewRepositoryFactory(module, logProvider, authDataRepositoryProvider, previewRemoteDataSourcesProvider, containerLocalDataSourceProvider, menuLocalSourceProvider, bannerLocalProvider, fileDataSourceProvider, subscriptionInfoProvider, locationRemoteProvider, appDatabaseProvider, gsonProvider);
  }

  // Builds the repository from already resolved instances, for callers that do not go through a
  // Provider. The argument order passed to the module mirrors the parameter list, and a null
  // result still raises a NullPointerException.
  public static ContainerRepository providerPreviewRepository(AppModule instance, LogHelper log,
      AuthDataRepository authDataRepository, ContainerRemoteDataSources previewRemoteDataSources,
      ContainerLocalDataSource containerLocalDataSource, MenuLocalSource menuLocalSource,
      BannerLocalDataSource bannerLocal, FileDataSource fileDataSource,
      SubscriptionInfo subscriptionInfo, RemoteLocationDataSource locationRemote,
      AppDatabase appDatabase, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providerPreviewRepository(log, authDataRepository, previewRemoteDataSources, containerLocalDataSource, menuLocalSource, bannerLocal, fileDataSource, subscriptionInfo, locationRemote, appDatabase, gson));
  }
}
