/*
 * Fills the dependency fields of an InjectInstances object through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, stores one javax.inject Provider per
 * dependency. injectMembers then asks each provider for a value and hands it to a matching static
 * inject method, which writes it straight into a field of the target. The providers are the only
 * state; they are final and set once, so one injector can fill many targets. No value is checked
 * or skipped: whatever a provider returns, null included, is assigned as is.
 */
package com.oblania.wikimenu.stubs;

import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource;
import com.oblania.wikimenu.data.local.surces.CredentialsLocalDataSource;
import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource;
import com.oblania.wikimenu.data.local.surces.PlacesHelper;
import com.oblania.wikimenu.data.remote.ContainerRemoteDataSources;
import com.oblania.wikimenu.data.remote.MenuApi;
import com.oblania.wikimenu.data.remote.RemoteConfigDatasource;
import com.oblania.wikimenu.data.remote.RemoteLocationDataSource;
import com.oblania.wikimenu.domine.Endpoints;
import com.oblania.wikimenu.domine.locale.CustomCurrency;
import com.oblania.wikimenu.domine.locale.LocationProvider;
import com.oblania.wikimenu.features.bills.FeaturesDatasource;
import com.oblania.wikimenu.features.bills.RemoteBillsDataSource;
import com.oblania.wikimenu.features.order.PrinterUseCase;
import com.oblania.wikimenu.features.order.entity.PricingController;
import com.oblania.wikimenu.features.order.firebase.RtRemoteDataSource;
import com.oblania.wikimenu.features.order.sources.OrderRemoteSource;
import com.oblania.wikimenu.features.printer.PrinterController;
import com.oblania.wikimenu.features.printer.PrinterSettingsRepository;
import com.oblania.wikimenu.features.printer.PrinterText;
import com.oblania.wikimenu.features.selforder.PrintQrUseCase;
import com.oblania.wikimenu.notify.NotificationController;
import com.oblania.wikimenu.repository.AdditionsRepository;
import com.oblania.wikimenu.repository.AuthDataRepository;
import com.oblania.wikimenu.repository.BillsRepository;
import com.oblania.wikimenu.repository.ConfigRepository;
import com.oblania.wikimenu.repository.ContainerRepository;
import com.oblania.wikimenu.repository.GalleryRepository;
import com.oblania.wikimenu.repository.IaController;
import com.oblania.wikimenu.repository.LocationRepository;
import com.oblania.wikimenu.repository.MenuRepository;
import com.oblania.wikimenu.repository.NotifyRepository;
import com.oblania.wikimenu.repository.OrderRepository;
import com.oblania.wikimenu.repository.PlaceRepository;
import com.oblania.wikimenu.repository.QRController;
import com.oblania.wikimenu.repository.SubscriptionRepository;
import com.oblania.wikimenu.repository.SyncController;
import com.oblania.wikimenu.repository.TeamRepository;
import com.oblania.wikimenu.ui.LogHelper;
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no per-target state, so injectMembers can be called on any number of InjectInstances
 * objects. Each call reads the providers afresh and never caches what they returned.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InjectInstances_MembersInjector implements MembersInjector<InjectInstances> {
  // Supplies the MenuApi that ends up in the target's services field. Field names here follow the
  // target's field names, not the supplied types.
  private final Provider<MenuApi> servicesProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  // Despite its name, this yields an AuthDataRepository, which is written to the target's
  // userRepository field.
  private final Provider<AuthDataRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ContainerRepository> containerRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<GalleryRepository> galleryRepositoryProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<BillsRepository> billsRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AdditionsRepository> additionsRepositoryProvider;

  // Holds a Provider of the LocationProvider type. The name has no extra Provider suffix because
  // the target field itself is named locationProvider, so don't confuse the supplied type with the
  // javax.inject wrapper it is held in.
  private final Provider<LocationProvider> locationProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<CredentialsLocalDataSource> credentialsSourceProvider;

  private final Provider<AppPreferencesDataSource> appPreferencesDataSourceProvider;

  private final Provider<HelpPreferencesDataSource> helpPreferencesDataSourceProvider;

  private final Provider<ContainerRemoteDataSources> remoteContainerDataSourceProvider;

  private final Provider<RemoteLocationDataSource> remoteLocationDataSourceProvider;

  private final Provider<RemoteBillsDataSource> remoteBillDataSourceProvider;

  private final Provider<RemoteConfigDatasource> remoteConfigDatasourceProvider;

  private final Provider<RtRemoteDataSource> rtRemoteDataSourceProvider;

  private final Provider<FeaturesDatasource> featuresDatasourceProvider;

  // Supplies an OrderRemoteSource. The repeated Remote in the name mirrors the target field
  // remoteOrderRemoteSource.
  private final Provider<OrderRemoteSource> remoteOrderRemoteSourceProvider;

  // Supplies the LogHelper that injectLog stores in the target field named log.
  private final Provider<LogHelper> logProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<PlacesHelper> placesHelperProvider;

  private final Provider<CustomCurrency> customCurrencyProvider;

  private final Provider<ContainerLocalDataSource> localContainerProvider;

  private final Provider<PricingController> pricingControllerProvider;

  private final Provider<PrinterController> printerControllerProvider;

  // Gson arrives through injection like the other dependencies and is not built here, so any Gson
  // configuration is decided by the binding, not by this class.
  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<PrinterSettingsRepository> printerSettingsRepositoryProvider;

  private final Provider<PrinterUseCase> printUseCaseProvider;

  private final Provider<PrinterText> printerTextProvider;

  private final Provider<IaController> iaControllerProvider;

  private final Provider<PrintQrUseCase> printQrUseCaseProvider;

  private final Provider<QRController> qrControllerProvider;

  private final Provider<NotifyRepository> notifyRepositoryProvider;

  // This is the last of the providers. Its position matches the last constructor and create
  // parameter and the last step of injectMembers.
  private final Provider<CheckStatusPermissions> checkPermissionsProvider;

  // Stores each provider without calling it, so nothing is built or fetched until injectMembers
  // runs. No argument is checked for null: a null provider is accepted here and only fails, with a
  // NullPointerException, when injectMembers calls get on it. Every parameter has a distinct
  // Provider type, so passing two providers in swapped positions fails to compile instead of
  // wiring the wrong dependency.
  public InjectInstances_MembersInjector(Provider<MenuApi> servicesProvider,
      Provider<Endpoints> endpointsProvider, Provider<OrderRepository> orderRepositoryProvider,
      Provider<AuthDataRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<GalleryRepository> galleryRepositoryProvider, Provider<AppDatabase> databaseProvider,
      Provider<BillsRepository> billsRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AdditionsRepository> additionsRepositoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CredentialsLocalDataSource> credentialsSourceProvider,
      Provider<AppPreferencesDataSource> appPreferencesDataSourceProvider,
      Provider<HelpPreferencesDataSource> helpPreferencesDataSourceProvider,
      Provider<ContainerRemoteDataSources> remoteContainerDataSourceProvider,
      Provider<RemoteLocationDataSource> remoteLocationDataSourceProvider,
      Provider<RemoteBillsDataSource> remoteBillDataSourceProvider,
      Provider<RemoteConfigDatasource> remoteConfigDatasourceProvider,
      Provider<RtRemoteDataSource> rtRemoteDataSourceProvider,
      Provider<FeaturesDatasource> featuresDatasourceProvider,
      Provider<OrderRemoteSource> remoteOrderRemoteSourceProvider, Provider<LogHelper> logProvider,
      Provider<SyncController> syncControllerProvider, Provider<PlacesHelper> placesHelperProvider,
      Provider<CustomCurrency> customCurrencyProvider,
      Provider<ContainerLocalDataSource> localContainerProvider,
      Provider<PricingController> pricingControllerProvider,
      Provider<PrinterController> printerControllerProvider, Provider<Gson> gsonProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PrinterSettingsRepository> printerSettingsRepositoryProvider,
      Provider<PrinterUseCase> printUseCaseProvider, Provider<PrinterText> printerTextProvider,
      Provider<IaController> iaControllerProvider,
      Provider<PrintQrUseCase> printQrUseCaseProvider, Provider<QRController> qrControllerProvider,
      Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    // Assignments follow parameter order one to one. A new dependency needs a field, a parameter
    // here, a parameter in create, a step in injectMembers and its own static inject method;
    // without the injectMembers step it is stored but never delivered.
    this.servicesProvider = servicesProvider;
    this.endpointsProvider = endpointsProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.containerRepositoryProvider = containerRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.galleryRepositoryProvider = galleryRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.billsRepositoryProvider = billsRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.additionsRepositoryProvider = additionsRepositoryProvider;
    this.locationProvider = locationProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.credentialsSourceProvider = credentialsSourceProvider;
    this.appPreferencesDataSourceProvider = appPreferencesDataSourceProvider;
    this.helpPreferencesDataSourceProvider = helpPreferencesDataSourceProvider;
    this.remoteContainerDataSourceProvider = remoteContainerDataSourceProvider;
    this.remoteLocationDataSourceProvider = remoteLocationDataSourceProvider;
    this.remoteBillDataSourceProvider = remoteBillDataSourceProvider;
    this.remoteConfigDatasourceProvider = remoteConfigDatasourceProvider;
    this.rtRemoteDataSourceProvider = rtRemoteDataSourceProvider;
    this.featuresDatasourceProvider = featuresDatasourceProvider;
    this.remoteOrderRemoteSourceProvider = remoteOrderRemoteSourceProvider;
    this.logProvider = logProvider;
    this.syncControllerProvider = syncControllerProvider;
    this.placesHelperProvider = placesHelperProvider;
    this.customCurrencyProvider = customCurrencyProvider;
    this.localContainerProvider = localContainerProvider;
    this.pricingControllerProvider = pricingControllerProvider;
    this.printerControllerProvider = printerControllerProvider;
    this.gsonProvider = gsonProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.printerSettingsRepositoryProvider = printerSettingsRepositoryProvider;
    this.printUseCaseProvider = printUseCaseProvider;
    this.printerTextProvider = printerTextProvider;
    this.iaControllerProvider = iaControllerProvider;
    this.printQrUseCaseProvider = printQrUseCaseProvider;
    this.qrControllerProvider = qrControllerProvider;
    this.notifyRepositoryProvider = notifyRepositoryProvider;
    this.checkPermissionsProvider = checkPermissionsProvider;
  }

  // Static factory that forwards its arguments, in the same order, to the constructor. It returns
  // the result as the MembersInjector interface type, so callers depend only on the interface. A
  // caller can build the injector once and keep it for every later injection.
  public static MembersInjector<InjectInstances> create(Provider<MenuApi> servicesProvider,
      Provider<Endpoints> endpointsProvider, Provider<OrderRepository> orderRepositoryProvider,
      Provider<AuthDataRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ContainerRepository> containerRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<GalleryRepository> galleryRepositoryProvider, Provider<AppDatabase> databaseProvider,
      Provider<BillsRepository> billsRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AdditionsRepository> additionsRepositoryProvider,
      Provider<LocationProvider> locationProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CredentialsLocalDataSource> credentialsSourceProvider,
      Provider<AppPreferencesDataSource> appPreferencesDataSourceProvider,
      Provider<HelpPreferencesDataSource> helpPreferencesDataSourceProvider,
      Provider<ContainerRemoteDataSources> remoteContainerDataSourceProvider,
      Provider<RemoteLocationDataSource> remoteLocationDataSourceProvider,
      Provider<RemoteBillsDataSource> remoteBillDataSourceProvider,
      Provider<RemoteConfigDatasource> remoteConfigDatasourceProvider,
      Provider<RtRemoteDataSource> rtRemoteDataSourceProvider,
      Provider<FeaturesDatasource> featuresDatasourceProvider,
      Provider<OrderRemoteSource> remoteOrderRemoteSourceProvider, Provider<LogHelper> logProvider,
      Provider<SyncController> syncControllerProvider, Provider<PlacesHelper> placesHelperProvider,
      Provider<CustomCurrency> customCurrencyProvider,
      Provider<ContainerLocalDataSource> localContainerProvider,
      Provider<PricingController> pricingControllerProvider,
      Provider<PrinterController> printerControllerProvider, Provider<Gson> gsonProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<PrinterSettingsRepository> printerSettingsRepositoryProvider,
      Provider<PrinterUseCase> printUseCaseProvider, Provider<PrinterText> printerTextProvider,
      Provider<IaController> iaControllerProvider,
      Provider<PrintQrUseCase> printQrUseCaseProvider, Provider<QRController> qrControllerProvider,
      Provider<NotifyRepository> notifyRepositoryProvider,
      Provider<CheckStatusPermissions> checkPermissionsProvider) {
    // Returns a new injector on each call. Two calls with the same providers give two separate
    // objects that behave alike, because all behaviour comes from the providers they share.
    return new InjectInstances_MembersInjector(servicesProvider, endpointsProvider, orderRepositoryProvider, userRepositoryProvider, locationRepositoryProvider, containerRepositoryProvider, menuRepositoryProvider, galleryRepositoryProvider, databaseProvider, billsRepositoryProvider, teamRepositoryProvider, placeRepositoryProvider, subscriptionRepositoryProvider, additionsRepositoryProvider, locationProvider, configRepositoryProvider, credentialsSourceProvider, appPreferencesDataSourceProvider, helpPreferencesDataSourceProvider, remoteContainerDataSourceProvider, remoteLocationDataSourceProvider, remoteBillDataSourceProvider, remoteConfigDatasourceProvider, rtRemoteDataSourceProvider, featuresDatasourceProvider, remoteOrderRemoteSourceProvider, logProvider, syncControllerProvider, placesHelperProvider, customCurrencyProvider, localContainerProvider, pricingControllerProvider, printerControllerProvider, gsonProvider, notificationControllerProvider, printerSettingsRepositoryProvider, printUseCaseProvider, printerTextProvider, iaControllerProvider, printQrUseCaseProvider, qrControllerProvider, notifyRepositoryProvider, checkPermissionsProvider);
  }

  // Implements the single MembersInjector method. It fetches one value from each provider and
  // writes it into the target, in the order the fields are declared.
  @Override
  public void injectMembers(InjectInstances instance) {
    // Each step evaluates provider.get() before the static setter runs. For a null instance the
    // first provider is therefore still called, and the NullPointerException comes from the field
    // write in injectServices. If any get throws, the steps before it have already written their
    // fields and those after it never run, leaving the target partly filled.
    injectServices(instance, servicesProvider.get());
    injectEndpoints(instance, endpointsProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectContainerRepository(instance, containerRepositoryProvider.get());
    injectMenuRepository(instance, menuRepositoryProvider.get());
    injectGalleryRepository(instance, galleryRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectBillsRepository(instance, billsRepositoryProvider.get());
    injectTeamRepository(instance, teamRepositoryProvider.get());
    injectPlaceRepository(instance, placeRepositoryProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    injectAdditionsRepository(instance, additionsRepositoryProvider.get());
    // locationProvider here is the injector's own field, a Provider of LocationProvider. get()
    // returns the inner LocationProvider object, and that object is what injectLocationProvider
    // stores.
    injectLocationProvider(instance, locationProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectCredentialsSource(instance, credentialsSourceProvider.get());
    injectAppPreferencesDataSource(instance, appPreferencesDataSourceProvider.get());
    injectHelpPreferencesDataSource(instance, helpPreferencesDataSourceProvider.get());
    injectRemoteContainerDataSource(instance, remoteContainerDataSourceProvider.get());
    injectRemoteLocationDataSource(instance, remoteLocationDataSourceProvider.get());
    injectRemoteBillDataSource(instance, remoteBillDataSourceProvider.get());
    injectRemoteConfigDatasource(instance, remoteConfigDatasourceProvider.get());
    injectRtRemoteDataSource(instance, rtRemoteDataSourceProvider.get());
    injectFeaturesDatasource(instance, featuresDatasourceProvider.get());
    injectRemoteOrderRemoteSource(instance, remoteOrderRemoteSourceProvider.get());
    // Whether each get() returns a fresh object or a shared one depends on how the binding is
    // scoped outside this class. Nothing here keeps or reuses returned values between calls.
    injectLog(instance, logProvider.get());
    injectSyncController(instance, syncControllerProvider.get());
    injectPlacesHelper(instance, placesHelperProvider.get());
    injectCustomCurrency(instance, customCurrencyProvider.get());
    injectLocalContainer(instance, localContainerProvider.get());
    injectPricingController(instance, pricingControllerProvider.get());
    injectPrinterController(instance, printerControllerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    injectPrinterSettingsRepository(instance, printerSettingsRepositoryProvider.get());
    injectPrintUseCase(instance, printUseCaseProvider.get());
    injectPrinterText(instance, printerTextProvider.get());
    injectIaController(instance, iaControllerProvider.get());
    injectPrintQrUseCase(instance, printQrUseCaseProvider.get());
    injectQrController(instance, qrControllerProvider.get());
    injectNotifyRepository(instance, notifyRepositoryProvider.get());
    // Final step. Once it returns, each field this injector handles has been written exactly once
    // by this call.
    injectCheckPermissions(instance, checkPermissionsProvider.get());
  }

  // Public and static, so a caller can set this one field without building the whole injector. The
  // MenuApi goes into the field named services. Because this writes the field directly, the
  // target's field must be visible from this package, which rules out private; the same holds for
  // every setter below.
  public static void injectServices(InjectInstances instance, MenuApi services) {
    instance.services = services;
  }

  // A plain field write with no check, so passing null clears the endpoints field.
  public static void injectEndpoints(InjectInstances instance, Endpoints endpoints) {
    instance.endpoints = endpoints;
  }

  // Overwrites any OrderRepository already in the field, so calling this after injectMembers
  // replaces the injected value.
  public static void injectOrderRepository(InjectInstances instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  // Stores an AuthDataRepository. The method and field say user and the type says auth data; the
  // type is what callers must pass.
  public static void injectUserRepository(InjectInstances instance,
      AuthDataRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectLocationRepository(InjectInstances instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectContainerRepository(InjectInstances instance,
      ContainerRepository containerRepository) {
    instance.containerRepository = containerRepository;
  }

  public static void injectMenuRepository(InjectInstances instance,
      MenuRepository menuRepository) {
    instance.menuRepository = menuRepository;
  }

  public static void injectGalleryRepository(InjectInstances instance,
      GalleryRepository galleryRepository) {
    instance.galleryRepository = galleryRepository;
  }

  // Receives the AppDatabase object as supplied. This class neither opens nor closes it.
  public static void injectDatabase(InjectInstances instance, AppDatabase database) {
    instance.database = database;
  }

  public static void injectBillsRepository(InjectInstances instance,
      BillsRepository billsRepository) {
    instance.billsRepository = billsRepository;
  }

  public static void injectTeamRepository(InjectInstances instance,
      TeamRepository teamRepository) {
    instance.teamRepository = teamRepository;
  }

  public static void injectPlaceRepository(InjectInstances instance,
      PlaceRepository placeRepository) {
    instance.placeRepository = placeRepository;
  }

  public static void injectSubscriptionRepository(InjectInstances instance,
      SubscriptionRepository subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }

  public static void injectAdditionsRepository(InjectInstances instance,
      AdditionsRepository additionsRepository) {
    instance.additionsRepository = additionsRepository;
  }

  // Sets the target's locationProvider field to a LocationProvider object itself, not to a
  // javax.inject Provider wrapping one.
  public static void injectLocationProvider(InjectInstances instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectConfigRepository(InjectInstances instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  // CredentialsLocalDataSource goes into the field named credentialsSource, which is shorter than
  // the type name. Search by the field name when tracing its use.
  public static void injectCredentialsSource(InjectInstances instance,
      CredentialsLocalDataSource credentialsSource) {
    instance.credentialsSource = credentialsSource;
  }

  public static void injectAppPreferencesDataSource(InjectInstances instance,
      AppPreferencesDataSource appPreferencesDataSource) {
    instance.appPreferencesDataSource = appPreferencesDataSource;
  }

  public static void injectHelpPreferencesDataSource(InjectInstances instance,
      HelpPreferencesDataSource helpPreferencesDataSource) {
    instance.helpPreferencesDataSource = helpPreferencesDataSource;
  }

  // The type ContainerRemoteDataSources is plural, while the method and field use the singular
  // remoteContainerDataSource.
  public static void injectRemoteContainerDataSource(InjectInstances instance,
      ContainerRemoteDataSources remoteContainerDataSource) {
    instance.remoteContainerDataSource = remoteContainerDataSource;
  }

  public static void injectRemoteLocationDataSource(InjectInstances instance,
      RemoteLocationDataSource remoteLocationDataSource) {
    instance.remoteLocationDataSource = remoteLocationDataSource;
  }

  // The method and field name are singular (Bill) and the type RemoteBillsDataSource is plural.
  // Callers must pass the plural type.
  public static void injectRemoteBillDataSource(InjectInstances instance,
      RemoteBillsDataSource remoteBillDataSource) {
    instance.remoteBillDataSource = remoteBillDataSource;
  }

  public static void injectRemoteConfigDatasource(InjectInstances instance,
      RemoteConfigDatasource remoteConfigDatasource) {
    instance.remoteConfigDatasource = remoteConfigDatasource;
  }

  public static void injectRtRemoteDataSource(InjectInstances instance,
      RtRemoteDataSource rtRemoteDataSource) {
    instance.rtRemoteDataSource = rtRemoteDataSource;
  }

  public static void injectFeaturesDatasource(InjectInstances instance,
      FeaturesDatasource featuresDatasource) {
    instance.featuresDatasource = featuresDatasource;
  }

  public static void injectRemoteOrderRemoteSource(InjectInstances instance,
      OrderRemoteSource remoteOrderRemoteSource) {
    instance.remoteOrderRemoteSource = remoteOrderRemoteSource;
  }

  // Writes the LogHelper into the target's log field, the shortest field name in this class.
  public static void injectLog(InjectInstances instance, LogHelper log) {
    instance.log = log;
  }

  public static void injectSyncController(InjectInstances instance,
      SyncController syncController) {
    instance.syncController = syncController;
  }

  public static void injectPlacesHelper(InjectInstances instance, PlacesHelper placesHelper) {
    instance.placesHelper = placesHelper;
  }

  public static void injectCustomCurrency(InjectInstances instance, CustomCurrency customCurrency) {
    instance.customCurrency = customCurrency;
  }

  // ContainerLocalDataSource lands in localContainer, a field name that reverses the type's word
  // order.
  public static void injectLocalContainer(InjectInstances instance,
      ContainerLocalDataSource localContainer) {
    instance.localContainer = localContainer;
  }

  public static void injectPricingController(InjectInstances instance,
      PricingController pricingController) {
    instance.pricingController = pricingController;
  }

  public static void injectPrinterController(InjectInstances instance,
      PrinterController printerController) {
    instance.printerController = printerController;
  }

  // The same direct write as the other setters. The target receives the very Gson object the
  // provider returned, with no copy made here.
  public static void injectGson(InjectInstances instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectNotificationController(InjectInstances instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void injectPrinterSettingsRepository(InjectInstances instance,
      PrinterSettingsRepository printerSettingsRepository) {
    instance.printerSettingsRepository = printerSettingsRepository;
  }

  // A PrinterUseCase is stored under the name printUseCase. The type says printer and the field
  // says print.
  public static void injectPrintUseCase(InjectInstances instance, PrinterUseCase printUseCase) {
    instance.printUseCase = printUseCase;
  }

  public static void injectPrinterText(InjectInstances instance, PrinterText printerText) {
    instance.printerText = printerText;
  }

  public static void injectIaController(InjectInstances instance, IaController iaController) {
    instance.iaController = iaController;
  }

  public static void injectPrintQrUseCase(InjectInstances instance,
      PrintQrUseCase printQrUseCase) {
    instance.printQrUseCase = printQrUseCase;
  }

  // QRController in the type becomes qrController in the method and field name.
  public static void injectQrController(InjectInstances instance, QRController qrController) {
    instance.qrController = qrController;
  }

  public static void injectNotifyRepository(InjectInstances instance,
      NotifyRepository notifyRepository) {
    instance.notifyRepository = notifyRepository;
  }

  // This is the last setter. It stores a CheckStatusPermissions in the field named
  // checkPermissions, dropping Status from the name.
  public static void injectCheckPermissions(InjectInstances instance,
      CheckStatusPermissions checkPermissions) {
    instance.checkPermissions = checkPermissions;
  }
}
