/*
 * Supplies the ConfigRepository binding from AppModule. get() resolves the Application, a
 * LogHelper, the remote config data source, the app preferences and the payment info data source.
 * It hands them with the module to providerConfigRepository, which calls the module method of the
 * same name and throws if it yields null.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.PaymentInfoDataSource;
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.oblania.wikimenu.data.remote.RemoteConfigDatasource;
import com.oblania.wikimenu.repository.ConfigRepository;
import com.oblania.wikimenu.ui.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final AppModule module;

  // This is typed as Application although the parameter is called context, and the module method
  // receives it in first position.
  private final Provider<Application> contextProvider;

  private final Provider<LogHelper> logProvider;

  private final Provider<RemoteConfigDatasource> configDatasourceProvider;

  private final Provider<AppPreferencesDataSource> preferencesProvider;

  private final Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider;

  // The constructor only stores the module and the providers. None of them is called here, so
  // building the factory touches no dependency.
  public AppModule_ProviderConfigRepositoryFactory(AppModule module,
      Provider<Application> contextProvider, Provider<LogHelper> logProvider,
      Provider<RemoteConfigDatasource> configDatasourceProvider,
      Provider<AppPreferencesDataSource> preferencesProvider,
      Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
    this.configDatasourceProvider = configDatasourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.paymentInfoDataSourceProvider = paymentInfoDataSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    // Providers are asked left to right in the order listed. If one throws, the later ones are not
    // called and no repository is made.
    return providerConfigRepository(module, contextProvider.get(), logProvider.get(), configDatasourceProvider.get(), preferencesProvider.get(), paymentInfoDataSourceProvider.get());
  }

  public static AppModule_ProviderConfigRepositoryFactory create(AppModule module,
      Provider<Application> contextProvider, Provider<LogHelper> logProvider,
      Provider<RemoteConfigDatasource> configDatasourceProvider,
      Provider<AppPreferencesDataSource> preferencesProvider,
      Provider<PaymentInfoDataSource> paymentInfoDataSourceProvider) {
    return new AppModule_ProviderConfigRepositoryFactory(module, contextProvider, logProvider, configDatasourceProvider, preferencesProvider, paymentInfoDataSourceProvider);
  }

  public static ConfigRepository providerConfigRepository(AppModule instance, Application context,
      LogHelper log, RemoteConfigDatasource configDatasource, AppPreferencesDataSource preferences,
      PaymentInfoDataSource paymentInfoDataSource) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerConfigRepository(context, log, configDatasource, preferences, paymentInfoDataSource));
  }
}
