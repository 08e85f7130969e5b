/*
 * Wires the app's object graph and delivers it to activities, fragments, the messaging service and
 * a holder object. A builder takes the Application and creates AppComponentImpl, whose initialize
 * method wires one provider field for each long-lived service; providers wrapped in DoubleCheck
 * build their object on first get() and return that same object afterwards. Screen-level component
 * classes each keep a reference to that single parent. On every inject call they build fresh view
 * models and use cases from the parent's shared repositories, and write them into the target
 * through its member injector. Data flows from the Application into local stores, the network API
 * and Gson, then into repositories, controllers and use cases, and last into view models. The
 * builder's application call must come before build, and within initialize each provider must be
 * assigned before any later factory that receives it.
 */
package com.oblania.wikimenu.inject;

import android.app.Application;

import com.oblania.wikimenu.analytics.RemoteLog;
import com.oblania.wikimenu.analytics.Reviewer;
import com.oblania.wikimenu.analytics.TrackerEvents;
import com.oblania.wikimenu.data.local.AppDatabase;
import com.oblania.wikimenu.data.local.FileDataSource;
import com.oblania.wikimenu.data.local.LocalDataSource;
import com.oblania.wikimenu.data.local.PaymentDisplayProvider;
import com.oblania.wikimenu.data.local.PaymentInfoDataSource;
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource;
import com.oblania.wikimenu.data.local.surces.AppUserLocalDataSource;
import com.oblania.wikimenu.data.local.surces.BannerLocalDataSource;
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource;
import com.oblania.wikimenu.data.local.surces.CredentialsLocalDataSource;
import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource;
import com.oblania.wikimenu.data.local.surces.LocationLocalDataSource;
import com.oblania.wikimenu.data.local.surces.MenuLocalSource;
import com.oblania.wikimenu.data.local.surces.NotifyPreferencesDataSource;
import com.oblania.wikimenu.data.local.surces.PlacesHelper;
import com.oblania.wikimenu.data.remote.AuthDataRemoteDataSource;
import com.oblania.wikimenu.data.remote.AuthDataRemoteDataSource_Factory;
import com.oblania.wikimenu.data.remote.AuthInterceptor;
import com.oblania.wikimenu.data.remote.ContainerRemoteDataSources;
import com.oblania.wikimenu.data.remote.ContainerRemoteDataSources_Factory;
import com.oblania.wikimenu.data.remote.GalleryRemoteDataSources;
import com.oblania.wikimenu.data.remote.GalleryRemoteDataSources_Factory;
import com.oblania.wikimenu.data.remote.MenuApi;
import com.oblania.wikimenu.data.remote.PlaceProviderRemoteDataSource;
import com.oblania.wikimenu.data.remote.PlaceProviderRemoteDataSource_Factory;
import com.oblania.wikimenu.data.remote.PlaceRemoteDataSource;
import com.oblania.wikimenu.data.remote.PlaceRemoteDataSource_Factory;
import com.oblania.wikimenu.data.remote.RemoteConfigDatasource;
import com.oblania.wikimenu.data.remote.RemoteConfigDatasource_Factory;
import com.oblania.wikimenu.data.remote.RemoteLocationDataSource;
import com.oblania.wikimenu.data.remote.RemoteLocationDataSource_Factory;
import com.oblania.wikimenu.data.remote.TeamRemoteDataSource;
import com.oblania.wikimenu.data.remote.TeamRemoteDataSource_Factory;
import com.oblania.wikimenu.data.remote.UserRemoteDataSource;
import com.oblania.wikimenu.data.remote.UserRemoteDataSource_Factory;
import com.oblania.wikimenu.domine.AppApiKey;
import com.oblania.wikimenu.domine.Endpoints;
import com.oblania.wikimenu.domine.IntentHelper;
import com.oblania.wikimenu.domine.bills.BillsDataSource;
import com.oblania.wikimenu.domine.bills.QueryGoogleProductsDetails;
import com.oblania.wikimenu.domine.bills.QueryGooglePurchases;
import com.oblania.wikimenu.domine.locale.CustomCurrency;
import com.oblania.wikimenu.domine.locale.LocationProvider;
import com.oblania.wikimenu.domine.notify.ObservableMessages;
import com.oblania.wikimenu.features.additions.AdditionsActivity;
import com.oblania.wikimenu.features.additions.AdditionsActivity_MembersInjector;
import com.oblania.wikimenu.features.additions.AdditionsComponent;
import com.oblania.wikimenu.features.additions.AdditionsViewModel;
import com.oblania.wikimenu.features.additions.EditAdditionsActivity;
import com.oblania.wikimenu.features.additions.EditAdditionsActivity_MembersInjector;
import com.oblania.wikimenu.features.additions.EditAdditionsViewModel;
import com.oblania.wikimenu.features.assign.MemberComponent;
import com.oblania.wikimenu.features.assign.SelectMemberActivity;
import com.oblania.wikimenu.features.assign.SelectMemberActivity_MembersInjector;
import com.oblania.wikimenu.features.assign.SelectMemberViewModel;
import com.oblania.wikimenu.features.banner.BannerActionController;
import com.oblania.wikimenu.features.banner.BannerHelpActions;
import com.oblania.wikimenu.features.banner.EditBannerActivity;
import com.oblania.wikimenu.features.banner.EditBannerActivity_MembersInjector;
import com.oblania.wikimenu.features.banner.EditBannerComponent;
import com.oblania.wikimenu.features.banner.EditBannerViewModel;
import com.oblania.wikimenu.features.bills.FeaturesDatasource;
import com.oblania.wikimenu.features.bills.PurchasesWallActivity;
import com.oblania.wikimenu.features.bills.PurchasesWallActivity_MembersInjector;
import com.oblania.wikimenu.features.bills.PurchasesWallComponent;
import com.oblania.wikimenu.features.bills.PurchasesWallViewModel;
import com.oblania.wikimenu.features.bills.RemoteBillsDataSource;
import com.oblania.wikimenu.features.board.BoardActivity;
import com.oblania.wikimenu.features.board.BoardActivity_MembersInjector;
import com.oblania.wikimenu.features.board.BoardComponent;
import com.oblania.wikimenu.features.board.BoardViewModel;
import com.oblania.wikimenu.features.board.CleanOrdersActivity;
import com.oblania.wikimenu.features.board.CleanOrdersActivity_MembersInjector;
import com.oblania.wikimenu.features.board.CleanOrdersViewModel;
import com.oblania.wikimenu.features.board.OrderListActivity;
import com.oblania.wikimenu.features.board.OrderListActivity_MembersInjector;
import com.oblania.wikimenu.features.board.OrdersListViewModel;
import com.oblania.wikimenu.features.category.EditCategoryActivity;
import com.oblania.wikimenu.features.category.EditCategoryActivity_MembersInjector;
import com.oblania.wikimenu.features.category.EditCategoryComponent;
import com.oblania.wikimenu.features.category.EditCategoryModelView;
import com.oblania.wikimenu.features.client.ClientInfoActivity;
import com.oblania.wikimenu.features.client.ClientInfoActivity_MembersInjector;
import com.oblania.wikimenu.features.client.ClientInfoComponent;
import com.oblania.wikimenu.features.client.ClientSettingsViewModel;
import com.oblania.wikimenu.features.gallery.GalleryActionHelpController;
import com.oblania.wikimenu.features.gallery.GalleryActivity;
import com.oblania.wikimenu.features.gallery.GalleryActivity_MembersInjector;
import com.oblania.wikimenu.features.gallery.GalleryComponent;
import com.oblania.wikimenu.features.gallery.GalleryViewModel;
import com.oblania.wikimenu.features.home.ContentsFragment;
import com.oblania.wikimenu.features.home.ContentsFragment_MembersInjector;
import com.oblania.wikimenu.features.home.ContentsViewModel;
import com.oblania.wikimenu.features.home.HomeActivity;
import com.oblania.wikimenu.features.home.HomeActivity_MembersInjector;
import com.oblania.wikimenu.features.home.HomeComponent;
import com.oblania.wikimenu.features.home.HomeViewModel;
import com.oblania.wikimenu.features.home.InfoFragment;
import com.oblania.wikimenu.features.home.InfoFragment_MembersInjector;
import com.oblania.wikimenu.features.home.InfoViewModel;
import com.oblania.wikimenu.features.item.EditItemActivity;
import com.oblania.wikimenu.features.item.EditItemActivity_MembersInjector;
import com.oblania.wikimenu.features.item.EditItemComponent;
import com.oblania.wikimenu.features.item.EditItemModelView;
import com.oblania.wikimenu.features.links.LinkDeliveryFragment;
import com.oblania.wikimenu.features.links.LinkTableFragment;
import com.oblania.wikimenu.features.links.LinksActivity;
import com.oblania.wikimenu.features.links.LinksActivity_MembersInjector;
import com.oblania.wikimenu.features.links.LinksComponent;
import com.oblania.wikimenu.features.links.LinksViewModel;
import com.oblania.wikimenu.features.location.DeliveryFeesSettingsActivity;
import com.oblania.wikimenu.features.location.DeliveryFeesSettingsActivity_MembersInjector;
import com.oblania.wikimenu.features.location.DeliveryFeesViewModel;
import com.oblania.wikimenu.features.location.LocationActivity;
import com.oblania.wikimenu.features.location.LocationActivity_MembersInjector;
import com.oblania.wikimenu.features.location.LocationViewModel;
import com.oblania.wikimenu.features.location.SettingsLocationActivity;
import com.oblania.wikimenu.features.location.SettingsLocationActivity_MembersInjector;
import com.oblania.wikimenu.features.location.SettingsLocationViewModel;
import com.oblania.wikimenu.features.location.di.EditLocationComponent;
import com.oblania.wikimenu.features.location.team.InviteMemberActivity;
import com.oblania.wikimenu.features.location.team.InviteMemberActivity_MembersInjector;
import com.oblania.wikimenu.features.location.team.InviteMemberViewModel;
import com.oblania.wikimenu.features.location.team.InviteWhatsAppViewModel;
import com.oblania.wikimenu.features.location.team.InviteWhatsappWebActivity;
import com.oblania.wikimenu.features.location.team.InviteWhatsappWebActivity_MembersInjector;
import com.oblania.wikimenu.features.location.team.TeamMembersActivity;
import com.oblania.wikimenu.features.location.team.TeamMembersActivity_MembersInjector;
import com.oblania.wikimenu.features.location.team.TeamMembersViewModel;
import com.oblania.wikimenu.features.menu.EditMenuActivity;
import com.oblania.wikimenu.features.menu.EditMenuActivity_MembersInjector;
import com.oblania.wikimenu.features.menu.EditMenuComponent;
import com.oblania.wikimenu.features.menu.MenuActionsController;
import com.oblania.wikimenu.features.menu.MenuEditViewModel;
import com.oblania.wikimenu.features.menu.MenuHelpController;
import com.oblania.wikimenu.features.menu.PreviewActivity;
import com.oblania.wikimenu.features.menu.PreviewActivity_MembersInjector;
import com.oblania.wikimenu.features.menu.PreviewViewModel;
import com.oblania.wikimenu.features.online.OnlineStoreActivity;
import com.oblania.wikimenu.features.online.OnlineStoreActivity_MembersInjector;
import com.oblania.wikimenu.features.online.OnlineStoreComponent;
import com.oblania.wikimenu.features.online.OnlineStoreViewModel;
import com.oblania.wikimenu.features.online.OnlineUseCase;
import com.oblania.wikimenu.features.order.EditOrderActivity;
import com.oblania.wikimenu.features.order.EditOrderActivity_MembersInjector;
import com.oblania.wikimenu.features.order.EditOrderViewModel;
import com.oblania.wikimenu.features.order.OrderActivity;
import com.oblania.wikimenu.features.order.OrderActivity_MembersInjector;
import com.oblania.wikimenu.features.order.OrderTaskActivity;
import com.oblania.wikimenu.features.order.OrderTaskActivity_MembersInjector;
import com.oblania.wikimenu.features.order.OrderTaskViewModel;
import com.oblania.wikimenu.features.order.OrderViewModel;
import com.oblania.wikimenu.features.order.OrdersComponent;
import com.oblania.wikimenu.features.order.PrinterUseCase;
import com.oblania.wikimenu.features.order.entity.PricingController;
import com.oblania.wikimenu.features.order.firebase.RtRemoteDataSource;
import com.oblania.wikimenu.features.order.firebase.RtRemoteDataSource_Factory;
import com.oblania.wikimenu.features.order.sources.OrderRemoteSource;
import com.oblania.wikimenu.features.order.sources.OrderRemoteSource_Factory;
import com.oblania.wikimenu.features.pay.PayComponent;
import com.oblania.wikimenu.features.pay.PayInstructionsActivity;
import com.oblania.wikimenu.features.pay.PayInstructionsActivity_MembersInjector;
import com.oblania.wikimenu.features.pay.PayInstructionsViewModel;
import com.oblania.wikimenu.features.pay.PaySettingsActivity;
import com.oblania.wikimenu.features.pay.PaySettingsActivity_MembersInjector;
import com.oblania.wikimenu.features.pay.PaySettingsViewModel;
import com.oblania.wikimenu.features.places.EditPlaceActivity;
import com.oblania.wikimenu.features.places.EditPlaceActivity_MembersInjector;
import com.oblania.wikimenu.features.places.EditPlaceViewModel;
import com.oblania.wikimenu.features.places.PlacesActivity;
import com.oblania.wikimenu.features.places.PlacesActivity_MembersInjector;
import com.oblania.wikimenu.features.places.PlacesComponent;
import com.oblania.wikimenu.features.places.PlacesViewModel;
import com.oblania.wikimenu.features.places.SearchAddressActivity;
import com.oblania.wikimenu.features.places.SearchAddressActivity_MembersInjector;
import com.oblania.wikimenu.features.places.SearchAddressViewModel;
import com.oblania.wikimenu.features.pos.PosActivity;
import com.oblania.wikimenu.features.pos.PosActivity_MembersInjector;
import com.oblania.wikimenu.features.pos.PosComponent;
import com.oblania.wikimenu.features.pos.PosViewModel;
import com.oblania.wikimenu.features.printer.PrinterComponent;
import com.oblania.wikimenu.features.printer.PrinterController;
import com.oblania.wikimenu.features.printer.PrinterSettingsActivity;
import com.oblania.wikimenu.features.printer.PrinterSettingsActivity_MembersInjector;
import com.oblania.wikimenu.features.printer.PrinterSettingsRepository;
import com.oblania.wikimenu.features.printer.PrinterSettingsViewModel;
import com.oblania.wikimenu.features.printer.PrinterText;
import com.oblania.wikimenu.features.printer.WmBlPrintersConnections;
import com.oblania.wikimenu.features.report.ReportActivity;
import com.oblania.wikimenu.features.report.ReportActivity_MembersInjector;
import com.oblania.wikimenu.features.report.ReportComponent;
import com.oblania.wikimenu.features.report.ReportViewModel;
import com.oblania.wikimenu.features.role.UserSettingsActivity;
import com.oblania.wikimenu.features.role.UserSettingsActivity_MembersInjector;
import com.oblania.wikimenu.features.role.UserSettingsComponent;
import com.oblania.wikimenu.features.role.UserSettingsViewModel;
import com.oblania.wikimenu.features.selforder.PrintQrUseCase;
import com.oblania.wikimenu.features.selforder.SelfOrderActivity;
import com.oblania.wikimenu.features.selforder.SelfOrderActivity_MembersInjector;
import com.oblania.wikimenu.features.selforder.SelfOrderComponent;
import com.oblania.wikimenu.features.selforder.SelfOrderViewModel;
import com.oblania.wikimenu.features.selforder.SelforderUseCase;
import com.oblania.wikimenu.features.settingsrole.RoleSettingsActivity;
import com.oblania.wikimenu.features.settingsrole.RoleSettingsActivity_MembersInjector;
import com.oblania.wikimenu.features.settingsrole.RoleSettingsComponent;
import com.oblania.wikimenu.features.settingsrole.RoleSettingsViewModel;
import com.oblania.wikimenu.features.signin.AuthLocalActivity;
import com.oblania.wikimenu.features.signin.AuthLocalActivity_MembersInjector;
import com.oblania.wikimenu.features.signin.AuthLocalModelView;
import com.oblania.wikimenu.features.signin.AuthProviderActivity;
import com.oblania.wikimenu.features.signin.AuthProviderActivity_MembersInjector;
import com.oblania.wikimenu.features.signin.AuthProviderViewModel;
import com.oblania.wikimenu.features.signin.LocalAuthComponent;
import com.oblania.wikimenu.features.splash.SelectRoleActivity;
import com.oblania.wikimenu.features.splash.SplashActivity;
import com.oblania.wikimenu.features.splash.SplashActivity_MembersInjector;
import com.oblania.wikimenu.features.splash.SplashComponent;
import com.oblania.wikimenu.features.splash.SplashViewModel;
import com.oblania.wikimenu.features.splash.WelcomeActivity;
import com.oblania.wikimenu.features.splash.WelcomeActivity_MembersInjector;
import com.oblania.wikimenu.features.variant.VariantActivity;
import com.oblania.wikimenu.features.variant.VariantActivity_MembersInjector;
import com.oblania.wikimenu.features.variant.VariantComponent;
import com.oblania.wikimenu.features.variant.VariantViewModel;
import com.oblania.wikimenu.notify.AppFirebaseMessagingService;
import com.oblania.wikimenu.notify.AppFirebaseMessagingService_MembersInjector;
import com.oblania.wikimenu.notify.NotificationController;
import com.oblania.wikimenu.repository.ActionHelpController;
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
import com.oblania.wikimenu.repository.SubscriptionInfo;
import com.oblania.wikimenu.repository.SubscriptionRepository;
import com.oblania.wikimenu.repository.SyncController;
import com.oblania.wikimenu.repository.TeamRepository;
import com.oblania.wikimenu.stubs.InjectInstances;
import com.oblania.wikimenu.stubs.InjectInstances_MembersInjector;
import com.oblania.wikimenu.ui.LogHelper;
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings are silenced for the whole outer class, so they cover every
 * nested component below as well as the builder.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Nothing can create this outer class; callers start from builder() and from then on work only
  // with the AppComponent it returns.
  private DaggerAppComponent() {
  }

  // Returns a fresh Builder on every call, so separate call chains never share a half-filled
  // builder. Each finished build then yields its own graph with its own single instances.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Collects the one required input, the Application, and turns it into a component. Calling build
  // twice on the same builder creates two AppComponentImpl objects with new module instances, and
  // their memoized services are not shared between them.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called; build() checks it before anything uses it.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null argument is rejected at once with a NullPointerException, so a missing Application
      // shows up at the call site and not later inside a factory.
      this.application = Preconditions.checkNotNull(application);
      // Returning the builder lets the caller chain build() straight after setting the
      // Application.
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application when application() was never called. A
      // graph whose Application-based providers would fail on first use therefore cannot be
      // produced.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The three modules are created here with their no-argument constructors. Every factory in
      // the graph that needs a module method receives these same module objects through
      // initialize.
      return new AppComponentImpl(new AppModule(), new NetworkModule(), new LocalDataModule(), application);
    }
  }

  // Root of the graph. It holds one field per service that screens and entry points need;
  // initialize fills them once, in dependency order. Screen components read these fields directly,
  // so a provider added here becomes reachable from all of them without further wiring.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference handed to each screen component, so every screen reads the same providers and
     * therefore the same memoized services.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Endpoints, built from the Application. It is read by the menu API factory, the QR
     * controller, the self-order and online-store use cases and several activities.
     */
    private Provider<Endpoints> providerEndpointProvider;

    /**
     * LogHelper, made from AppModule alone. It is memoized, so every repository and activity that
     * logs receives the same helper object.
     */
    private Provider<LogHelper> providerLogProvider;

    /**
     * Wraps the exact Application object passed to the builder and returns it on each get(). It is
     * the only input in the graph that no module builds.
     */
    private Provider<Application> applicationProvider;

    /**
     * AuthInterceptor, shared by the menu API factory and the auth data repository, so both hold
     * one and the same interceptor object.
     */
    private Provider<AuthInterceptor> providerInterceptorProvider;

    /**
     * The single Gson object. Its factory takes the payment display provider, so the first request
     * for Gson also creates that provider and the payment file data source behind it.
     */
    private Provider<Gson> providerGsonProvider;

    /**
     * PaymentDisplayProvider, derived from the payment file data source; in this graph only the
     * Gson factory consumes it.
     */
    private Provider<PaymentDisplayProvider> providerDisplayPaymentProvider;

    /**
     * PaymentInfoDataSource read from the Application's files. It is shared by the Gson chain, the
     * order and location remote sources, the location repository and the config repository.
     */
    private Provider<PaymentInfoDataSource> providerFileDataSourcePaymentProvider;

    /**
     * MenuApi, built from endpoints, interceptor and Gson. Every remote data source in this file
     * takes it, so the first remote call anywhere pulls that whole chain into existence.
     */
    private Provider<MenuApi> provideMenuApiProvider;

    /**
     * AppUserLocalDataSource over the database; used by the auth data repository and the bills
     * repository.
     */
    private Provider<AppUserLocalDataSource> providerLocalAppUserProvider;

    /**
     * CredentialsLocalDataSource over the database; used by the auth data repository and given
     * directly to InjectInstances.
     */
    private Provider<CredentialsLocalDataSource> providerLocalCredentialsProvider;

    /**
     * AppDatabase, created once from the Application. Every local source wired in initialize draws
     * from it, and the location and container repositories also take it directly.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new UserRemoteDataSource over the shared
     * MenuApi. The auth data and bills repository factories each take one.
     */
    private Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

    /**
     * Also unmemoized; only the auth data repository factory reads it.
     */
    private Provider<AuthDataRemoteDataSource> authDataRemoteDataSourceProvider;

    /**
     * LocalDataSource over the database, passed only to the auth data repository.
     */
    private Provider<LocalDataSource> provideLocalDataSourceProvider;

    /**
     * AppPreferencesDataSource, built from Application and Gson. It is shared by the auth,
     * location, config and printer-settings repositories, several view models and the printer use
     * case.
     */
    private Provider<AppPreferencesDataSource> providerAppPreferencesProvider;

    /**
     * NotifyPreferencesDataSource, built from Application and Gson; both the auth data repository
     * and the notify repository read it.
     */
    private Provider<NotifyPreferencesDataSource> providerNotifyPreferencesProvider;

    /**
     * AuthDataRepository, the service with the widest input list. Most repositories and many view
     * models depend on it, so its first get() also builds the database, the preferences, the
     * interceptor and the user and auth remote sources.
     */
    private Provider<AuthDataRepository> providerAuthDataRepositoryProvider;

    /**
     * Unmemoized provider handed to the order repository factory; InjectInstances instead receives
     * an object built by the orderRemoteSource() helper.
     */
    private Provider<OrderRemoteSource> orderRemoteSourceProvider;

    /**
     * OrderRepository, memoized. It is built from the log, the auth data repository, an order
     * remote source and an RtRemoteDataSource provider.
     */
    private Provider<OrderRepository> providerOrdersRepositoryProvider;

    /**
     * ContainerLocalDataSource over the database. Location, bills, container, menu and additions
     * repositories all receive it, and so does InjectInstances.
     */
    private Provider<ContainerLocalDataSource> providerLocalContainerProvider;

    /**
     * Unmemoized, so each get() builds a new RemoteLocationDataSource. The location, container,
     * team and additions repositories each take this provider.
     */
    private Provider<RemoteLocationDataSource> remoteLocationDataSourceProvider;

    /**
     * Unmemoized ContainerRemoteDataSources over the MenuApi; the location, container and
     * additions repositories take this provider.
     */
    private Provider<ContainerRemoteDataSources> containerRemoteDataSourcesProvider;

    /**
     * LocationLocalDataSource over the database; read by the location, bills and additions
     * repositories.
     */
    private Provider<LocationLocalDataSource> providerLocalLocationProvider;

    /**
     * LocationRepository, built from ten inputs. It has more view-model consumers in this file
     * than any other service.
     */
    private Provider<LocationRepository> providerLocationRepositoryProvider;

    /**
     * MenuLocalSource over the database; the container and menu repositories read it.
     */
    private Provider<MenuLocalSource> providerLocalMenuProvider;

    /**
     * BannerLocalDataSource over the database; only the container repository takes it.
     */
    private Provider<BannerLocalDataSource> providerLocalBannerProvider;

    /**
     * FileDataSource built from the Application. The container and gallery repositories, the
     * IaController and the QR controller all share it.
     */
    private Provider<FileDataSource> providerFileDataSourcePreferencesProvider;

    /**
     * FeaturesDatasource, built from AppInfo, Application and Gson. The billing sources and the
     * bills repository read it.
     */
    private Provider<FeaturesDatasource> providesFeaturesProvider;

    /**
     * AppInfo from the Application. It feeds the whole billing chain, the QR controller and the
     * board view model.
     */
    private Provider<AppInfo> providerAppInfoProvider;

    /**
     * RemoteBillsDataSource from Application and features. The three billing sources below it all
     * take this provider.
     */
    private Provider<RemoteBillsDataSource> providerRemoteBillDataSourceProvider;

    /**
     * BillsDataSource built from AppInfo, features and the remote bills source.
     */
    private Provider<BillsDataSource> providerBillDataSourcesProvider;

    /**
     * QueryGooglePurchases, built from the same three inputs as the bills data source.
     */
    private Provider<QueryGooglePurchases> providerGooglePurchasesProvider;

    /**
     * QueryGoogleProductsDetails; its factory takes the remote bills source first, then AppInfo
     * and features.
     */
    private Provider<QueryGoogleProductsDetails> providerGoogleCatalogProvider;

    /**
     * TrackerEvents from the Application, shared by almost every view model and by several
     * activities that also take it directly.
     */
    private Provider<TrackerEvents> providesAnalyticsProvider;

    /**
     * Holds the BillsRepository, assembled from local containers, users, locations, the user
     * remote source, the billing sources, features and analytics.
     */
    private Provider<BillsRepository> providerStoreRepositoryProvider;

    /**
     * Holds SubscriptionInfo, made from the BillsRepository above.
     */
    private Provider<SubscriptionInfo> providerEditionLimitsRepositoryProvider;

    /**
     * Holds the ContainerRepository, which takes twelve inputs including SubscriptionInfo.
     */
    private Provider<ContainerRepository> providerPreviewRepositoryProvider;

    /**
     * MenuRepository, built from Application, log, the local menu source, SubscriptionInfo and the
     * local container source.
     */
    private Provider<MenuRepository> providerMenuDataRepositoryProvider;

    /**
     * Unmemoized GalleryRemoteDataSources over the MenuApi.
     */
    private Provider<GalleryRemoteDataSources> galleryRemoteDataSourcesProvider;

    /**
     * GalleryRepository, built from log, auth data, gallery remote, file preferences and
     * SubscriptionInfo.
     */
    private Provider<GalleryRepository> providerGalleryRepositoryProvider;

    /**
     * Unmemoized TeamRemoteDataSource, built from the MenuApi and Gson.
     */
    private Provider<TeamRemoteDataSource> teamRemoteDataSourceProvider;

    /**
     * TeamRepository, built from log, auth data, the team remote source and the location remote
     * source.
     */
    private Provider<TeamRepository> providerTeamRepositoryProvider;

    /**
     * Unmemoized PlaceRemoteDataSource over the MenuApi.
     */
    private Provider<PlaceRemoteDataSource> placeRemoteDataSourceProvider;

    /**
     * PlaceRepository, built from the log and the place remote source only.
     */
    private Provider<PlaceRepository> providerPlaceRepositoryProvider;

    /**
     * SubscriptionRepository, also made from the BillsRepository. Both it and SubscriptionInfo are
     * therefore built from the same BillsRepository instance.
     */
    private Provider<SubscriptionRepository> providerSubscriptionRepositoryProvider;

    /**
     * AdditionsRepository, built from eight inputs: remote and local container and location
     * sources, Gson and auth data among them.
     */
    private Provider<AdditionsRepository> providerAdditionsRepositoryProvider;

    /**
     * Unmemoized PlaceProviderRemoteDataSource; only the LocationProvider factory takes it.
     */
    private Provider<PlaceProviderRemoteDataSource> placeProviderRemoteDataSourceProvider;

    /**
     * Holds an AppApiKey built from the Application. The same instance reaches both the
     * PlacesHelper and the IaController.
     */
    private Provider<AppApiKey> providerPlacesApiKeyProvider;

    /**
     * RemoteLog, made from AppModule alone and passed only to the PlacesHelper factory.
     */
    private Provider<RemoteLog> providerRemoteLogProvider;

    /**
     * Holds the PlacesHelper, built from Application, AppApiKey, RemoteLog and analytics.
     */
    private Provider<PlacesHelper> providerLocationHelperProvider;

    /**
     * Holds the LocationProvider, built from Application, the place provider remote source and the
     * PlacesHelper.
     */
    private Provider<LocationProvider> providerPlaceIpProvider;

    /**
     * Unmemoized RemoteConfigDatasource over the MenuApi.
     */
    private Provider<RemoteConfigDatasource> remoteConfigDatasourceProvider;

    /**
     * ConfigRepository, built from Application, log, remote config, app preferences and the
     * payment file source.
     */
    private Provider<ConfigRepository> providerConfigRepositoryProvider;

    /**
     * HelpPreferencesDataSource from the Application. The help controllers that screen components
     * create for each view model all read this one instance.
     */
    private Provider<HelpPreferencesDataSource> providerHelpPreferencesProvider;

    /**
     * SyncController, built from the location repository and the container repository.
     */
    private Provider<SyncController> providerSyncControllerProvider;

    /**
     * CustomCurrency, built from Application and Gson. It is passed into PrinterText as well as
     * straight into several activities.
     */
    private Provider<CustomCurrency> providerCustomCurrencyProvider;

    /**
     * Holds the PricingController, made from the module alone and shared by InjectInstances, the
     * edit-order view model and the POS activity.
     */
    private Provider<PricingController> providerDeliveryControllerProvider;

    /**
     * Printer connections object, made from the module alone. Only the printer controller factory
     * receives it.
     */
    private Provider<WmBlPrintersConnections> providerBlConnectionsProvider;

    /**
     * PrinterSettingsRepository, built from Gson and app preferences.
     */
    private Provider<PrinterSettingsRepository> providerPrinterSettingsRepositoryProvider;

    /**
     * PrinterController, built from connections, printer settings and analytics. Every printer and
     * QR print use case built in this file, and the printer settings view model, receive this same
     * controller.
     */
    private Provider<PrinterController> providerPrinterControllerProvider;

    /**
     * NotificationController, built from Gson and the log; shared by InjectInstances and the
     * messaging service.
     */
    private Provider<NotificationController> providerNotificationControllerProvider;

    /**
     * PrinterText, built from Application and CustomCurrency.
     */
    private Provider<PrinterText> providerPrintTextProvider;

    /**
     * IaController, built from the AppApiKey, file preferences and Gson.
     */
    private Provider<IaController> providerIaControllerProvider;

    /**
     * QRController, built from Application, file preferences, endpoints and AppInfo.
     */
    private Provider<QRController> providerQrControllerProvider;

    /**
     * NotifyRepository, built from notify preferences, Application and Gson.
     */
    private Provider<NotifyRepository> providerNotifyRepositoryProvider;

    /**
     * CheckStatusPermissions from the Application. Several screens get it both directly and
     * through their view model, and both references point to this single instance.
     */
    private Provider<CheckStatusPermissions> providerCheckPermissionsProvider;

    /**
     * ObservableMessages, made from the module alone; only the messaging service receives it.
     */
    private Provider<ObservableMessages> providerObservableMessagesProvider;

    /**
     * Reviewer from the Application; only the menu edit view model takes it.
     */
    private Provider<Reviewer> providerReviewProvider;

    /**
     * IntentHelper, made from the module alone; only the splash view model takes it.
     */
    private Provider<IntentHelper> providerIntentHelperProvider;

    /**
     * The constructor only delegates to initialize. Because this object is not reachable before
     * the constructor returns, no screen or inject call can read a provider field before it is
     * set.
     */
    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
        LocalDataModule localDataModuleParam, Application applicationParam) {
      initialize(appModuleParam, networkModuleParam, localDataModuleParam, applicationParam);

    }

    /**
     * Builds a new OrderRemoteSource on each call. InjectInstances receives this object, which is
     * separate from whatever the order repository pulls from its own unmemoized provider.
     */
    private OrderRemoteSource orderRemoteSource() {
      return new OrderRemoteSource(provideMenuApiProvider.get(), providerFileDataSourcePaymentProvider.get());
    }

    /**
     * Fresh ContainerRemoteDataSources on each call, used only for InjectInstances.
     */
    private ContainerRemoteDataSources containerRemoteDataSources() {
      return new ContainerRemoteDataSources(provideMenuApiProvider.get());
    }

    /**
     * Fresh RemoteLocationDataSource on each call, built from the MenuApi and the payment file
     * source and used only for InjectInstances.
     */
    private RemoteLocationDataSource remoteLocationDataSource() {
      return new RemoteLocationDataSource(provideMenuApiProvider.get(), providerFileDataSourcePaymentProvider.get());
    }

    /**
     * Fresh RemoteConfigDatasource on each call, used only for InjectInstances.
     */
    private RemoteConfigDatasource remoteConfigDatasource() {
      return new RemoteConfigDatasource(provideMenuApiProvider.get());
    }

    /**
     * Builds a new PrinterUseCase on every call. InjectInstances, the messaging service, the order
     * view model and the edit-order view model each get their own use case, but all of them share
     * the same printer controller, analytics, preferences, printer text and order repository.
     * Opening the order screen and then the edit-order screen therefore yields two use cases that
     * drive one PrinterController.
     */
    private PrinterUseCase printerUseCase() {
      return new PrinterUseCase(providerPrinterControllerProvider.get(), providesAnalyticsProvider.get(), providerAppPreferencesProvider.get(), providerPrintTextProvider.get(), providerOrdersRepositoryProvider.get());
    }

    /**
     * New PrintQrUseCase on each call, used by InjectInstances and the self-order view model. It
     * shares the printer controller with every PrinterUseCase.
     */
    private PrintQrUseCase printQrUseCase() {
      return new PrintQrUseCase(providerPrinterControllerProvider.get(), providesAnalyticsProvider.get(), providerPrintTextProvider.get(), providerQrControllerProvider.get());
    }

    /**
     * Each factory keeps the provider reference it is given at the moment of the call, so a field
     * must be assigned above every line that passes it. Moving the Gson line below the MenuApi
     * line, for instance, would hand a null Gson provider to the API factory. DoubleCheck only
     * wraps the factories, so no service is actually constructed during this method.
     */
    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
        final LocalDataModule localDataModuleParam, final Application applicationParam) {
      // Assigned first because many repository factories further down take the log provider.
      this.providerLogProvider = DoubleCheck.provider(AppModule_ProviderLogFactory.create(appModuleParam));
      // Needed by the endpoint factory on the next line and by most module factories after it.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Endpoints needs only the Application; it must exist before the MenuApi and QR controller
      // factories read it.
      this.providerEndpointProvider = DoubleCheck.provider(NetworkModule_ProviderEndpointFactory.create(networkModuleParam, applicationProvider));
      // The interceptor has no inputs, but must be set before both the MenuApi line and the auth
      // data repository line.
      this.providerInterceptorProvider = DoubleCheck.provider(NetworkModule_ProviderInterceptorFactory.create(networkModuleParam));
      // The payment file source comes first in the Gson chain: file source, then display provider,
      // then Gson.
      this.providerFileDataSourcePaymentProvider = DoubleCheck.provider(LocalDataModule_ProviderFileDataSourcePaymentFactory.create(localDataModuleParam, applicationProvider));
      // Consumes the payment file source assigned on the line above.
      this.providerDisplayPaymentProvider = DoubleCheck.provider(LocalDataModule_ProviderDisplayPaymentFactory.create(localDataModuleParam, providerFileDataSourcePaymentProvider));
      // Gson depends on the display provider, so it can only be wired after the two lines above.
      // Many later factories take Gson, so it sits early.
      this.providerGsonProvider = DoubleCheck.provider(AppModule_ProviderGsonFactory.create(appModuleParam, providerDisplayPaymentProvider));
      // First get() traces as follows: endpoints from the Application, the interceptor, then Gson,
      // which first builds the display provider and the payment file source; the API object is
      // created only after all three are available.
      this.provideMenuApiProvider = DoubleCheck.provider(NetworkModule_ProvideMenuApiFactory.create(networkModuleParam, providerEndpointProvider, providerInterceptorProvider, providerGsonProvider));
      // The database must be wired before the local sources on the next lines and those further
      // down.
      this.provideDatabaseProvider = DoubleCheck.provider(LocalDataModule_ProvideDatabaseFactory.create(localDataModuleParam, applicationProvider));
      // App user store over the database, needed by the auth and bills repositories.
      this.providerLocalAppUserProvider = DoubleCheck.provider(LocalDataModule_ProviderLocalAppUserFactory.create(localDataModuleParam, provideDatabaseProvider));
      // Credentials store over the database, needed by the auth data repository.
      this.providerLocalCredentialsProvider = DoubleCheck.provider(LocalDataModule_ProviderLocalCredentialsFactory.create(localDataModuleParam, provideDatabaseProvider));
      // Left unmemoized: each consumer that calls get() receives its own UserRemoteDataSource.
      this.userRemoteDataSourceProvider = UserRemoteDataSource_Factory.create(provideMenuApiProvider);
      // Unmemoized; its only consumer is the auth data repository factory two lines down.
      this.authDataRemoteDataSourceProvider = AuthDataRemoteDataSource_Factory.create(provideMenuApiProvider);
      // Local data source over the database, the last database-backed input the auth repository
      // needs.
      this.provideLocalDataSourceProvider = DoubleCheck.provider(LocalDataModule_ProvideLocalDataSourceFactory.create(localDataModuleParam, provideDatabaseProvider));
      // App preferences need Application and Gson, both already assigned above.
      this.providerAppPreferencesProvider = DoubleCheck.provider(LocalDataModule_ProviderAppPreferencesFactory.create(localDataModuleParam, applicationProvider, providerGsonProvider));
      // Notify preferences need the same two inputs.
      this.providerNotifyPreferencesProvider = DoubleCheck.provider(LocalDataModule_ProviderNotifyPreferencesFactory.create(localDataModuleParam, applicationProvider, providerGsonProvider));
      // All ten inputs of the auth data repository are assigned above this line. Most repositories
      // below take this provider, so it must come before them.
      this.providerAuthDataRepositoryProvider = DoubleCheck.provider(AppModule_ProviderAuthDataRepositoryFactory.create(appModuleParam, providerLogProvider, providerInterceptorProvider, providerLocalAppUserProvider, providerLocalCredentialsProvider, userRemoteDataSourceProvider, authDataRemoteDataSourceProvider, provideLocalDataSourceProvider, applicationProvider, providerAppPreferencesProvider, providerNotifyPreferencesProvider));
      // Built with the API and the payment file source, and not memoized.
      this.orderRemoteSourceProvider = OrderRemoteSource_Factory.create(provideMenuApiProvider, providerFileDataSourcePaymentProvider);
      // RtRemoteDataSource_Factory.create() takes no inputs. Since it is not wrapped, the order
      // repository factory receives a provider that can build a new RtRemoteDataSource on each
      // get().
      this.providerOrdersRepositoryProvider = DoubleCheck.provider(AppModule_ProviderOrdersRepositoryFactory.create(appModuleParam, providerLogProvider, providerAuthDataRepositoryProvider, orderRemoteSourceProvider, RtRemoteDataSource_Factory.create()));
      this.providerLocalContainerProvider = DoubleCheck.provider(LocalDataModule_ProviderLocalContainerFactory.create(localDataModuleParam, provideDatabaseProvider));
      // Remote location source, shared as an unmemoized provider by the location, container, team
      // and additions repositories.
      this.remoteLocationDataSourceProvider = RemoteLocationDataSource_Factory.create(provideMenuApiProvider, providerFileDataSourcePaymentProvider);
      // Remote container source, unmemoized, over the MenuApi.
      this.containerRemoteDataSourcesProvider = ContainerRemoteDataSources_Factory.create(provideMenuApiProvider);
      // Local location source over the database, the last input the location repository needs.
      this.providerLocalLocationProvider = DoubleCheck.provider(LocalDataModule_ProviderLocalLocationFactory.create(localDataModuleParam, provideDatabaseProvider));
      // LocationRepository takes ten providers, all set above, including the database and payment
      // file source directly.
      this.providerLocationRepositoryProvider = DoubleCheck.provider(AppModule_ProviderLocationRepositoryFactory.create(appModuleParam, providerLogProvider, provideDatabaseProvider, providerLocalContainerProvider, remoteLocationDataSourceProvider, containerRemoteDataSourcesProvider, providerAuthDataRepositoryProvider, providerAppPreferencesProvider, providerLocalLocationProvider, providerFileDataSourcePaymentProvider));
      // Local menu source, needed later by the container and menu repositories.
      this.providerLocalMenuProvider = DoubleCheck.provider(LocalDataModule_ProviderLocalMenuFactory.create(localDataModuleParam, provideDatabaseProvider));
      // Local banner source, needed later by the container repository.
      this.providerLocalBannerProvider = DoubleCheck.provider(LocalDataModule_ProviderLocalBannerFactory.create(localDataModuleParam, provideDatabaseProvider));
      // File preferences source from the Application, shared later by the container and gallery
      // repositories, the IaController and the QR controller.
      this.providerFileDataSourcePreferencesProvider = DoubleCheck.provider(LocalDataModule_ProviderFileDataSourcePreferencesFactory.create(localDataModuleParam, applicationProvider));
      // AppInfo must precede features and all three billing sources, which take it.
      this.providerAppInfoProvider = DoubleCheck.provider(AppModule_ProviderAppInfoFactory.create(appModuleParam, applicationProvider));
      // Features need AppInfo, Application and Gson, all assigned above.
      this.providesFeaturesProvider = DoubleCheck.provider(AppModule_ProvidesFeaturesFactory.create(appModuleParam, providerAppInfoProvider, applicationProvider, providerGsonProvider));
      // The remote bills source needs features, so it follows the line above.
      this.providerRemoteBillDataSourceProvider = DoubleCheck.provider(AppModule_ProviderRemoteBillDataSourceFactory.create(appModuleParam, applicationProvider, providesFeaturesProvider));
      // BillsDataSource reads AppInfo, features and the remote bills source; all three exist by
      // now.
      this.providerBillDataSourcesProvider = DoubleCheck.provider(AppModule_ProviderBillDataSourcesFactory.create(appModuleParam, providerAppInfoProvider, providesFeaturesProvider, providerRemoteBillDataSourceProvider));
      // Same inputs as the bills data source, for the purchases query.
      this.providerGooglePurchasesProvider = DoubleCheck.provider(AppModule_ProviderGooglePurchasesFactory.create(appModuleParam, providerAppInfoProvider, providesFeaturesProvider, providerRemoteBillDataSourceProvider));
      // Same inputs again in a different argument order, for the products query.
      this.providerGoogleCatalogProvider = DoubleCheck.provider(AppModule_ProviderGoogleCatalogFactory.create(appModuleParam, providerRemoteBillDataSourceProvider, providerAppInfoProvider, providesFeaturesProvider));
      // Analytics must precede the bills repository on the next line and the places helper,
      // printer controller and other factories further down.
      this.providesAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsFactory.create(appModuleParam, applicationProvider));
      // The bills repository gathers eleven providers, including every billing source set above.
      this.providerStoreRepositoryProvider = DoubleCheck.provider(AppModule_ProviderStoreRepositoryFactory.create(appModuleParam, providerLocalContainerProvider, providerLocalAppUserProvider, userRemoteDataSourceProvider, providerAppInfoProvider, providerBillDataSourcesProvider, providerGooglePurchasesProvider, providerGoogleCatalogProvider, providesFeaturesProvider, providerLocalLocationProvider, providesAnalyticsProvider));
      this.providerEditionLimitsRepositoryProvider = DoubleCheck.provider(AppModule_ProviderEditionLimitsRepositoryFactory.create(appModuleParam, providerStoreRepositoryProvider));
      this.providerPreviewRepositoryProvider = DoubleCheck.provider(AppModule_ProviderPreviewRepositoryFactory.create(appModuleParam, providerLogProvider, providerAuthDataRepositoryProvider, containerRemoteDataSourcesProvider, providerLocalContainerProvider, providerLocalMenuProvider, providerLocalBannerProvider, providerFileDataSourcePreferencesProvider, providerEditionLimitsRepositoryProvider, remoteLocationDataSourceProvider, provideDatabaseProvider, providerGsonProvider));
      this.providerMenuDataRepositoryProvider = DoubleCheck.provider(AppModule_ProviderMenuDataRepositoryFactory.create(appModuleParam, applicationProvider, providerLogProvider, providerLocalMenuProvider, providerEditionLimitsRepositoryProvider, providerLocalContainerProvider));
      // Gallery remote source, unmemoized, over the MenuApi.
      this.galleryRemoteDataSourcesProvider = GalleryRemoteDataSources_Factory.create(provideMenuApiProvider);
      // Gallery repository needs the gallery remote source from the line above.
      this.providerGalleryRepositoryProvider = DoubleCheck.provider(AppModule_ProviderGalleryRepositoryFactory.create(appModuleParam, providerLogProvider, providerAuthDataRepositoryProvider, galleryRemoteDataSourcesProvider, providerFileDataSourcePreferencesProvider, providerEditionLimitsRepositoryProvider));
      // Team remote source takes the MenuApi and Gson, unmemoized.
      this.teamRemoteDataSourceProvider = TeamRemoteDataSource_Factory.create(provideMenuApiProvider, providerGsonProvider);
      // Team repository combines log, auth data, the team remote source and the remote location
      // source.
      this.providerTeamRepositoryProvider = DoubleCheck.provider(AppModule_ProviderTeamRepositoryFactory.create(appModuleParam, providerLogProvider, providerAuthDataRepositoryProvider, teamRemoteDataSourceProvider, remoteLocationDataSourceProvider));
      // Place remote source, unmemoized.
      this.placeRemoteDataSourceProvider = PlaceRemoteDataSource_Factory.create(provideMenuApiProvider);
      // Place repository with only the log and the remote source above.
      this.providerPlaceRepositoryProvider = DoubleCheck.provider(AppModule_ProviderPlaceRepositoryFactory.create(appModuleParam, providerLogProvider, placeRemoteDataSourceProvider));
      // A second view over the same bills repository provider as SubscriptionInfo; because that
      // provider is memoized, both receive one BillsRepository.
      this.providerSubscriptionRepositoryProvider = DoubleCheck.provider(AppModule_ProviderSubscriptionRepositoryFactory.create(appModuleParam, providerStoreRepositoryProvider));
      // Additions repository reads eight providers, all assigned above.
      this.providerAdditionsRepositoryProvider = DoubleCheck.provider(AppModule_ProviderAdditionsRepositoryFactory.create(appModuleParam, providerLogProvider, containerRemoteDataSourcesProvider, remoteLocationDataSourceProvider, providerLocalLocationProvider, providerLocalContainerProvider, providerGsonProvider, providerAuthDataRepositoryProvider));
      // Place provider remote source, needed two lines down by the LocationProvider.
      this.placeProviderRemoteDataSourceProvider = PlaceProviderRemoteDataSource_Factory.create(provideMenuApiProvider);
      // The AppApiKey must precede both the PlacesHelper and the IaController.
      this.providerPlacesApiKeyProvider = DoubleCheck.provider(AppModule_ProviderPlacesApiKeyFactory.create(appModuleParam, applicationProvider));
      // RemoteLog must precede the PlacesHelper on the next line.
      this.providerRemoteLogProvider = DoubleCheck.provider(AppModule_ProviderRemoteLogFactory.create(appModuleParam));
      // The PlacesHelper needs the API key, RemoteLog and analytics, all set above.
      this.providerLocationHelperProvider = DoubleCheck.provider(AppModule_ProviderLocationHelperFactory.create(appModuleParam, applicationProvider, providerPlacesApiKeyProvider, providerRemoteLogProvider, providesAnalyticsProvider));
      this.providerPlaceIpProvider = DoubleCheck.provider(AppModule_ProviderPlaceIpFactory.create(appModuleParam, applicationProvider, placeProviderRemoteDataSourceProvider, providerLocationHelperProvider));
      // Remote config source, unmemoized, over the MenuApi.
      this.remoteConfigDatasourceProvider = RemoteConfigDatasource_Factory.create(provideMenuApiProvider);
      // The config repository needs the remote config source from the line above.
      this.providerConfigRepositoryProvider = DoubleCheck.provider(AppModule_ProviderConfigRepositoryFactory.create(appModuleParam, applicationProvider, providerLogProvider, remoteConfigDatasourceProvider, providerAppPreferencesProvider, providerFileDataSourcePaymentProvider));
      // Help preferences from the Application; screen components read it when they build help
      // controllers.
      this.providerHelpPreferencesProvider = DoubleCheck.provider(LocalDataModule_ProviderHelpPreferencesFactory.create(localDataModuleParam, applicationProvider));
      this.providerSyncControllerProvider = DoubleCheck.provider(AppModule_ProviderSyncControllerFactory.create(appModuleParam, providerLocationRepositoryProvider, providerPreviewRepositoryProvider));
      this.providerCustomCurrencyProvider = DoubleCheck.provider(AppModule_ProviderCustomCurrencyFactory.create(appModuleParam, applicationProvider, providerGsonProvider));
      // The PricingController has no inputs besides the module.
      this.providerDeliveryControllerProvider = DoubleCheck.provider(AppModule_ProviderDeliveryControllerFactory.create(appModuleParam));
      // Printer connections have no inputs besides the module, but must precede the printer
      // controller.
      this.providerBlConnectionsProvider = DoubleCheck.provider(AppModule_ProviderBlConnectionsFactory.create(appModuleParam));
      // Printer settings repository from Gson and app preferences; the printer controller on the
      // next line reads it.
      this.providerPrinterSettingsRepositoryProvider = DoubleCheck.provider(AppModule_ProviderPrinterSettingsRepositoryFactory.create(appModuleParam, providerGsonProvider, providerAppPreferencesProvider));
      // PrinterController needs connections, settings and analytics, all wired above.
      this.providerPrinterControllerProvider = DoubleCheck.provider(AppModule_ProviderPrinterControllerFactory.create(appModuleParam, providerBlConnectionsProvider, providerPrinterSettingsRepositoryProvider, providesAnalyticsProvider));
      // NotificationController from Gson and the log.
      this.providerNotificationControllerProvider = DoubleCheck.provider(AppModule_ProviderNotificationControllerFactory.create(appModuleParam, providerGsonProvider, providerLogProvider));
      this.providerPrintTextProvider = DoubleCheck.provider(AppModule_ProviderPrintTextFactory.create(appModuleParam, applicationProvider, providerCustomCurrencyProvider));
      // IaController shares the AppApiKey with the PlacesHelper.
      this.providerIaControllerProvider = DoubleCheck.provider(AppModule_ProviderIaControllerFactory.create(appModuleParam, providerPlacesApiKeyProvider, providerFileDataSourcePreferencesProvider, providerGsonProvider));
      // The QR controller reads file preferences, endpoints and AppInfo, all wired above.
      this.providerQrControllerProvider = DoubleCheck.provider(AppModule_ProviderQrControllerFactory.create(appModuleParam, applicationProvider, providerFileDataSourcePreferencesProvider, providerEndpointProvider, providerAppInfoProvider));
      // NotifyRepository from notify preferences, Application and Gson.
      this.providerNotifyRepositoryProvider = DoubleCheck.provider(AppModule_ProviderNotifyRepositoryFactory.create(appModuleParam, providerNotifyPreferencesProvider, applicationProvider, providerGsonProvider));
      // Permission checker from the Application.
      this.providerCheckPermissionsProvider = DoubleCheck.provider(AppModule_ProviderCheckPermissionsFactory.create(appModuleParam, applicationProvider));
      // ObservableMessages, from the module alone.
      this.providerObservableMessagesProvider = DoubleCheck.provider(AppModule_ProviderObservableMessagesFactory.create(appModuleParam));
      // Reviewer from the Application.
      this.providerReviewProvider = DoubleCheck.provider(AppModule_ProviderReviewFactory.create(appModuleParam, applicationProvider));
      // IntentHelper, from the module alone, wired last because nothing else here depends on it.
      this.providerIntentHelperProvider = DoubleCheck.provider(AppModule_ProviderIntentHelperFactory.create(appModuleParam));
    }

    /**
     * Entry point for the application object; sets only its log.
     */
    @Override
    public void inject(DaggerApp daggerApp) {
      injectDaggerApp(daggerApp);
    }

    /**
     * Entry point for InjectInstances, which receives most of the graph.
     */
    @Override
    public void inject(InjectInstances injectInstances) {
      injectInjectInstances(injectInstances);
    }

    /**
     * Entry point for the messaging service.
     */
    @Override
    public void inject(AppFirebaseMessagingService service) {
      injectAppFirebaseMessagingService(service);
    }

    /**
     * Every get*Component call returns a new screen component holding only the parent reference.
     * Nothing is cached, but all memoized services still come from this parent.
     */
    @Override
    public EditMenuComponent getEditMenuComponent() {
      return new EditMenuComponentImpl(appComponentImpl);
    }

    @Override
    public EditCategoryComponent getEditCategoryComponent() {
      return new EditCategoryComponentImpl(appComponentImpl);
    }

    @Override
    public HomeComponent getHomeComponent() {
      return new HomeComponentImpl(appComponentImpl);
    }

    @Override
    public EditItemComponent getEditItemComponent() {
      return new EditItemComponentImpl(appComponentImpl);
    }

    @Override
    public EditLocationComponent getEditLocationComponent() {
      return new EditLocationComponentImpl(appComponentImpl);
    }

    @Override
    public GalleryComponent getGalleryComponent() {
      return new GalleryComponentImpl(appComponentImpl);
    }

    @Override
    public SplashComponent getSplashComponent() {
      return new SplashComponentImpl(appComponentImpl);
    }

    @Override
    public LocalAuthComponent getLocalAuthComponent() {
      return new LocalAuthComponentImpl(appComponentImpl);
    }

    @Override
    public EditBannerComponent getEditBannerComponent() {
      return new EditBannerComponentImpl(appComponentImpl);
    }

    @Override
    public OrdersComponent getOrdersComponent() {
      return new OrdersComponentImpl(appComponentImpl);
    }

    @Override
    public LinksComponent getLinksComponent() {
      return new LinksComponentImpl(appComponentImpl);
    }

    /**
     * Returns the user-settings component under this getter name.
     */
    @Override
    public UserSettingsComponent getCourierComponent() {
      return new UserSettingsComponentImpl(appComponentImpl);
    }

    @Override
    public MemberComponent getAssignMemberComponent() {
      return new MemberComponentImpl(appComponentImpl);
    }

    @Override
    public PlacesComponent getPlacesComponent() {
      return new PlacesComponentImpl(appComponentImpl);
    }

    @Override
    public PurchasesWallComponent getPurchasesComponent() {
      return new PurchasesWallComponentImpl(appComponentImpl);
    }

    /**
     * Returns the POS component under this getter name.
     */
    @Override
    public PosComponent getPostComponent() {
      return new PosComponentImpl(appComponentImpl);
    }

    @Override
    public AdditionsComponent getAdditionsComponent() {
      return new AdditionsComponentImpl(appComponentImpl);
    }

    @Override
    public VariantComponent getVariantComponent() {
      return new VariantComponentImpl(appComponentImpl);
    }

    @Override
    public PayComponent getPaySettingsComponent() {
      return new PayComponentImpl(appComponentImpl);
    }

    @Override
    public ClientInfoComponent getClientInfoComponent() {
      return new ClientInfoComponentImpl(appComponentImpl);
    }

    @Override
    public BoardComponent getBoardComponent() {
      return new BoardComponentImpl(appComponentImpl);
    }

    @Override
    public PrinterComponent getPrinterComponent() {
      return new PrinterComponentImpl(appComponentImpl);
    }

    @Override
    public SelfOrderComponent getSelfOrderComponent() {
      return new SelfOrderComponentImpl(appComponentImpl);
    }

    @Override
    public RoleSettingsComponent getRoleSettingsComponent() {
      return new RoleSettingsComponentImpl(appComponentImpl);
    }

    @Override
    public ReportComponent getReportComponent() {
      return new ReportComponentImpl(appComponentImpl);
    }

    @Override
    public OnlineStoreComponent getOnlineStoreComponent() {
      return new OnlineStoreComponentImpl(appComponentImpl);
    }

    /**
     * The application object receives only the shared LogHelper.
     */
    private DaggerApp injectDaggerApp(DaggerApp instance) {
      DaggerApp_MembersInjector.injectLog(instance, providerLogProvider.get());
      return instance;
    }

    /**
     * Fills InjectInstances with a mix of memoized services and objects built on the spot. The
     * remote container, location and config sources, the order remote source, RtRemoteDataSource
     * and both print use cases are new here, while everything read through a provider field is the
     * graph-wide instance.
     */
    private InjectInstances injectInjectInstances(InjectInstances instance) {
      InjectInstances_MembersInjector.injectServices(instance, provideMenuApiProvider.get());
      InjectInstances_MembersInjector.injectEndpoints(instance, providerEndpointProvider.get());
      InjectInstances_MembersInjector.injectOrderRepository(instance, providerOrdersRepositoryProvider.get());
      InjectInstances_MembersInjector.injectUserRepository(instance, providerAuthDataRepositoryProvider.get());
      InjectInstances_MembersInjector.injectLocationRepository(instance, providerLocationRepositoryProvider.get());
      InjectInstances_MembersInjector.injectContainerRepository(instance, providerPreviewRepositoryProvider.get());
      InjectInstances_MembersInjector.injectMenuRepository(instance, providerMenuDataRepositoryProvider.get());
      InjectInstances_MembersInjector.injectGalleryRepository(instance, providerGalleryRepositoryProvider.get());
      InjectInstances_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      InjectInstances_MembersInjector.injectBillsRepository(instance, providerStoreRepositoryProvider.get());
      InjectInstances_MembersInjector.injectTeamRepository(instance, providerTeamRepositoryProvider.get());
      InjectInstances_MembersInjector.injectPlaceRepository(instance, providerPlaceRepositoryProvider.get());
      InjectInstances_MembersInjector.injectSubscriptionRepository(instance, providerSubscriptionRepositoryProvider.get());
      InjectInstances_MembersInjector.injectAdditionsRepository(instance, providerAdditionsRepositoryProvider.get());
      InjectInstances_MembersInjector.injectLocationProvider(instance, providerPlaceIpProvider.get());
      InjectInstances_MembersInjector.injectConfigRepository(instance, providerConfigRepositoryProvider.get());
      InjectInstances_MembersInjector.injectCredentialsSource(instance, providerLocalCredentialsProvider.get());
      InjectInstances_MembersInjector.injectAppPreferencesDataSource(instance, providerAppPreferencesProvider.get());
      InjectInstances_MembersInjector.injectHelpPreferencesDataSource(instance, providerHelpPreferencesProvider.get());
      // A fresh remote container source from the helper, not the provider that the repositories
      // hold.
      InjectInstances_MembersInjector.injectRemoteContainerDataSource(instance, containerRemoteDataSources());
      InjectInstances_MembersInjector.injectRemoteLocationDataSource(instance, remoteLocationDataSource());
      InjectInstances_MembersInjector.injectRemoteBillDataSource(instance, providerRemoteBillDataSourceProvider.get());
      InjectInstances_MembersInjector.injectRemoteConfigDatasource(instance, remoteConfigDatasource());
      // Constructed directly with new, so this RtRemoteDataSource is a separate object from
      // anything the order repository obtains through its own provider.
      InjectInstances_MembersInjector.injectRtRemoteDataSource(instance, new RtRemoteDataSource());
      InjectInstances_MembersInjector.injectFeaturesDatasource(instance, providesFeaturesProvider.get());
      // A fresh order remote source from the helper, separate from the one the order repository
      // obtains.
      InjectInstances_MembersInjector.injectRemoteOrderRemoteSource(instance, orderRemoteSource());
      InjectInstances_MembersInjector.injectLog(instance, providerLogProvider.get());
      InjectInstances_MembersInjector.injectSyncController(instance, providerSyncControllerProvider.get());
      InjectInstances_MembersInjector.injectPlacesHelper(instance, providerLocationHelperProvider.get());
      InjectInstances_MembersInjector.injectCustomCurrency(instance, providerCustomCurrencyProvider.get());
      InjectInstances_MembersInjector.injectLocalContainer(instance, providerLocalContainerProvider.get());
      InjectInstances_MembersInjector.injectPricingController(instance, providerDeliveryControllerProvider.get());
      InjectInstances_MembersInjector.injectPrinterController(instance, providerPrinterControllerProvider.get());
      InjectInstances_MembersInjector.injectGson(instance, providerGsonProvider.get());
      InjectInstances_MembersInjector.injectNotificationController(instance, providerNotificationControllerProvider.get());
      InjectInstances_MembersInjector.injectPrinterSettingsRepository(instance, providerPrinterSettingsRepositoryProvider.get());
      // InjectInstances gets its own PrinterUseCase, sharing the printer controller and order
      // repository with every other use case.
      InjectInstances_MembersInjector.injectPrintUseCase(instance, printerUseCase());
      InjectInstances_MembersInjector.injectPrinterText(instance, providerPrintTextProvider.get());
      InjectInstances_MembersInjector.injectIaController(instance, providerIaControllerProvider.get());
      // Its own PrintQrUseCase, again sharing the single printer and QR controllers.
      InjectInstances_MembersInjector.injectPrintQrUseCase(instance, printQrUseCase());
      InjectInstances_MembersInjector.injectQrController(instance, providerQrControllerProvider.get());
      InjectInstances_MembersInjector.injectNotifyRepository(instance, providerNotifyRepositoryProvider.get());
      InjectInstances_MembersInjector.injectCheckPermissions(instance, providerCheckPermissionsProvider.get());
      return instance;
    }

    /**
     * The messaging service gets the auth and notify repositories, notification controller and
     * ObservableMessages as shared instances, plus a PrinterUseCase built just for it.
     */
    private AppFirebaseMessagingService injectAppFirebaseMessagingService(
        AppFirebaseMessagingService instance) {
      AppFirebaseMessagingService_MembersInjector.injectAuthAppRepository(instance, providerAuthDataRepositoryProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectNotificationController(instance, providerNotificationControllerProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectObservableMessages(instance, providerObservableMessagesProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectNotifyRepository(instance, providerNotifyRepositoryProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectPrintUseCase(instance, printerUseCase());
      return instance;
    }
  }

  // Serves the user settings screen. Apart from the parent reference it keeps no state, so
  // everything it hands out is either a parent service or a view model made on the spot.
  private static final class UserSettingsComponentImpl implements UserSettingsComponent {
    private final AppComponentImpl appComponentImpl;

    private final UserSettingsComponentImpl userSettingsComponentImpl = this;

    private UserSettingsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Each call builds a new view model. Two injections of the screen therefore get different view
     * models that share the auth, team and notify repositories and the permission checker.
     */
    private UserSettingsViewModel userSettingsViewModel() {
      return new UserSettingsViewModel(appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerTeamRepositoryProvider.get(), appComponentImpl.providerNotifyRepositoryProvider.get(), appComponentImpl.providerCheckPermissionsProvider.get());
    }

    @Override
    public void inject(UserSettingsActivity activity) {
      injectUserSettingsActivity(activity);
    }

    /**
     * The activity gets the permission checker both inside its view model and as a direct member;
     * both are the same memoized object.
     */
    private UserSettingsActivity injectUserSettingsActivity(UserSettingsActivity instance) {
      UserSettingsActivity_MembersInjector.injectViewModel(instance, userSettingsViewModel());
      UserSettingsActivity_MembersInjector.injectCheckPermissions(instance, appComponentImpl.providerCheckPermissionsProvider.get());
      return instance;
    }
  }

  // Serves the two additions screens, building their view models from the shared additions
  // repository.
  private static final class AdditionsComponentImpl implements AdditionsComponent {
    private final AppComponentImpl appComponentImpl;

    private final AdditionsComponentImpl additionsComponentImpl = this;

    private AdditionsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * The edit screen receives SubscriptionInfo while the list screen receives
     * SubscriptionRepository; both are built from the same bills repository.
     */
    private EditAdditionsViewModel editAdditionsViewModel() {
      return new EditAdditionsViewModel(appComponentImpl.providerAdditionsRepositoryProvider.get(), appComponentImpl.providerEditionLimitsRepositoryProvider.get());
    }

    /**
     * A new list view model on each inject, built from the additions, subscription and menu
     * repositories.
     */
    private AdditionsViewModel additionsViewModel() {
      return new AdditionsViewModel(appComponentImpl.providerAdditionsRepositoryProvider.get(), appComponentImpl.providerSubscriptionRepositoryProvider.get(), appComponentImpl.providerMenuDataRepositoryProvider.get());
    }

    @Override
    public void inject(EditAdditionsActivity activity) {
      injectEditAdditionsActivity(activity);
    }

    @Override
    public void inject(AdditionsActivity activity) {
      injectAdditionsActivity(activity);
    }

    /**
     * The edit screen also receives the shared LogHelper.
     */
    private EditAdditionsActivity injectEditAdditionsActivity(EditAdditionsActivity instance) {
      EditAdditionsActivity_MembersInjector.injectViewModel(instance, editAdditionsViewModel());
      EditAdditionsActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      return instance;
    }

    /**
     * The list screen receives only its view model.
     */
    private AdditionsActivity injectAdditionsActivity(AdditionsActivity instance) {
      AdditionsActivity_MembersInjector.injectViewModel(instance, additionsViewModel());
      return instance;
    }
  }

  // Serves the menu editor and the preview screen.
  private static final class EditMenuComponentImpl implements EditMenuComponent {
    private final AppComponentImpl appComponentImpl;

    private final EditMenuComponentImpl editMenuComponentImpl = this;

    private EditMenuComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new help controller for each menu edit view model, all reading the single help preferences
     * source.
     */
    private MenuHelpController menuHelpController() {
      return new MenuHelpController(appComponentImpl.providerHelpPreferencesProvider.get());
    }

    /**
     * Builds the widest view model in this file from twelve inputs. The MenuActionsController is
     * created with new here, so each view model owns its own, while everything else is a shared
     * parent service or a new help controller.
     */
    private MenuEditViewModel menuEditViewModel() {
      return new MenuEditViewModel(appComponentImpl.providerPreviewRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get(), new MenuActionsController(), appComponentImpl.providerConfigRepositoryProvider.get(), appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerSubscriptionRepositoryProvider.get(), menuHelpController(), appComponentImpl.providerMenuDataRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get(), appComponentImpl.providerReviewProvider.get(), appComponentImpl.providerIaControllerProvider.get(), appComponentImpl.providerGalleryRepositoryProvider.get());
    }

    /**
     * Preview view model from the container and menu repositories only.
     */
    private PreviewViewModel previewViewModel() {
      return new PreviewViewModel(appComponentImpl.providerPreviewRepositoryProvider.get(), appComponentImpl.providerMenuDataRepositoryProvider.get());
    }

    @Override
    public void inject(EditMenuActivity activity) {
      injectEditMenuActivity(activity);
    }

    @Override
    public void inject(PreviewActivity activity) {
      injectPreviewActivity(activity);
    }

    /**
     * The activity gets analytics both through the view model and directly; both refer to the one
     * TrackerEvents instance.
     */
    private EditMenuActivity injectEditMenuActivity(EditMenuActivity instance) {
      EditMenuActivity_MembersInjector.injectViewModel(instance, menuEditViewModel());
      EditMenuActivity_MembersInjector.injectEndpoints(instance, appComponentImpl.providerEndpointProvider.get());
      EditMenuActivity_MembersInjector.injectCustomCurrency(instance, appComponentImpl.providerCustomCurrencyProvider.get());
      EditMenuActivity_MembersInjector.injectTrackerEvents(instance, appComponentImpl.providesAnalyticsProvider.get());
      return instance;
    }

    /**
     * The preview screen receives only its view model.
     */
    private PreviewActivity injectPreviewActivity(PreviewActivity instance) {
      PreviewActivity_MembersInjector.injectViewModel(instance, previewViewModel());
      return instance;
    }
  }

  // Serves the member selection screen.
  private static final class MemberComponentImpl implements MemberComponent {
    private final AppComponentImpl appComponentImpl;

    private final MemberComponentImpl memberComponentImpl = this;

    private MemberComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model from the auth, location, order and team repositories.
     */
    private SelectMemberViewModel selectMemberViewModel() {
      return new SelectMemberViewModel(appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerOrdersRepositoryProvider.get(), appComponentImpl.providerTeamRepositoryProvider.get());
    }

    @Override
    public void inject(SelectMemberActivity activity) {
      injectSelectMemberActivity(activity);
    }

    /**
     * Sets the shared log, then the new view model.
     */
    private SelectMemberActivity injectSelectMemberActivity(SelectMemberActivity instance) {
      SelectMemberActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      SelectMemberActivity_MembersInjector.injectViewModel(instance, selectMemberViewModel());
      return instance;
    }
  }

  // Serves the purchases screen.
  private static final class PurchasesWallComponentImpl implements PurchasesWallComponent {
    private final AppComponentImpl appComponentImpl;

    private final PurchasesWallComponentImpl purchasesWallComponentImpl = this;

    private PurchasesWallComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model over the bills repository, config, analytics and auth data.
     */
    private PurchasesWallViewModel purchasesWallViewModel() {
      return new PurchasesWallViewModel(appComponentImpl.providerStoreRepositoryProvider.get(), appComponentImpl.providerConfigRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get(), appComponentImpl.providerAuthDataRepositoryProvider.get());
    }

    @Override
    public void inject(PurchasesWallActivity activity) {
      injectPurchasesWallActivity(activity);
    }

    /**
     * The activity also receives analytics and the currency formatter directly, the same objects
     * the view model and other screens use.
     */
    private PurchasesWallActivity injectPurchasesWallActivity(PurchasesWallActivity instance) {
      PurchasesWallActivity_MembersInjector.injectViewModel(instance, purchasesWallViewModel());
      PurchasesWallActivity_MembersInjector.injectTrackerEvents(instance, appComponentImpl.providesAnalyticsProvider.get());
      PurchasesWallActivity_MembersInjector.injectCustomCurrency(instance, appComponentImpl.providerCustomCurrencyProvider.get());
      return instance;
    }
  }

  // Serves the category editor.
  private static final class EditCategoryComponentImpl implements EditCategoryComponent {
    private final AppComponentImpl appComponentImpl;

    private final EditCategoryComponentImpl editCategoryComponentImpl = this;

    private EditCategoryComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model from the menu repository and analytics.
     */
    private EditCategoryModelView editCategoryModelView() {
      return new EditCategoryModelView(appComponentImpl.providerMenuDataRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    @Override
    public void inject(EditCategoryActivity activity) {
      injectEditCategoryActivity(activity);
    }

    /**
     * Sets the view model and the shared log.
     */
    private EditCategoryActivity injectEditCategoryActivity(EditCategoryActivity instance) {
      EditCategoryActivity_MembersInjector.injectViewModel(instance, editCategoryModelView());
      EditCategoryActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      return instance;
    }
  }

  // Serves the home screen and its two fragments.
  private static final class HomeComponentImpl implements HomeComponent {
    private final AppComponentImpl appComponentImpl;

    private final HomeComponentImpl homeComponentImpl = this;

    private HomeComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new home view model from the auth, location, container and config repositories.
     */
    private HomeViewModel homeViewModel() {
      return new HomeViewModel(appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerPreviewRepositoryProvider.get(), appComponentImpl.providerConfigRepositoryProvider.get());
    }

    /**
     * A new info view model from the bills repository and config.
     */
    private InfoViewModel infoViewModel() {
      return new InfoViewModel(appComponentImpl.providerStoreRepositoryProvider.get(), appComponentImpl.providerConfigRepositoryProvider.get());
    }

    /**
     * A new help controller each time a contents view model is built.
     */
    private ActionHelpController actionHelpController() {
      return new ActionHelpController(appComponentImpl.providerHelpPreferencesProvider.get());
    }

    /**
     * A new contents view model, carrying its own help controller.
     */
    private ContentsViewModel contentsViewModel() {
      return new ContentsViewModel(appComponentImpl.providerPreviewRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get(), actionHelpController(), appComponentImpl.providerSubscriptionRepositoryProvider.get());
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    @Override
    public void inject(InfoFragment fragment) {
      injectInfoFragment(fragment);
    }

    @Override
    public void inject(ContentsFragment fragment) {
      injectContentsFragment(fragment);
    }

    /**
     * The activity receives three view models, each built fresh on this call, plus endpoints and
     * analytics.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectEndpoints(instance, appComponentImpl.providerEndpointProvider.get());
      HomeActivity_MembersInjector.injectHomeViewModel(instance, homeViewModel());
      HomeActivity_MembersInjector.injectInfoViewModel(instance, infoViewModel());
      HomeActivity_MembersInjector.injectContainerViewModel(instance, contentsViewModel());
      HomeActivity_MembersInjector.injectTracker(instance, appComponentImpl.providesAnalyticsProvider.get());
      return instance;
    }

    /**
     * The info fragment receives only analytics from this component; no view model is set on it
     * here.
     */
    private InfoFragment injectInfoFragment(InfoFragment instance) {
      InfoFragment_MembersInjector.injectTrackerEvents(instance, appComponentImpl.providesAnalyticsProvider.get());
      return instance;
    }

    /**
     * The contents fragment receives only the endpoints.
     */
    private ContentsFragment injectContentsFragment(ContentsFragment instance) {
      ContentsFragment_MembersInjector.injectEndpoints(instance, appComponentImpl.providerEndpointProvider.get());
      return instance;
    }
  }

  // Serves the links screen and its two fragments.
  private static final class LinksComponentImpl implements LinksComponent {
    private final AppComponentImpl appComponentImpl;

    private final LinksComponentImpl linksComponentImpl = this;

    private LinksComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model from the location repository, QR controller, container repository and
     * SubscriptionInfo.
     */
    private LinksViewModel linksViewModel() {
      return new LinksViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerQrControllerProvider.get(), appComponentImpl.providerPreviewRepositoryProvider.get(), appComponentImpl.providerEditionLimitsRepositoryProvider.get());
    }

    @Override
    public void inject(LinksActivity activity) {
      injectLinksActivity(activity);
    }

    /**
     * Sets no member of the delivery link fragment.
     */
    @Override
    public void inject(LinkDeliveryFragment linkDeliveryFragment) {
    }

    /**
     * Sets no member of the table link fragment.
     */
    @Override
    public void inject(LinkTableFragment linkTableFragment) {
    }

    /**
     * Only the activity gets a view model from this component.
     */
    private LinksActivity injectLinksActivity(LinksActivity instance) {
      LinksActivity_MembersInjector.injectViewModel(instance, linksViewModel());
      return instance;
    }
  }

  // Serves the item editor.
  private static final class EditItemComponentImpl implements EditItemComponent {
    private final AppComponentImpl appComponentImpl;

    private final EditItemComponentImpl editItemComponentImpl = this;

    private EditItemComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model from the menu, subscription and additions repositories and analytics.
     */
    private EditItemModelView editItemModelView() {
      return new EditItemModelView(appComponentImpl.providerMenuDataRepositoryProvider.get(), appComponentImpl.providerSubscriptionRepositoryProvider.get(), appComponentImpl.providerAdditionsRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    @Override
    public void inject(EditItemActivity activity) {
      injectEditItemActivity(activity);
    }

    /**
     * Sets the view model and the shared log.
     */
    private EditItemActivity injectEditItemActivity(EditItemActivity instance) {
      EditItemActivity_MembersInjector.injectViewModel(instance, editItemModelView());
      EditItemActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      return instance;
    }
  }

  // Serves six location and team screens, each with its own view model factory method.
  private static final class EditLocationComponentImpl implements EditLocationComponent {
    private final AppComponentImpl appComponentImpl;

    private final EditLocationComponentImpl editLocationComponentImpl = this;

    private EditLocationComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new settings view model from the location, auth, team and config repositories.
     */
    private SettingsLocationViewModel settingsLocationViewModel() {
      return new SettingsLocationViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerTeamRepositoryProvider.get(), appComponentImpl.providerConfigRepositoryProvider.get());
    }

    /**
     * Same repositories as the settings view model, plus analytics.
     */
    private DeliveryFeesViewModel deliveryFeesViewModel() {
      return new DeliveryFeesViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerTeamRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get(), appComponentImpl.providerConfigRepositoryProvider.get());
    }

    /**
     * A new team members view model from the location and team repositories and analytics.
     */
    private TeamMembersViewModel teamMembersViewModel() {
      return new TeamMembersViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerTeamRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    /**
     * A new invite view model from the team, location and config repositories and analytics.
     */
    private InviteMemberViewModel inviteMemberViewModel() {
      return new InviteMemberViewModel(appComponentImpl.providerTeamRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get(), appComponentImpl.providerConfigRepositoryProvider.get());
    }

    /**
     * A new invite view model for the web flow, built from the team, auth, location and config
     * repositories and analytics.
     */
    private InviteWhatsAppViewModel inviteWhatsAppViewModel() {
      return new InviteWhatsAppViewModel(appComponentImpl.providerTeamRepositoryProvider.get(), appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get(), appComponentImpl.providerConfigRepositoryProvider.get());
    }

    /**
     * A new location view model that also takes the LocationProvider.
     */
    private LocationViewModel locationViewModel() {
      return new LocationViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerPlaceIpProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    @Override
    public void inject(SettingsLocationActivity activity) {
      injectSettingsLocationActivity(activity);
    }

    @Override
    public void inject(DeliveryFeesSettingsActivity activity) {
      injectDeliveryFeesSettingsActivity(activity);
    }

    @Override
    public void inject(TeamMembersActivity activity) {
      injectTeamMembersActivity(activity);
    }

    @Override
    public void inject(InviteMemberActivity activity) {
      injectInviteMemberActivity(activity);
    }

    @Override
    public void inject(InviteWhatsappWebActivity activity) {
      injectInviteWhatsappWebActivity(activity);
    }

    @Override
    public void inject(LocationActivity locationActivity) {
      injectLocationActivity(locationActivity);
    }

    /**
     * Sets the view model and the shared log.
     */
    private SettingsLocationActivity injectSettingsLocationActivity(SettingsLocationActivity instance) {
      SettingsLocationActivity_MembersInjector.injectViewModel(instance, settingsLocationViewModel());
      SettingsLocationActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      return instance;
    }

    /**
     * Sets the log first, then a new fees view model.
     */
    private DeliveryFeesSettingsActivity injectDeliveryFeesSettingsActivity(
        DeliveryFeesSettingsActivity instance) {
      DeliveryFeesSettingsActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      DeliveryFeesSettingsActivity_MembersInjector.injectViewModel(instance, deliveryFeesViewModel());
      return instance;
    }

    /**
     * Adds analytics as a direct member alongside the view model and log.
     */
    private TeamMembersActivity injectTeamMembersActivity(TeamMembersActivity instance) {
      TeamMembersActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      TeamMembersActivity_MembersInjector.injectViewModel(instance, teamMembersViewModel());
      TeamMembersActivity_MembersInjector.injectTrackerEvents(instance, appComponentImpl.providesAnalyticsProvider.get());
      return instance;
    }

    /**
     * The invite screen receives only its view model.
     */
    private InviteMemberActivity injectInviteMemberActivity(InviteMemberActivity instance) {
      InviteMemberActivity_MembersInjector.injectViewModel(instance, inviteMemberViewModel());
      return instance;
    }

    /**
     * The web invite screen receives only its view model.
     */
    private InviteWhatsappWebActivity injectInviteWhatsappWebActivity(
        InviteWhatsappWebActivity instance) {
      InviteWhatsappWebActivity_MembersInjector.injectViewModel(instance, inviteWhatsAppViewModel());
      return instance;
    }

    /**
     * The location screen also receives the shared endpoints.
     */
    private LocationActivity injectLocationActivity(LocationActivity instance) {
      LocationActivity_MembersInjector.injectViewModel(instance, locationViewModel());
      LocationActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      LocationActivity_MembersInjector.injectEndpoints(instance, appComponentImpl.providerEndpointProvider.get());
      return instance;
    }
  }

  // Serves the gallery screen.
  private static final class GalleryComponentImpl implements GalleryComponent {
    private final AppComponentImpl appComponentImpl;

    private final GalleryComponentImpl galleryComponentImpl = this;

    private GalleryComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new help controller for each gallery view model.
     */
    private GalleryActionHelpController galleryActionHelpController() {
      return new GalleryActionHelpController(appComponentImpl.providerHelpPreferencesProvider.get());
    }

    /**
     * A new gallery view model from the gallery, auth, container and subscription repositories
     * plus its own help controller.
     */
    private GalleryViewModel galleryViewModel() {
      return new GalleryViewModel(appComponentImpl.providerGalleryRepositoryProvider.get(), appComponentImpl.providerAuthDataRepositoryProvider.get(), galleryActionHelpController(), appComponentImpl.providerPreviewRepositoryProvider.get(), appComponentImpl.providerSubscriptionRepositoryProvider.get());
    }

    @Override
    public void inject(GalleryActivity activity) {
      injectGalleryActivity(activity);
    }

    /**
     * The gallery screen receives only its view model.
     */
    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
      GalleryActivity_MembersInjector.injectViewModel(instance, galleryViewModel());
      return instance;
    }
  }

  // Serves the splash, welcome and role selection screens.
  private static final class SplashComponentImpl implements SplashComponent {
    private final AppComponentImpl appComponentImpl;

    private final SplashComponentImpl splashComponentImpl = this;

    private SplashComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new splash view model from eight shared services, including the LocationProvider and the
     * IntentHelper.
     */
    private SplashViewModel splashViewModel() {
      return new SplashViewModel(appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerPreviewRepositoryProvider.get(), appComponentImpl.providerAppPreferencesProvider.get(), appComponentImpl.providerConfigRepositoryProvider.get(), appComponentImpl.providerPlaceIpProvider.get(), appComponentImpl.providerTeamRepositoryProvider.get(), appComponentImpl.providerIntentHelperProvider.get());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity(welcomeActivity);
    }

    /**
     * Sets no member of the role selection screen.
     */
    @Override
    public void inject(SelectRoleActivity selectRoleActivity) {
    }

    /**
     * Sets the view model and the shared log.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectViewModel(instance, splashViewModel());
      SplashActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      return instance;
    }

    /**
     * The welcome screen gets no view model, only app preferences and endpoints.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectAppPreferencesDataSource(instance, appComponentImpl.providerAppPreferencesProvider.get());
      WelcomeActivity_MembersInjector.injectEndpoints(instance, appComponentImpl.providerEndpointProvider.get());
      return instance;
    }
  }

  // Serves both sign-in screens.
  private static final class LocalAuthComponentImpl implements LocalAuthComponent {
    private final AppComponentImpl appComponentImpl;

    private final LocalAuthComponentImpl localAuthComponentImpl = this;

    private LocalAuthComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model holding the auth repository, the shared SyncController and analytics.
     */
    private AuthLocalModelView authLocalModelView() {
      return new AuthLocalModelView(appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerSyncControllerProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    /**
     * Same inputs as the local sign-in view model, plus app preferences.
     */
    private AuthProviderViewModel authProviderViewModel() {
      return new AuthProviderViewModel(appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerSyncControllerProvider.get(), appComponentImpl.providesAnalyticsProvider.get(), appComponentImpl.providerAppPreferencesProvider.get());
    }

    @Override
    public void inject(AuthLocalActivity activity) {
      injectAuthLocalActivity(activity);
    }

    @Override
    public void inject(AuthProviderActivity activity) {
      injectAuthProviderActivity(activity);
    }

    /**
     * Sets permissions, the view model and the log.
     */
    private AuthLocalActivity injectAuthLocalActivity(AuthLocalActivity instance) {
      AuthLocalActivity_MembersInjector.injectCheckPermissions(instance, appComponentImpl.providerCheckPermissionsProvider.get());
      AuthLocalActivity_MembersInjector.injectViewModel(instance, authLocalModelView());
      AuthLocalActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      return instance;
    }

    /**
     * Sets the same three members in a different order.
     */
    private AuthProviderActivity injectAuthProviderActivity(AuthProviderActivity instance) {
      AuthProviderActivity_MembersInjector.injectViewModel(instance, authProviderViewModel());
      AuthProviderActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      AuthProviderActivity_MembersInjector.injectCheckPermissions(instance, appComponentImpl.providerCheckPermissionsProvider.get());
      return instance;
    }
  }

  // Serves the banner editor.
  private static final class EditBannerComponentImpl implements EditBannerComponent {
    private final AppComponentImpl appComponentImpl;

    private final EditBannerComponentImpl editBannerComponentImpl = this;

    private EditBannerComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new help-actions object for each banner view model.
     */
    private BannerHelpActions bannerHelpActions() {
      return new BannerHelpActions(appComponentImpl.providerHelpPreferencesProvider.get());
    }

    /**
     * A new view model. The BannerActionController is created with new, so each banner view model
     * owns one.
     */
    private EditBannerViewModel editBannerViewModel() {
      return new EditBannerViewModel(appComponentImpl.providerPreviewRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get(), bannerHelpActions(), new BannerActionController(), appComponentImpl.providerConfigRepositoryProvider.get(), appComponentImpl.providerSubscriptionRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get(), appComponentImpl.providerAuthDataRepositoryProvider.get());
    }

    @Override
    public void inject(EditBannerActivity activity) {
      injectEditBannerActivity(activity);
    }

    /**
     * The activity also receives endpoints and the log.
     */
    private EditBannerActivity injectEditBannerActivity(EditBannerActivity instance) {
      EditBannerActivity_MembersInjector.injectViewModel(instance, editBannerViewModel());
      EditBannerActivity_MembersInjector.injectEndpoints(instance, appComponentImpl.providerEndpointProvider.get());
      EditBannerActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      return instance;
    }
  }

  // Serves the five order screens.
  private static final class OrdersComponentImpl implements OrdersComponent {
    private final AppComponentImpl appComponentImpl;

    private final OrdersComponentImpl ordersComponentImpl = this;

    private OrdersComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new order view model, with its own PrinterUseCase from the parent helper among eight
     * inputs.
     */
    private OrderViewModel orderViewModel() {
      return new OrderViewModel(appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerOrdersRepositoryProvider.get(), appComponentImpl.printerUseCase(), appComponentImpl.providesAnalyticsProvider.get(), appComponentImpl.providerTeamRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerAppPreferencesProvider.get(), appComponentImpl.providerStoreRepositoryProvider.get());
    }

    /**
     * A new list view model from the auth, order and team repositories.
     */
    private OrdersListViewModel ordersListViewModel() {
      return new OrdersListViewModel(appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerOrdersRepositoryProvider.get(), appComponentImpl.providerTeamRepositoryProvider.get());
    }

    /**
     * A new edit view model, with its own PrinterUseCase and the shared PricingController.
     */
    private EditOrderViewModel editOrderViewModel() {
      return new EditOrderViewModel(appComponentImpl.providerOrdersRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerDeliveryControllerProvider.get(), appComponentImpl.providesAnalyticsProvider.get(), appComponentImpl.providerAppPreferencesProvider.get(), appComponentImpl.printerUseCase());
    }

    /**
     * The task view model needs only app preferences.
     */
    private OrderTaskViewModel orderTaskViewModel() {
      return new OrderTaskViewModel(appComponentImpl.providerAppPreferencesProvider.get());
    }

    /**
     * A new view model from the order repository and analytics.
     */
    private CleanOrdersViewModel cleanOrdersViewModel() {
      return new CleanOrdersViewModel(appComponentImpl.providerOrdersRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    @Override
    public void inject(OrderActivity activity) {
      injectOrderActivity(activity);
    }

    @Override
    public void inject(OrderListActivity orderListActivity) {
      injectOrderListActivity(orderListActivity);
    }

    @Override
    public void inject(EditOrderActivity editOrderActivity) {
      injectEditOrderActivity(editOrderActivity);
    }

    @Override
    public void inject(OrderTaskActivity orderTaskActivity) {
      injectOrderTaskActivity(orderTaskActivity);
    }

    @Override
    public void inject(CleanOrdersActivity cleanOrdersActivity) {
      injectCleanOrdersActivity(cleanOrdersActivity);
    }

    /**
     * The order screen also receives the currency formatter directly.
     */
    private OrderActivity injectOrderActivity(OrderActivity instance) {
      OrderActivity_MembersInjector.injectViewModel(instance, orderViewModel());
      OrderActivity_MembersInjector.injectCustomCurrency(instance, appComponentImpl.providerCustomCurrencyProvider.get());
      return instance;
    }

    private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
      OrderListActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      OrderListActivity_MembersInjector.injectViewModel(instance, ordersListViewModel());
      return instance;
    }

    /**
     * The edit screen also receives analytics, Gson and the currency formatter as shared
     * instances.
     */
    private EditOrderActivity injectEditOrderActivity(EditOrderActivity instance) {
      EditOrderActivity_MembersInjector.injectViewModel(instance, editOrderViewModel());
      EditOrderActivity_MembersInjector.injectTrackerEvents(instance, appComponentImpl.providesAnalyticsProvider.get());
      EditOrderActivity_MembersInjector.injectGson(instance, appComponentImpl.providerGsonProvider.get());
      EditOrderActivity_MembersInjector.injectCustomCurrency(instance, appComponentImpl.providerCustomCurrencyProvider.get());
      return instance;
    }

    /**
     * The task screen receives only its view model.
     */
    private OrderTaskActivity injectOrderTaskActivity(OrderTaskActivity instance) {
      OrderTaskActivity_MembersInjector.injectViewModel(instance, orderTaskViewModel());
      return instance;
    }

    /**
     * Sets the log, then the view model.
     */
    private CleanOrdersActivity injectCleanOrdersActivity(CleanOrdersActivity instance) {
      CleanOrdersActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      CleanOrdersActivity_MembersInjector.injectViewModel(instance, cleanOrdersViewModel());
      return instance;
    }
  }

  // Serves the payment settings and instructions screens.
  private static final class PayComponentImpl implements PayComponent {
    private final AppComponentImpl appComponentImpl;

    private final PayComponentImpl payComponentImpl = this;

    private PayComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model from the location and config repositories and analytics.
     */
    private PaySettingsViewModel paySettingsViewModel() {
      return new PaySettingsViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerConfigRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    /**
     * The instructions view model takes only analytics.
     */
    private PayInstructionsViewModel payInstructionsViewModel() {
      return new PayInstructionsViewModel(appComponentImpl.providesAnalyticsProvider.get());
    }

    @Override
    public void inject(PaySettingsActivity activity) {
      injectPaySettingsActivity(activity);
    }

    @Override
    public void inject(PayInstructionsActivity activity) {
      injectPayInstructionsActivity(activity);
    }

    /**
     * Sets the log, then the view model.
     */
    private PaySettingsActivity injectPaySettingsActivity(PaySettingsActivity instance) {
      PaySettingsActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      PaySettingsActivity_MembersInjector.injectViewModel(instance, paySettingsViewModel());
      return instance;
    }

    /**
     * Sets the log, then the view model.
     */
    private PayInstructionsActivity injectPayInstructionsActivity(PayInstructionsActivity instance) {
      PayInstructionsActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      PayInstructionsActivity_MembersInjector.injectViewModel(instance, payInstructionsViewModel());
      return instance;
    }
  }

  // Serves the places list, place editor and address search screens.
  private static final class PlacesComponentImpl implements PlacesComponent {
    private final AppComponentImpl appComponentImpl;

    private final PlacesComponentImpl placesComponentImpl = this;

    private PlacesComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model from the place and location repositories.
     */
    private PlacesViewModel placesViewModel() {
      return new PlacesViewModel(appComponentImpl.providerPlaceRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get());
    }

    /**
     * A new view model from the place repository, PlacesHelper and LocationProvider.
     */
    private EditPlaceViewModel editPlaceViewModel() {
      return new EditPlaceViewModel(appComponentImpl.providerPlaceRepositoryProvider.get(), appComponentImpl.providerLocationHelperProvider.get(), appComponentImpl.providerPlaceIpProvider.get());
    }

    /**
     * A new view model from the location repository, LocationProvider, analytics and PlacesHelper.
     */
    private SearchAddressViewModel searchAddressViewModel() {
      return new SearchAddressViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerPlaceIpProvider.get(), appComponentImpl.providesAnalyticsProvider.get(), appComponentImpl.providerLocationHelperProvider.get());
    }

    @Override
    public void inject(PlacesActivity placesActivity) {
      injectPlacesActivity(placesActivity);
    }

    @Override
    public void inject(EditPlaceActivity editPlaceActivity) {
      injectEditPlaceActivity(editPlaceActivity);
    }

    @Override
    public void inject(SearchAddressActivity searchAddressActivity) {
      injectSearchAddressActivity(searchAddressActivity);
    }

    /**
     * The list screen receives only its view model.
     */
    private PlacesActivity injectPlacesActivity(PlacesActivity instance) {
      PlacesActivity_MembersInjector.injectViewModel(instance, placesViewModel());
      return instance;
    }

    /**
     * The editor receives only its view model.
     */
    private EditPlaceActivity injectEditPlaceActivity(EditPlaceActivity instance) {
      EditPlaceActivity_MembersInjector.injectViewModel(instance, editPlaceViewModel());
      return instance;
    }

    /**
     * The search screen also gets the log and the help preferences source directly.
     */
    private SearchAddressActivity injectSearchAddressActivity(SearchAddressActivity instance) {
      SearchAddressActivity_MembersInjector.injectViewModel(instance, searchAddressViewModel());
      SearchAddressActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      SearchAddressActivity_MembersInjector.injectHelpPreferences(instance, appComponentImpl.providerHelpPreferencesProvider.get());
      return instance;
    }
  }

  // Serves the variant screen.
  private static final class VariantComponentImpl implements VariantComponent {
    private final AppComponentImpl appComponentImpl;

    private final VariantComponentImpl variantComponentImpl = this;

    private VariantComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model from the additions and menu repositories.
     */
    private VariantViewModel variantViewModel() {
      return new VariantViewModel(appComponentImpl.providerAdditionsRepositoryProvider.get(), appComponentImpl.providerMenuDataRepositoryProvider.get());
    }

    @Override
    public void inject(VariantActivity variantActivity) {
      injectVariantActivity(variantActivity);
    }

    /**
     * The variant screen receives only its view model.
     */
    private VariantActivity injectVariantActivity(VariantActivity instance) {
      VariantActivity_MembersInjector.injectViewModel(instance, variantViewModel());
      return instance;
    }
  }

  // Serves the POS screen.
  private static final class PosComponentImpl implements PosComponent {
    private final AppComponentImpl appComponentImpl;

    private final PosComponentImpl posComponentImpl = this;

    private PosComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model from the location, container and subscription repositories and the shared
     * Gson.
     */
    private PosViewModel posViewModel() {
      return new PosViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerPreviewRepositoryProvider.get(), appComponentImpl.providerSubscriptionRepositoryProvider.get(), appComponentImpl.providerGsonProvider.get());
    }

    @Override
    public void inject(PosActivity activity) {
      injectPosActivity(activity);
    }

    /**
     * The activity also gets the currency formatter and the same PricingController that the
     * edit-order view model uses.
     */
    private PosActivity injectPosActivity(PosActivity instance) {
      PosActivity_MembersInjector.injectViewModel(instance, posViewModel());
      PosActivity_MembersInjector.injectCustomCurrency(instance, appComponentImpl.providerCustomCurrencyProvider.get());
      PosActivity_MembersInjector.injectPricingController(instance, appComponentImpl.providerDeliveryControllerProvider.get());
      return instance;
    }
  }

  // Serves the client info screen.
  private static final class ClientInfoComponentImpl implements ClientInfoComponent {
    private final AppComponentImpl appComponentImpl;

    private final ClientInfoComponentImpl clientInfoComponentImpl = this;

    private ClientInfoComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model from the location repository and analytics.
     */
    private ClientSettingsViewModel clientSettingsViewModel() {
      return new ClientSettingsViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    @Override
    public void inject(ClientInfoActivity activity) {
      injectClientInfoActivity(activity);
    }

    /**
     * Sets the log, then the view model.
     */
    private ClientInfoActivity injectClientInfoActivity(ClientInfoActivity instance) {
      ClientInfoActivity_MembersInjector.injectLogApp(instance, appComponentImpl.providerLogProvider.get());
      ClientInfoActivity_MembersInjector.injectViewModel(instance, clientSettingsViewModel());
      return instance;
    }
  }

  // Serves the board screen.
  private static final class BoardComponentImpl implements BoardComponent {
    private final AppComponentImpl appComponentImpl;

    private final BoardComponentImpl boardComponentImpl = this;

    private BoardComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model from the auth, location, order and team repositories plus AppInfo.
     */
    private BoardViewModel boardViewModel() {
      return new BoardViewModel(appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerOrdersRepositoryProvider.get(), appComponentImpl.providerTeamRepositoryProvider.get(), appComponentImpl.providerAppInfoProvider.get());
    }

    @Override
    public void inject(BoardActivity activity) {
      injectBoardActivity(activity);
    }

    /**
     * The board screen receives only its view model.
     */
    private BoardActivity injectBoardActivity(BoardActivity instance) {
      BoardActivity_MembersInjector.injectViewModel(instance, boardViewModel());
      return instance;
    }
  }

  // Serves the printer settings screen.
  private static final class PrinterComponentImpl implements PrinterComponent {
    private final AppComponentImpl appComponentImpl;

    private final PrinterComponentImpl printerComponentImpl = this;

    private PrinterComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * The view model gets the same PrinterController that every printer and QR print use case in
     * this file receives.
     */
    private PrinterSettingsViewModel printerSettingsViewModel() {
      return new PrinterSettingsViewModel(appComponentImpl.providerPrinterControllerProvider.get());
    }

    @Override
    public void inject(PrinterSettingsActivity activity) {
      injectPrinterSettingsActivity(activity);
    }

    /**
     * The printer settings screen receives only its view model.
     */
    private PrinterSettingsActivity injectPrinterSettingsActivity(PrinterSettingsActivity instance) {
      PrinterSettingsActivity_MembersInjector.injectViewModel(instance, printerSettingsViewModel());
      return instance;
    }
  }

  // Serves the self-order screen.
  private static final class SelfOrderComponentImpl implements SelfOrderComponent {
    private final AppComponentImpl appComponentImpl;

    private final SelfOrderComponentImpl selfOrderComponentImpl = this;

    private SelfOrderComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new use case for each view model, built from the location repository, endpoints and
     * analytics.
     */
    private SelforderUseCase selforderUseCase() {
      return new SelforderUseCase(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerEndpointProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    /**
     * A new view model holding its own print QR use case and self-order use case together with
     * shared services.
     */
    private SelfOrderViewModel selfOrderViewModel() {
      return new SelfOrderViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerQrControllerProvider.get(), appComponentImpl.printQrUseCase(), appComponentImpl.providerCheckPermissionsProvider.get(), appComponentImpl.providerNotifyRepositoryProvider.get(), selforderUseCase(), appComponentImpl.providesAnalyticsProvider.get());
    }

    @Override
    public void inject(SelfOrderActivity activity) {
      injectSelfOrderActivity(activity);
    }

    /**
     * The activity gets the permission checker directly as well as through the view model; both
     * are the same instance.
     */
    private SelfOrderActivity injectSelfOrderActivity(SelfOrderActivity instance) {
      SelfOrderActivity_MembersInjector.injectViewModel(instance, selfOrderViewModel());
      SelfOrderActivity_MembersInjector.injectCheckPermissions(instance, appComponentImpl.providerCheckPermissionsProvider.get());
      return instance;
    }
  }

  // Serves the role settings screen.
  private static final class RoleSettingsComponentImpl implements RoleSettingsComponent {
    private final AppComponentImpl appComponentImpl;

    private final RoleSettingsComponentImpl roleSettingsComponentImpl = this;

    private RoleSettingsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Built from the same four services as the user settings view model, but as a separate view
     * model class.
     */
    private RoleSettingsViewModel roleSettingsViewModel() {
      return new RoleSettingsViewModel(appComponentImpl.providerAuthDataRepositoryProvider.get(), appComponentImpl.providerTeamRepositoryProvider.get(), appComponentImpl.providerNotifyRepositoryProvider.get(), appComponentImpl.providerCheckPermissionsProvider.get());
    }

    @Override
    public void inject(RoleSettingsActivity activity) {
      injectRoleSettingsActivity(activity);
    }

    /**
     * Sets the view model and the shared permission checker.
     */
    private RoleSettingsActivity injectRoleSettingsActivity(RoleSettingsActivity instance) {
      RoleSettingsActivity_MembersInjector.injectViewModel(instance, roleSettingsViewModel());
      RoleSettingsActivity_MembersInjector.injectCheckPermissions(instance, appComponentImpl.providerCheckPermissionsProvider.get());
      return instance;
    }
  }

  // Serves the report screen.
  private static final class ReportComponentImpl implements ReportComponent {
    private final AppComponentImpl appComponentImpl;

    private final ReportComponentImpl reportComponentImpl = this;

    private ReportComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new view model from the location repository and analytics.
     */
    private ReportViewModel reportViewModel() {
      return new ReportViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    @Override
    public void inject(ReportActivity activity) {
      injectReportActivity(activity);
    }

    /**
     * The report screen also receives the shared currency formatter.
     */
    private ReportActivity injectReportActivity(ReportActivity instance) {
      ReportActivity_MembersInjector.injectViewModel(instance, reportViewModel());
      ReportActivity_MembersInjector.injectCurrency(instance, appComponentImpl.providerCustomCurrencyProvider.get());
      return instance;
    }
  }

  // Serves the online store screen.
  private static final class OnlineStoreComponentImpl implements OnlineStoreComponent {
    private final AppComponentImpl appComponentImpl;

    private final OnlineStoreComponentImpl onlineStoreComponentImpl = this;

    private OnlineStoreComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new use case for each view model, built from the location repository, endpoints and
     * analytics.
     */
    private OnlineUseCase onlineUseCase() {
      return new OnlineUseCase(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerEndpointProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    /**
     * A new view model that gets endpoints and analytics both directly and inside its use case,
     * all from the same shared instances.
     */
    private OnlineStoreViewModel onlineStoreViewModel() {
      return new OnlineStoreViewModel(appComponentImpl.providerLocationRepositoryProvider.get(), appComponentImpl.providerSubscriptionRepositoryProvider.get(), appComponentImpl.providerPlaceIpProvider.get(), onlineUseCase(), appComponentImpl.providerEndpointProvider.get(), appComponentImpl.providesAnalyticsProvider.get());
    }

    @Override
    public void inject(OnlineStoreActivity activity) {
      injectOnlineStoreActivity(activity);
    }

    /**
     * The online store screen receives only its view model.
     */
    private OnlineStoreActivity injectOnlineStoreActivity(OnlineStoreActivity instance) {
      OnlineStoreActivity_MembersInjector.injectViewModel(instance, onlineStoreViewModel());
      return instance;
    }
  }
}
