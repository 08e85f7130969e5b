/*
 * Builds the app's object graph for Dagger: each provider method turns platform services, Android
 * resources and data sources into one scoped instance of a repository, controller or helper.
 * Several methods expose the same object under more than one type, so BillsRepository also serves
 * as SubscriptionInfo and SubscriptionRepository. A flag computed from the package name decides
 * whether the feature, purchase, catalog and bill sources come from a debug data source or from
 * RemoteBillsDataSource. AuthDataRepository plugs itself into AuthInterceptor when built, and many
 * repository providers ask for it only so that it is built before them.
 */
package com.oblania.wikimenu.inject

import android.app.Application
import android.content.pm.PackageManager

import com.oblania.wikimenu.R
import com.oblania.wikimenu.analytics.RemoteLog
import com.oblania.wikimenu.analytics.Reviewer
import com.oblania.wikimenu.analytics.ReviewerImpl
import com.oblania.wikimenu.analytics.TrackerEventImpl
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.WmConverterFactory
import com.oblania.wikimenu.data.local.AppDatabase
import com.oblania.wikimenu.data.local.CurrencyStylesDataSource
import com.oblania.wikimenu.data.local.FileDataSource
import com.oblania.wikimenu.data.local.LocalDataSource
import com.oblania.wikimenu.data.local.PaymentDisplayProvider
import com.oblania.wikimenu.data.local.PaymentInfoDataSource
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.data.local.surces.AppUserLocalDataSource
import com.oblania.wikimenu.data.local.surces.BannerLocalDataSource
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource
import com.oblania.wikimenu.data.local.surces.CredentialsLocalDataSource
import com.oblania.wikimenu.data.local.surces.LocationLocalDataSource
import com.oblania.wikimenu.data.local.surces.MenuLocalSource
import com.oblania.wikimenu.data.local.surces.NotifyPreferencesDataSource
import com.oblania.wikimenu.data.local.surces.PlacesHelper
import com.oblania.wikimenu.data.remote.AuthDataRemoteDataSource
import com.oblania.wikimenu.data.remote.AuthInterceptor
import com.oblania.wikimenu.data.remote.ContainerRemoteDataSources
import com.oblania.wikimenu.data.remote.GalleryRemoteDataSources
import com.oblania.wikimenu.data.remote.PlaceProviderRemoteDataSource
import com.oblania.wikimenu.data.remote.PlaceRemoteDataSource
import com.oblania.wikimenu.data.remote.RemoteConfigDatasource
import com.oblania.wikimenu.data.remote.RemoteLocationDataSource
import com.oblania.wikimenu.data.remote.TeamRemoteDataSource
import com.oblania.wikimenu.data.remote.UserRemoteDataSource
import com.oblania.wikimenu.domine.AppApiKey
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.IntentHelper
import com.oblania.wikimenu.domine.MenuConstraints
import com.oblania.wikimenu.domine.bills.BillsDataSource
import com.oblania.wikimenu.domine.bills.QueryGoogleProductsDetails
import com.oblania.wikimenu.domine.bills.QueryGooglePurchases
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocationProvider
import com.oblania.wikimenu.domine.notify.ObservableMessages
import com.oblania.wikimenu.domine.order.KanbanCache
import com.oblania.wikimenu.domine.order.OrderRemoteDataSource
import com.oblania.wikimenu.features.bills.FeaturesDatasource
import com.oblania.wikimenu.features.bills.FeaturesDatasourceDebug
import com.oblania.wikimenu.features.bills.FeaturesDatasourceImpl
import com.oblania.wikimenu.features.bills.RemoteBillsDataSource
import com.oblania.wikimenu.features.location.QrDrawer
import com.oblania.wikimenu.features.order.entity.PricingController
import com.oblania.wikimenu.features.order.firebase.FirebaseMessageTokenProvider
import com.oblania.wikimenu.features.order.firebase.RtRemoteDataSource
import com.oblania.wikimenu.features.order.sources.OrderRemoteSource
import com.oblania.wikimenu.features.printer.PrinterController
import com.oblania.wikimenu.features.printer.PrinterRepositoryImpl
import com.oblania.wikimenu.features.printer.PrinterSettingsRepository
import com.oblania.wikimenu.features.printer.PrinterText
import com.oblania.wikimenu.features.printer.WmBlPrintersConnections
import com.oblania.wikimenu.notify.NotificationController
import com.oblania.wikimenu.repository.AdditionsRepository
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.BillsRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.CustomCurrencyImp
import com.oblania.wikimenu.repository.GalleryRepository
import com.oblania.wikimenu.repository.IaController
import com.oblania.wikimenu.repository.LocationProviderImpl
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.repository.NotifyRepository
import com.oblania.wikimenu.repository.OrderRepository
import com.oblania.wikimenu.repository.PlaceRepository
import com.oblania.wikimenu.repository.PlaceRepositoryImpl
import com.oblania.wikimenu.repository.QRController
import com.oblania.wikimenu.repository.SubscriptionInfo
import com.oblania.wikimenu.repository.SubscriptionRepository
import com.oblania.wikimenu.repository.SyncController
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.repository.TeamRepositoryImpl
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.permissions.CheckPermissions
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {

    /**
     * Binds the permission-status interface to CheckPermissions, built around the application
     * context rather than an activity.
     */
    @Provides
    @Singleton
    fun providerCheckPermissions(application: Application):CheckStatusPermissions = CheckPermissions(application)


    /**
     * One shared logger tagged "DaggerLog"; every "Provider:" line logged by the methods below
     * goes through this instance.
     */
    @Provides
    @Singleton
    fun providerLog():LogHelper = LogHelper("DaggerLog")

    @Provides
    @Singleton
    fun providerIntentHelper(): IntentHelper = IntentHelper()


    @Provides
    @Singleton
    fun providerRemoteLog(): RemoteLog = RemoteLog()

    /**
     * WmConverterFactory builds the Gson from PaymentDisplayProvider. Because it is a singleton,
     * every Gson consumer in this module gets the same configured instance: notifications,
     * container, feature debug data, currency styles, printer settings, the IA controller,
     * additions and notify.
     */
    @Provides
    @Singleton
    fun providerGson(provider: PaymentDisplayProvider): Gson {
        return WmConverterFactory.builder(provider).create()
    }

    @Provides
    @Singleton
    fun providerNotificationController(gson: Gson, log: LogHelper): NotificationController = NotificationController(gson, log)
    /**
     * The last argument is true only when the package name contains ".debug", for example
     * "com.oblania.wikimenu.debug"; otherwise it is false.
     */
    @Provides
    @Singleton
    fun providerAppInfo(app: Application): AppInfo = AppInfo( false, "pro", app.packageName.contains(".debug"))


    /**
     * Reads the "com.google.android.geo.API_KEY" meta-data entry from the app's own manifest. If
     * the entry is missing, the `!!` on the result throws while the graph is being built, and so
     * does anything that depends on AppApiKey, such as PlacesHelper and IaController.
     */
    @Provides
    @Singleton
    fun providerPlacesApiKey(application: Application): AppApiKey {
        val ai = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
        val value: String? = ai.metaData.getString("com.google.android.geo.API_KEY")
        return AppApiKey(value!!, "YOUR_API_KEY")
    }

    /**
     * The Play Core ReviewManager is created from the application context and wrapped behind the
     * Reviewer interface.
     */
    @Provides
    @Singleton
    fun providerReview(application: Application): Reviewer = ReviewerImpl(ReviewManagerFactory.create(application))





    /**
     * Analytics events go to the process-wide FirebaseAnalytics instance; printers and billing
     * receive this same TrackerEvents.
     */
    @Provides
    @Singleton
    fun providesAnalytics(application: Application): TrackerEvents = TrackerEventImpl(FirebaseAnalytics.getInstance(application))


    /**
     * PlacesHelper gets the manifest API key from providerPlacesApiKey, and failures can reach it
     * through the shared RemoteLog and tracker.
     */
    @Provides
    @Singleton
    fun providerLocationHelper(
        application: Application,
        apiKey: AppApiKey,
        remoteLog: RemoteLog,
        tracker: TrackerEvents
    ): PlacesHelper = PlacesHelper(application, apiKey, remoteLog, tracker)

    /**
     * Does not create a new object: SubscriptionInfo resolves to the singleton BillsRepository, so
     * container, gallery and menu repositories query billing state through that single instance.
     */
    @Provides
    @Singleton
    fun providerEditionLimitsRepository(billsRepository: BillsRepository): SubscriptionInfo = billsRepository

    /**
     * Several parameters, log, authInterceptor and application, are not passed to the repository
     * constructor; the interceptor is used only for the assignment after construction.
     */
    @Provides
    @Singleton
    fun providerAuthDataRepository(
        log: LogHelper,
        authInterceptor: AuthInterceptor,
        localAppUser: AppUserLocalDataSource,
        localCredentials: CredentialsLocalDataSource,
        remoteUser: UserRemoteDataSource,
        sigInWithGoogle: AuthDataRemoteDataSource,
        localDataSource: LocalDataSource,
        application: Application,
        preferences: AppPreferencesDataSource,
        notifyPreferences: NotifyPreferencesDataSource
    ): AuthDataRepository {

        val repository = AuthDataRepository(
            localCredentials,
            localAppUser,
            remoteUser,
            sigInWithGoogle,
            localDataSource,
            preferences,
            notifyPreferences
        )
        // hand the new repository to the interceptor
        authInterceptor.repository = repository


        return repository
    }

    /**
     * The language string comes from R.string.config_language, so it follows whatever resource
     * qualifiers match the device configuration when the singleton is first built.
     */
    @Singleton
    @Provides
    fun providerPlaceIp(
        context: Application,
        placeDataSource: PlaceProviderRemoteDataSource,
        placesHelper: PlacesHelper
    ): LocationProvider {
        val language: String = context.resources.getString(R.string.config_language)
        return LocationProviderImpl(
            placeDataSource,
            placesHelper,
            language = language
        )
    }

    @Singleton
    @Provides
    fun providerPreviewRepository(
        log: LogHelper,
        authDataRepository: AuthDataRepository,
        previewRemoteDataSources: ContainerRemoteDataSources,
        containerLocalDataSource: ContainerLocalDataSource,
        menuLocalSource: MenuLocalSource,
        bannerLocal: BannerLocalDataSource,
        fileDataSource: FileDataSource,
        subscriptionInfo: SubscriptionInfo,
        locationRemote: RemoteLocationDataSource,
        appDatabase: AppDatabase,
        gson: Gson

    ): ContainerRepository {

        // authDataRepository is used only in this log line. Declaring it as a parameter still
        // makes Dagger build AuthDataRepository first, and with it the interceptor hookup, before
        // ContainerRepository exists. The log and team providers below rely on the same effect.
        log.info("Provider: PreviewRepository $authDataRepository")

        return ContainerRepository(
            previewRemoteDataSources,
            containerLocalDataSource,
            menuLocalSource,
            fileDataSource,
            bannerLocal,
            subscriptionInfo,
            locationRemote,
            LocationLocalDataSource(appDatabase.locationDao()),
            gson
        )
    }

    @Singleton
    @Provides
    fun providerLocationRepository(
        log: LogHelper,
        appDatabase: AppDatabase,
        containerLocalDataSource: ContainerLocalDataSource,
        remoteLocationSource: RemoteLocationDataSource,
        remoteContainerSource: ContainerRemoteDataSources,
        authDataRepository: AuthDataRepository,
        preferences: AppPreferencesDataSource,
        locationLocal: LocationLocalDataSource,
        paymentInfoDataSource: PaymentInfoDataSource

    ): LocationRepository {
        // As in the container provider, the AuthDataRepository parameter only appears in the log,
        // but it forces that repository to exist first.
        log.info("Provider: LocationRepository $authDataRepository")

        return LocationRepository(
            locationLocal,
            remoteLocationSource,
            containerLocalDataSource,
            remoteContainerSource,
            preferences,
            paymentInfoDataSource
        )
    }


    @Singleton
    @Provides
    fun providerGalleryRepository(
        log: LogHelper,
        authDataRepository: AuthDataRepository,
        galleryRemote: GalleryRemoteDataSources,
        fileDataSource: FileDataSource,
        subscriptionInfo: SubscriptionInfo

    ): GalleryRepository {
        // GalleryRepository itself is built only from the remote source, file storage and
        // subscription limits.
        log.info("Provider: LocationRepository $authDataRepository")
        return GalleryRepository(
            galleryRemote,
            fileDataSource,
            subscriptionInfo
        )
    }


    @Singleton
    @Provides
    fun providerMenuDataRepository(
        context: Application,
        log: LogHelper,
        menuLocalSource: MenuLocalSource,
        subscriptionInfo: SubscriptionInfo,
        containerLocalDataSource: ContainerLocalDataSource


    ): MenuRepository {

        log.info("Provider: MenuRepository")
        // Limits are read from integer resources in the order name, description, price, and
        // MenuRepository enforces them along with the subscription info.
        val constrains = MenuConstraints(
            context.resources.getInteger(R.integer.menu_max_name),
            context.resources.getInteger(R.integer.menu_max_description),
            context.resources.getInteger(R.integer.menu_max_price)
        )


        return MenuRepository(
            menuLocalSource,
            containerLocalDataSource,
            constrains,
            subscriptionInfo


        )
    }

    @Singleton
    @Provides
    fun providerQrController(
        context: Application,

        fileDataSource: FileDataSource,
        endpoints: Endpoints,
        appInfo: AppInfo

    ): QRController {
        // The QR base URL and the store and local routes all come from the injected Endpoints. The
        // prefixes and text color come from resources; getColor resolves the color against the
        // application context's theme.
        val qrBase = endpoints.qr
        val storeRoute = endpoints.store
        val previewRoute = endpoints.local
        val prefix = context.getString(R.string.qr_prefix)
        val previewPrefix = context.getString(R.string.preview_prefix)
        val color = context.getColor(R.color.colorText)

        // One QrDrawer is created per graph, because this provider is a singleton, and
        // QRController uses it for drawing.
        val qrDrawed = QrDrawer(context)

        return QRController(
            fileDataSource,
            qrBase,
            storeRoute,
            previewRoute,
            prefix,
            previewPrefix,
            500,
            color,
            qrDrawed,
            appInfo
        )
    }


    /**
     * Debug packages get FeaturesDatasourceDebug, which also takes Gson. Every other package gets
     * FeaturesDatasourceImpl.
     */
    @Singleton
    @Provides
    fun providesFeatures(
        appInfo: AppInfo,
        app: Application,
        gson: Gson
    ): FeaturesDatasource = if (appInfo.packageDebug) {
        FeaturesDatasourceDebug(app, gson)
    } else {
        FeaturesDatasourceImpl(app)
    }

    @Singleton
    @Provides
    fun providerRemoteBillDataSource(
        app: Application,
        features: FeaturesDatasource
    ): RemoteBillsDataSource = RemoteBillsDataSource(app, features)


    /**
     * In debug packages the features source is cast to QueryGooglePurchases, so
     * FeaturesDatasourceDebug must implement that interface or this provider throws
     * ClassCastException. RemoteBillsDataSource is still constructed in that case, because Dagger
     * resolves every parameter before calling the method.
     */
    @Singleton
    @Provides
    fun providerGooglePurchases(
        appInfo: AppInfo,
        features: FeaturesDatasource,
        remoteBillDataSource: RemoteBillsDataSource
    ): QueryGooglePurchases = if (appInfo.packageDebug) {
        features as QueryGooglePurchases
    } else {
        remoteBillDataSource
    }

    /**
     * The same selection as purchases: in debug packages the features source must also implement
     * QueryGoogleProductsDetails. In release the single RemoteBillsDataSource answers catalog
     * queries as well.
     */
    @Singleton
    @Provides
    fun providerGoogleCatalog(
        remoteBillsDataSource: RemoteBillsDataSource,
        appInfo: AppInfo,
        features: FeaturesDatasource

    ): QueryGoogleProductsDetails = if (appInfo.packageDebug) {
        features as QueryGoogleProductsDetails
    } else {
        remoteBillsDataSource
    }


    /**
     * The third binding follows the same rule. In release one RemoteBillsDataSource instance backs
     * BillsDataSource, QueryGooglePurchases and QueryGoogleProductsDetails at once.
     */
    @Singleton
    @Provides
    fun providerBillDataSources(
        appInfo: AppInfo,
        features: FeaturesDatasource,
        remoteBillsDataSource: RemoteBillsDataSource
    ): BillsDataSource = if (appInfo.packageDebug) {
        features as BillsDataSource
    } else {
        remoteBillsDataSource
    }


    /**
     * BillsRepository combines local containers, users and locations with the billing sources
     * chosen above and analytics. This one object is also what SubscriptionInfo and
     * SubscriptionRepository resolve to.
     */
    @Singleton
    @Provides
    fun providerStoreRepository(

        localContainer: ContainerLocalDataSource,
        localAppUser: AppUserLocalDataSource,
        remoteUser: UserRemoteDataSource,
        appInfo: AppInfo,
        billDataSource: BillsDataSource,
        purchases: QueryGooglePurchases,
        productsDetails: QueryGoogleProductsDetails,
        features: FeaturesDatasource,
        locationLocal: LocationLocalDataSource,
        events: TrackerEvents


    ): BillsRepository = BillsRepository(
        localContainer,
        billDataSource,
        localAppUser,
        remoteUser,
        appInfo,
        features,
        locationLocal,
        events,
        purchases,
        productsDetails


    )


    /**
     * Exposes the singleton BillsRepository as SubscriptionRepository as well, so both interfaces
     * share the same subscription state.
     */
    @Singleton
    @Provides
    fun providerSubscriptionRepository(repository: BillsRepository): SubscriptionRepository {
        return repository
    }


    @Singleton
    @Provides
    fun providerOrdersRepository(

        log: LogHelper,
        authDataRepository: AuthDataRepository,
        orderRemoteSource: OrderRemoteSource,
        rtRemoteSource: RtRemoteDataSource

    ): OrderRepository {

        // Building AuthDataRepository first matters here as well; the log line is the parameter's
        // only use.
        log.info("Provider: OrdersRepository $authDataRepository")

        // OrderRepository and its KanbanCache are given the same orderRemoteSource and
        // rtRemoteSource instances. The FirebaseMessageTokenProvider is created directly rather
        // than taken from the graph.
        return OrderRepository(
            orderRemoteSource,
            rtRemoteSource,
            FirebaseMessageTokenProvider(),
            KanbanCache(
                orderRemoteSource,
                rtRemoteSource
            )
        )
    }


    /**
     * SyncController works over the same singleton LocationRepository and ContainerRepository that
     * the rest of the app receives.
     */
    @Singleton
    @Provides
    fun providerSyncController(
        locationRepository: LocationRepository,
        containerRepository: ContainerRepository
    ):SyncController = SyncController(locationRepository, containerRepository)


    /**
     * Currency styles are loaded by name from "currencyStyles.json" and parsed with the shared
     * Gson; CustomCurrencyImp is the only holder of this data source.
     */
    @Singleton
    @Provides
    fun providerCustomCurrency(application: Application, gson: Gson): CustomCurrency =CustomCurrencyImp(
        CurrencyStylesDataSource(
            application,
            "currencyStyles.json",
            gson
        )
    )


    /**
     * Printed text is formatted using the same CustomCurrency singleton.
     */
    @Singleton
    @Provides
    fun providerPrintText(application: Application, customCurrency: CustomCurrency): PrinterText = PrinterText(application, customCurrency)


    /**
     * Printer settings are stored through app preferences and serialized with the shared Gson.
     */
    @Singleton
    @Provides
    fun providerPrinterSettingsRepository(gson: Gson,  preferences:AppPreferencesDataSource): PrinterSettingsRepository {
        return PrinterRepositoryImpl(preferences, gson)
    }

    /**
     * PrinterController is handed the single WmBlPrintersConnections instance from
     * providerBlConnections, together with stored printer settings and analytics.
     */
    @Singleton
    @Provides
    fun providerPrinterController(
        connections: WmBlPrintersConnections,
        printerSettingsRepository: PrinterSettingsRepository,
        trackerEvents: TrackerEvents
    ): PrinterController = PrinterController(connections, printerSettingsRepository, trackerEvents)

    @Singleton
    @Provides
    fun providerBlConnections(): WmBlPrintersConnections = WmBlPrintersConnections()

    @Singleton
    @Provides
    fun providerConfigRepository(
        context: Application,
        log: LogHelper,
        configDatasource: RemoteConfigDatasource,
        preferences: AppPreferencesDataSource,
        paymentInfoDataSource: PaymentInfoDataSource
    ): ConfigRepository {
        // The language comes from the same R.string.config_language resource that
        // LocationProviderImpl receives, so both see the same value.
        val language: String = context.resources.getString(R.string.config_language)
        log.info("Provider: ConfigRepository $language")
        return ConfigRepository(configDatasource, preferences, language)
    }

    @Singleton
    @Provides
    fun providerTeamRepository(
        log: LogHelper,
        authDataRepository: AuthDataRepository,
        remoteData: TeamRemoteDataSource,
        remoteLocation: RemoteLocationDataSource
    ): TeamRepository {

        // TeamRepositoryImpl only needs the team and location remote sources; the
        // AuthDataRepository parameter serves to build that repository first.
        log.info("Provider: OrdersRepository $authDataRepository")

        return TeamRepositoryImpl(remoteData, remoteLocation)
    }


    @Singleton
    @Provides
    fun providerPlaceRepository(log: LogHelper, remoteData: PlaceRemoteDataSource): PlaceRepository {
        // Only the remote place source reaches the repository; the injected logger is not used.
        return PlaceRepositoryImpl(remoteData)
    }


    @Singleton
    @Provides
    fun providerAdditionsRepository(
        log: LogHelper,
        containerDataSources: ContainerRemoteDataSources,
        remoteLocationSource: RemoteLocationDataSource,
        locationLocal: LocationLocalDataSource,
        localContainer: ContainerLocalDataSource,
        gson: Gson,
        authDataRepository: AuthDataRepository
    ): AdditionsRepository {

        // Same ordering effect: AuthDataRepository is built before AdditionsRepository, though
        // only the log line reads it.
        log.info("Provider: AdditionsRepository $authDataRepository")

        return AdditionsRepository(
            containerDataSources,
            remoteLocationSource,
            locationLocal,
            gson,
            localContainer
        )
    }


    /**
     * A single PricingController with no dependencies is shared by every consumer.
     */
    @Singleton
    @Provides
    fun providerDeliveryController(): PricingController {
        return PricingController()
    }

    /**
     * IaController receives the same manifest-derived AppApiKey as PlacesHelper, plus file storage
     * and the shared Gson.
     */
    @Singleton
    @Provides
    fun providerIaController(appApikey: AppApiKey, fileDataSource: FileDataSource, gson: Gson): IaController {
        return IaController(appApikey, fileDataSource, gson)
    }

    /**
     * Every injection point receives the same ObservableMessages instance.
     */
    @Singleton
    @Provides
    fun providerObservableMessages(): ObservableMessages {
        return ObservableMessages()
    }


    @Singleton
    @Provides
    fun providerNotifyRepository(
        preferences: NotifyPreferencesDataSource,
        application: Application,
        gson: Gson
    ): NotifyRepository {
        // NotifyRepository is built from notification preferences alone, even though this provider
        // also asks for the application and Gson.
        return NotifyRepository(
            preferences
        )
    }

}
