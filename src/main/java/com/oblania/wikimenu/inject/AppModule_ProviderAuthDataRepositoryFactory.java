/*
 * Supplies the AuthDataRepository binding from AppModule. get() resolves ten dependencies from
 * providers: the log helper, the auth interceptor, the local user and credential sources, the
 * remote user source and sigInWithGoogle, the general local data source, the Application and two
 * preference sources. It forwards them with the held module to providerAuthDataRepository, which
 * calls the module method of the same name and rejects a null result, so this factory never
 * returns null. AuthDataRepository is also one of the inputs the additions repository factory asks
 * for.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.LocalDataSource;
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.oblania.wikimenu.data.local.surces.AppUserLocalDataSource;
import com.oblania.wikimenu.data.local.surces.CredentialsLocalDataSource;
import com.oblania.wikimenu.data.local.surces.NotifyPreferencesDataSource;
import com.oblania.wikimenu.data.remote.AuthDataRemoteDataSource;
import com.oblania.wikimenu.data.remote.AuthInterceptor;
import com.oblania.wikimenu.data.remote.UserRemoteDataSource;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderAuthDataRepositoryFactory implements Factory<AuthDataRepository> {
  // The same AppModule object is used on every call, and its method builds the repository.
  private final AppModule module;

  private final Provider<LogHelper> logProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<AppUserLocalDataSource> localAppUserProvider;

  private final Provider<CredentialsLocalDataSource> localCredentialsProvider;

  private final Provider<UserRemoteDataSource> remoteUserProvider;

  private final Provider<AuthDataRemoteDataSource> sigInWithGoogleProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferencesDataSource> preferencesProvider;

  private final Provider<NotifyPreferencesDataSource> notifyPreferencesProvider;

  // Each provider is kept as given with no null check, so a null provider only shows up when get()
  // dereferences it.
  public AppModule_ProviderAuthDataRepositoryFactory(AppModule module,
      Provider<LogHelper> logProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<AppUserLocalDataSource> localAppUserProvider,
      Provider<CredentialsLocalDataSource> localCredentialsProvider,
      Provider<UserRemoteDataSource> remoteUserProvider,
      Provider<AuthDataRemoteDataSource> sigInWithGoogleProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferencesDataSource> preferencesProvider,
      Provider<NotifyPreferencesDataSource> notifyPreferencesProvider) {
    this.module = module;
    this.logProvider = logProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.localAppUserProvider = localAppUserProvider;
    this.localCredentialsProvider = localCredentialsProvider;
    this.remoteUserProvider = remoteUserProvider;
    this.sigInWithGoogleProvider = sigInWithGoogleProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.notifyPreferencesProvider = notifyPreferencesProvider;
  }

  @Override
  public AuthDataRepository get() {
    // Arguments are evaluated left to right, so providers are asked in field order. An exception
    // from any of them leaves the later providers untouched and the module method uncalled.
    return providerAuthDataRepository(module, logProvider.get(), authInterceptorProvider.get(), localAppUserProvider.get(), localCredentialsProvider.get(), remoteUserProvider.get(), sigInWithGoogleProvider.get(), localDataSourceProvider.get(), applicationProvider.get(), preferencesProvider.get(), notifyPreferencesProvider.get());
  }

  // This only stores the providers, and nothing is resolved until get().
  public static AppModule_ProviderAuthDataRepositoryFactory create(AppModule module,
      Provider<LogHelper> logProvider, Provider<AuthInterceptor> authInterceptorProvider,
      Provider<AppUserLocalDataSource> localAppUserProvider,
      Provider<CredentialsLocalDataSource> localCredentialsProvider,
      Provider<UserRemoteDataSource> remoteUserProvider,
      Provider<AuthDataRemoteDataSource> sigInWithGoogleProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferencesDataSource> preferencesProvider,
      Provider<NotifyPreferencesDataSource> notifyPreferencesProvider) {
    return new AppModule_ProviderAuthDataRepositoryFactory(module, logProvider, authInterceptorProvider, localAppUserProvider, localCredentialsProvider, remoteUserProvider, sigInWithGoogleProvider, localDataSourceProvider, applicationProvider, preferencesProvider, notifyPreferencesProvider);
  }

  // This is the static entry point for callers that already hold all ten dependencies. The
  // parameter order here is the order in which the module method receives them.
  public static AuthDataRepository providerAuthDataRepository(AppModule instance, LogHelper log,
      AuthInterceptor authInterceptor, AppUserLocalDataSource localAppUser,
      CredentialsLocalDataSource localCredentials, UserRemoteDataSource remoteUser,
      AuthDataRemoteDataSource sigInWithGoogle, LocalDataSource localDataSource,
      Application application, AppPreferencesDataSource preferences,
      NotifyPreferencesDataSource notifyPreferences) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // repository never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.providerAuthDataRepository(log, authInterceptor, localAppUser, localCredentials, remoteUser, sigInWithGoogle, localDataSource, application, preferences, notifyPreferences));
  }
}
