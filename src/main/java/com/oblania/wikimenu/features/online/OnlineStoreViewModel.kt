/*
 * Drives an online-store settings screen by publishing one OnlineStoreStatus at a time through a
 * StateFlow. onCreateView must run first to set locationId. Each network action follows the same
 * pattern: it emits a progress variant of the current screen, loads or updates a LocationEntity
 * through the repositories or OnlineUseCase, and stores the result in the shared location field.
 * It then emits a screen model rebuilt from that entity, and any exception becomes
 * OnlineStoreError. Navigation and demo-editing actions set the status directly from the cached
 * location, without calling the repositories or the use case.
 */
package com.oblania.wikimenu.features.online

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.safeFees
import com.oblania.wikimenu.domine.safeOnlineClientInfo
import com.oblania.wikimenu.domine.safeOnlinePaymentOptions
import com.oblania.wikimenu.domine.safePhone
import com.oblania.wikimenu.domine.safeTakeOrder
import com.oblania.wikimenu.domine.safeWhatsApp
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.domine.locale.LocationProvider
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.SubscriptionRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OnlineStoreViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val locationProvider: LocationProvider,
    private val onlineUseCase: OnlineUseCase,
    private val endpoints: Endpoints,
    private val trackerEvents: TrackerEvents
) : BaseViewModel() {

    /**
     * Starts as null, so collectors see no screen until fetch emits its first state.
     */
    private val onOnlineStoreStatus = MutableStateFlow<OnlineStoreStatus?>(null)
    val status: StateFlow<OnlineStoreStatus?> = onOnlineStoreStatus
    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException, and
     * every action and model builder reads it.
     */
    lateinit var locationId: String
    /**
     * Holds the entity from the last load or update. Until fetch finishes it is an empty
     * LocationEntity(), so the first progress screen is built from its defaults.
     */
    var location: LocationEntity = LocationEntity()
    /**
     * Stays null until fetch asks the location provider, then serves as the fallback country code
     * for safePhone when the phone editor is built.
     */
    private var defaultCountryCode: Int? = null

    override fun onCreateView(
        initData: InitData, savedInstance: Bundle?
    ) {
        // A missing locationId fails here, before any request can use it.
        locationId = initData.locationId ?: throw RuntimeException("The locationId is required")
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Runs on every start, so coming back to the screen reloads the location.
     */
    override fun onStart(owner: LifecycleOwner) {
        fetch()
    }

    fun retry() {
        fetch()
    }

    fun fetch() {
        // If the status is still LaunchDemoStore when this runs, for example on a restart after
        // the demo URL was opened, the demo settings go back into the editor and the location is
        // not reloaded.
        launchTryCatch(tryBlock = {
            log.debug("fetch on start ${onOnlineStoreStatus.value?.javaClass?.simpleName}")
            if (onOnlineStoreStatus.value is LaunchDemoStore) {
                val demo = (onOnlineStoreStatus.value as LaunchDemoStore).demo
                log.debug("Recovering status demo: $demo")
                onOnlineStoreStatus.value = EditDemoScreenStatus(demo)
                return@launchTryCatch
            }
            onOnlineStoreStatus.emit(OnlineMainScreen(toMainScreenModel(location), true))
            defaultCountryCode = locationProvider.getPhoneCode()
            location = locationRepository.findById(locationId)
            onOnlineStoreStatus.emit(OnlineMainScreen(toMainScreenModel(location)))
        }, catchBlock = {
            onOnlineStoreStatus.emit(OnlineStoreError(it))
        })
    }

    /**
     * Deactivation skips the subscription check's effect. Activation while checkWhatsapp returns
     * non-null shows the wall dialog and leaves location unchanged.
     */
    fun onActive(active: Boolean) {
        launchTryCatch(tryBlock = {
            onOnlineStoreStatus.emit(OnlineMainScreen(toMainScreenModel(location), true))
            val subscription = subscriptionRepository.checkWhatsapp()
            if (active && subscription != null) {
                //Show payment wall when the WhatsApp subscription check returns an error
                onOnlineStoreStatus.emit(OnlineShowWallDialog(toMainScreenModel(location)))
                // Returning here means activeOnline is not called, so the stored online state
                // stays as it was.
                return@launchTryCatch
            }
            location = onlineUseCase.activeOnline(locationId, active)
            onOnlineStoreStatus.emit(OnlineMainScreen(toMainScreenModel(location)))
        }, catchBlock = {
            onOnlineStoreStatus.emit(OnlineStoreError(it))
        })
    }

    fun onEditPhone() {
        launchTryCatch(tryBlock = {
            onOnlineStoreStatus.emit(EditPhoneScreenStatus(toEditPhoneModel(location)))
        }, catchBlock = {
            onOnlineStoreStatus.emit(OnlineStoreError(it))
        })
    }

    /**
     * The progress screen shows the phone the user typed rather than the stored one, while
     * registerNumber runs.
     */
    fun onUpdatePhone(phone: LocalPhone) {
        launchTryCatch(tryBlock = {
            onOnlineStoreStatus.emit(EditPhoneScreenStatus(toEditPhoneModel(location, phone), true))
            location = onlineUseCase.registerNumber(locationId, phone)
            onOnlineStoreStatus.emit(OnlineMainScreen(toMainScreenModel(location)))
        }, catchBlock = {
            onOnlineStoreStatus.emit(OnlineStoreError(it))
        })
    }

    fun onRemovePhone() {
        launchTryCatch(tryBlock = {
            onOnlineStoreStatus.emit(EditPhoneScreenStatus(toEditPhoneModel(location), true))
            location = onlineUseCase.removeNumber(locationId)
            onOnlineStoreStatus.emit(OnlineMainScreen(toMainScreenModel(location)))
        }, catchBlock = {
            onOnlineStoreStatus.emit(OnlineStoreError(it))
        })
    }

    /**
     * Rebuilt from the cached entity, with no request and no progress flag.
     */
    fun onBackMainScreen() {
        onOnlineStoreStatus.value = OnlineMainScreen(toMainScreenModel(location))
    }

    fun onDemoRequest() {
        onOnlineStoreStatus.value = EditDemoScreenStatus(toDemoStore(location))
    }

    fun onDemoChange(demo: OnlineDemoStoreModel) {
        onOnlineStoreStatus.value = EditDemoScreenStatus(demo)
    }

    /**
     * If getDemoUrl returns null, the block returns without a new status and the demo editor stays
     * shown. The LaunchDemoStore status set here is what fetch later recognises.
     */
    fun onLaunchDemoStore(demo: OnlineDemoStoreModel) {
        launchTryCatch(tryBlock = {
            val demoUrl = onlineUseCase.getDemoUrl(
                DemoStoreParams(
                    locationId, demo.demoInfo, demo.demoPay, demo.demoFees
                )
            ) ?: return@launchTryCatch
            log.debug("onLaunchDemoStore url: $demoUrl")
            onOnlineStoreStatus.value = LaunchDemoStore(toDemoStore(location, demo), demoUrl)
        }, catchBlock = {
            onOnlineStoreStatus.emit(OnlineStoreError(it))
        })
    }

    fun onEditTypeOrders() {
        onOnlineStoreStatus.value = EditTypeOrdersStatus(toTypeOrders(location))
    }

    /**
     * The progress model carries the user's chosen flags, so the form does not revert to the
     * stored values while the request runs.
     */
    fun onUpdateTypeOrders(model: OnlineTypeOrdersModel) {
        launchTryCatch(tryBlock = {
            onOnlineStoreStatus.emit(EditTypeOrdersStatus(toTypeOrders(location, model, progress = true)))
            location = onlineUseCase.updateOrderTypes(OrderTypesParams(locationId,
                model.enabledDelivery, model.enabledTakeaway))
            onOnlineStoreStatus.emit(OnlineMainScreen(toMainScreenModel(location)))
        }, catchBlock = {
            onOnlineStoreStatus.emit(OnlineStoreError(it))
        })
    }

    /**
     * hasNumber gates everything except the switch's visibility and the link. Without a valid
     * number only the register-phone entry shows and the switch is disabled.
     */
    private fun toMainScreenModel(entity: LocationEntity): OnlineStoreModel {
        val whatsapp = entity.safeWhatsApp()
        val hasNumber = whatsapp.phone?.isValidNumber() == true
        log.debug("hasNumber: $hasNumber, active: ${whatsapp.active}")
        log.debug("countryCodeByProvider: $defaultCountryCode")
        return OnlineStoreModel(
            locationId = locationId,
            online = whatsapp,
            paymentOptions = entity.safeOnlinePaymentOptions(),
            clientInfo = entity.safeOnlineClientInfo(),
            deliveryFees = entity.safeFees(),
            actions = OnlineStoreActions(
                enableSwitch = hasNumber
            ),
            display = OnlineStoreDisplay(
                showSwitch = true,
                showRegisterPhone = !hasNumber,
                showPhone = hasNumber,
                showStoreSettings = hasNumber,
                showLink = whatsapp.active,
                showOrderTest = hasNumber
            ),
            orderTypes = mutableListOf<TypeOrder>().also { orders ->
                val takeOrder = entity.takeOrder
                // Only disableDelivery == true excludes delivery. If takeOrder or the flag is
                // null, the chain yields null, which is != false, so the type is added. With no
                // takeOrder the list is [DELIVERY, TAKEAWAY].
                if (takeOrder?.disableDelivery?.not() != false) {
                    orders.add(TypeOrder.DELIVERY)
                }
                // Same rule for takeaway: disableTakeaway = false gives true != false, so it is
                // added; true gives false and it is left out.
                if (takeOrder?.disableTakeaway?.not() != false) {
                    orders.add(TypeOrder.TAKEAWAY)
                }
            })
    }

    /**
     * This is called with a model only while saving, so the pending choices override the entity's
     * flags.
     */
    private fun toTypeOrders(
        entity: LocationEntity,
        model: OnlineTypeOrdersModel? = null,
        progress: Boolean = false,
    ): OnlineTypeOrdersModel {
        // A flag counts as enabled unless disableDelivery is exactly true, so a null flag reads as
        // enabled.
        val delivery = model?.enabledDelivery ?: (entity.safeTakeOrder().disableDelivery != true)
        val takeaway = model?.enabledTakeaway ?: (entity.safeTakeOrder().disableTakeaway != true)
        return OnlineTypeOrdersModel(
            enabledDelivery = delivery,
            enabledTakeaway = takeaway,
            progress = progress,
        )
    }

    /**
     * When no demo is passed, all three demo toggles default to true. Client info, payment options
     * and fees always come from the entity, not from the demo.
     */
    private fun toDemoStore(
        entity: LocationEntity, demo: OnlineDemoStoreModel? = null,
    ): OnlineDemoStoreModel {
        return OnlineDemoStoreModel(
            demoInfo = demo?.demoInfo ?: true,
            demoFees = demo?.demoFees ?: true,
            demoPay = demo?.demoPay ?: true,
            clientInfo = entity.safeOnlineClientInfo(),
            paymentOptions = entity.safeOnlinePaymentOptions(),
            deliveryFees = entity.safeFees(),
        )
    }

    private fun toEditPhoneModel(
        entity: LocationEntity, localPhone: LocalPhone? = null,
    ): OnlineEditPhoneModel {
        // A phone passed in from onUpdatePhone wins over the stored one. Otherwise safePhone falls
        // back to the provider's country code.
        val phone = localPhone ?: entity.safePhone(defaultCountryCode)
        // Remove is offered only when the number is valid and WhatsApp ordering is inactive. For
        // example, a valid number on an active store gives showRemove false.
        val isEnabled = phone.isValidNumber() && !entity.safeWhatsApp().active
        return OnlineEditPhoneModel(phone = phone, showRemove = isEnabled)
    }
}
