/*
 * Holds app-wide objects, from repositories and data sources to printer, notification and
 * serialization helpers, as lateinit properties that a Dagger component fills by field injection.
 * Nothing is set at construction. A caller first creates an instance, then passes the DaggerApp to
 * inject, which hands this object to appComponent so that every @Inject property is assigned. Only
 * after that call may the properties be read, since reading one earlier throws
 * UninitializedPropertyAccessException. The class has no logic of its own and shares its fields
 * with whatever code holds the instance.
 */
package com.oblania.wikimenu.stubs

import com.oblania.wikimenu.data.local.AppDatabase
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource
import com.oblania.wikimenu.data.local.surces.CredentialsLocalDataSource
import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource
import com.oblania.wikimenu.data.local.surces.PlacesHelper
import com.oblania.wikimenu.data.remote.ContainerRemoteDataSources
import com.oblania.wikimenu.data.remote.MenuApi
import com.oblania.wikimenu.data.remote.RemoteConfigDatasource
import com.oblania.wikimenu.data.remote.RemoteLocationDataSource
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocationProvider
import com.oblania.wikimenu.features.bills.FeaturesDatasource
import com.oblania.wikimenu.features.bills.RemoteBillsDataSource
import com.oblania.wikimenu.features.order.PrinterUseCase
import com.oblania.wikimenu.features.order.entity.PricingController
import com.oblania.wikimenu.features.order.firebase.RtRemoteDataSource
import com.oblania.wikimenu.features.order.sources.OrderRemoteSource
import com.oblania.wikimenu.features.printer.PrinterController
import com.oblania.wikimenu.features.printer.PrinterSettingsRepository
import com.oblania.wikimenu.features.printer.PrinterText
import com.oblania.wikimenu.features.selforder.PrintQrUseCase
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.notify.NotificationController
import com.oblania.wikimenu.repository.AdditionsRepository
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.BillsRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.GalleryRepository
import com.oblania.wikimenu.repository.IaController
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.repository.NotifyRepository
import com.oblania.wikimenu.repository.OrderRepository
import com.oblania.wikimenu.repository.PlaceRepository
import com.oblania.wikimenu.repository.QRController
import com.oblania.wikimenu.repository.SubscriptionRepository
import com.oblania.wikimenu.repository.SyncController
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions
import com.google.gson.Gson

import javax.inject.Inject

class InjectInstances {
    /**
     * Each property is lateinit because field injection assigns it after construction. Its type
     * must have a binding in the component, or the component fails to compile.
     */
    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var syncController: SyncController

    @Inject
    lateinit var featuresDatasource: FeaturesDatasource

    @Inject
    lateinit var endpoints: Endpoints

    @Inject
    lateinit var appPreferencesDataSource: AppPreferencesDataSource

    @Inject
    lateinit var qrController: QRController

    @Inject
    lateinit var printerController: PrinterController

    @Inject
    lateinit var notificationController: NotificationController

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var teamRepository: TeamRepository

    @Inject
    lateinit var rtRemoteDataSource: RtRemoteDataSource

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var checkPermissions: CheckStatusPermissions

    @Inject
    lateinit var placesHelper: PlacesHelper

    @Inject
    lateinit var subscriptionRepository: SubscriptionRepository

    @Inject
    lateinit var iaController: IaController

    @Inject
    lateinit var notifyRepository: NotifyRepository

    @Inject
    lateinit var customCurrency: CustomCurrency

    @Inject
    lateinit var helpPreferencesDataSource: HelpPreferencesDataSource

    @Inject
    lateinit var remoteBillDataSource: RemoteBillsDataSource

    @Inject
    lateinit var galleryRepository: GalleryRepository

    @Inject
    lateinit var menuRepository: MenuRepository

    @Inject
    lateinit var pricingController: PricingController

    @Inject
    lateinit var remoteConfigDatasource: RemoteConfigDatasource

    @Inject
    lateinit var billsRepository: BillsRepository

    @Inject
    lateinit var database: AppDatabase

    @Inject
    lateinit var printUseCase: PrinterUseCase

    @Inject
    lateinit var containerRepository: ContainerRepository

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var printQrUseCase: PrintQrUseCase

    @Inject
    lateinit var localContainer: ContainerLocalDataSource

    @Inject
    lateinit var placeRepository: PlaceRepository

    @Inject
    lateinit var remoteOrderRemoteSource: OrderRemoteSource

    @Inject
    lateinit var log: LogHelper

    @Inject
    lateinit var printerText: PrinterText

    @Inject
    lateinit var printerSettingsRepository: PrinterSettingsRepository

    @Inject
    lateinit var remoteContainerDataSource: ContainerRemoteDataSources

    @Inject
    lateinit var credentialsSource: CredentialsLocalDataSource

    @Inject
    lateinit var remoteLocationDataSource: RemoteLocationDataSource

    @Inject
    lateinit var services: MenuApi

    fun inject(application: DaggerApp) {
        application.appComponent.inject(this)
    }

    /**
     * These fields come after inject in the class but are injected the same way, because Dagger
     * picks fields by annotation, not by their place in the class. They are ready as soon as
     * inject returns, like the rest.
     */
    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var userRepository: AuthDataRepository

    @Inject
    lateinit var additionsRepository: AdditionsRepository
}
