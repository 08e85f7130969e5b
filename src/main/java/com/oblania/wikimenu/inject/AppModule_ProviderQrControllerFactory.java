/*
 * Builds a QRController from the Application, a FileDataSource, Endpoints and AppInfo by passing
 * them to AppModule.providerQrController. The four Provider fields are held unresolved, and only
 * get() resolves them, once per call. The factory itself keeps no controller, so each get()
 * returns whatever the module produces on that call. Static create and providerQrController let
 * the same construction run either from providers or from instances the caller already holds.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.data.local.FileDataSource;
import com.oblania.wikimenu.domine.Endpoints;
import com.oblania.wikimenu.repository.QRController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderQrControllerFactory implements Factory<QRController> {
  // Module instance that performs the actual construction; the factory only gathers its arguments.
  private final AppModule module;

  private final Provider<Application> contextProvider;

  private final Provider<FileDataSource> fileDataSourceProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<AppInfo> appInfoProvider;

  public AppModule_ProviderQrControllerFactory(AppModule module,
      Provider<Application> contextProvider, Provider<FileDataSource> fileDataSourceProvider,
      Provider<Endpoints> endpointsProvider, Provider<AppInfo> appInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileDataSourceProvider = fileDataSourceProvider;
    this.endpointsProvider = endpointsProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public QRController get() {
    // The providers are queried in the order context, file data source, endpoints, app info. An
    // exception from any of them aborts the call before later providers are asked and before the
    // module is reached.
    return providerQrController(module, contextProvider.get(), fileDataSourceProvider.get(), endpointsProvider.get(), appInfoProvider.get());
  }

  public static AppModule_ProviderQrControllerFactory create(AppModule module,
      Provider<Application> contextProvider, Provider<FileDataSource> fileDataSourceProvider,
      Provider<Endpoints> endpointsProvider, Provider<AppInfo> appInfoProvider) {
    return new AppModule_ProviderQrControllerFactory(module, contextProvider, fileDataSourceProvider, endpointsProvider, appInfoProvider);
  }

  public static QRController providerQrController(AppModule instance, Application context,
      FileDataSource fileDataSource, Endpoints endpoints, AppInfo appInfo) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // controller reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providerQrController(context, fileDataSource, endpoints, appInfo));
  }
}
