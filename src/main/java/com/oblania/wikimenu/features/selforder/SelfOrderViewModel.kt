/*
 * Drives a self-order settings screen for one location by publishing SelfOrderStatus values
 * through one StateFlow: a main model, a points model, or an error. onCreateView must run first to
 * set locationId and read back any saved points status. onStart then calls fetch, which chooses
 * the points or main screen. User actions call repositories or use cases, store the returned
 * location, and emit a status rebuilt from that cached location by the private mapping extensions.
 * Printing runs for one point or for every point, and cancelPrinting sets a flag that the
 * print-all loop reads between prints.
 */
package com.oblania.wikimenu.features.selforder

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.pay.PaymentOptions
import com.oblania.wikimenu.domine.printer.StatusPrinter
import com.oblania.wikimenu.domine.safeSelfOrder
import com.oblania.wikimenu.domine.safeStoreSelforder
import com.oblania.wikimenu.features.links.QrCodeData
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.NotifyRepository
import com.oblania.wikimenu.repository.QRController
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SelfOrderViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val qrController: QRController,
    private val usePrintQrCase: PrintQrUseCase,
    private val checkPermissions: CheckStatusPermissions,
    private val notifyRepository: NotifyRepository,
    private val selforderUseCase: SelforderUseCase,
    private val trackerEvents: TrackerEvents,
) : BaseViewModel() {

    /**
     * Set only in onCreateView and not reset anywhere here, so once a points status is recovered,
     * each later fetch reopens the points screen.
     */
    private var savedStatus: SelfOrderStatus? = null
    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException, so
     * fetch from onStart depends on onCreateView having run.
     */
    lateinit var locationId: String
    /**
     * Read again from notifyRepository on each toMainModel call, so it holds the last value seen.
     */
    private var mutePostNotification: Boolean = false
    private var hasNotifyPermissions: Boolean = false
    /**
     * onPrintAll resets it to true before its loop and checks it after each successful print;
     * cancelPrinting clears it.
     */
    private var continuePrinting: Boolean = true
    /**
     * Cached copy that every mapper reads; it is replaced by each repository or use-case result.
     */
    var location = LocationEntity()

    /**
     * Built from a default LocationEntity with progress on and every display section off, so the
     * screen shows loading until fetch emits.
     */
    private val onSelfOrderStatus = MutableStateFlow<SelfOrderStatus>(SelforderScreenStatus(location.toFetchScreen()))
    val status: StateFlow<SelfOrderStatus> = onSelfOrderStatus

    /**
     * Saves the status as JSON along with its class name, because onCreateView needs the type to
     * choose what to deserialize.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        onSelfOrderStatus.value?.let {
            outState.putString("status", Gson().toJson(it))
            outState.putString("statusType", it.javaClass.name)
        }
        log.debug("save status")
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        log.debug("onCreateView")
        // A missing locationId fails fast here instead of surfacing later as an uninitialized
        // lateinit.
        locationId = initData.locationId
            ?: throw RuntimeException("The locationId is required")

        hasNotifyPermissions = checkPermissions.hasNotificationPermissions()
        savedInstance?.let {
            // Only a saved points status is read back, as its concrete class, since that is the
            // only type the check in fetch looks for.
            savedStatus = if (it.getString("statusType") == SelforderPointsStatus::class.java.name) {
                it.getString("status")?.let { json -> Gson().fromJson(json, SelforderPointsStatus::class.java) }
            } else null
            log.debug("recover  savedStatus $savedStatus")
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        fetch()
    }

    fun retry() = run { fetch() }

    private fun fetch() {
        launchTryCatch({
            log.debug("fetch status: ${onSelfOrderStatus.value.javaClass.simpleName}")
            // After recreation the current value is the initial SelforderScreenStatus, but a
            // recovered savedStatus still sends control down the points branch.
            if (onSelfOrderStatus.value is SelforderPointsStatus || savedStatus is SelforderPointsStatus) {
                log.debug("recovering SelforderPointsScreenStatus")
                location = locationRepository.findById(locationId) // refresh
                onSelfOrderStatus.emit(SelforderPointsStatus(location.toPointScreen()))
            } else {
                // The main branch loads the location through the migration call, while the points
                // branch only re-reads it.
                location = locationRepository.migrateSelfOrderToVersion1(locationId)
                // Rechecked so newOrderNotify reflects any permission change made while the screen
                // was away.
                hasNotifyPermissions = checkPermissions.hasNotificationPermissions()
                onSelfOrderStatus.emit(SelforderScreenStatus(location.toMainModel()))
            }
        }, {
            onSelfOrderStatus.emit(SelfOrderError(it))
        })
    }

    fun onActive(active: Boolean) {
        launchTryCatch({
            // The progress state is built from the old cached location, before the update returns
            // the new one.
            onSelfOrderStatus.emit(SelforderScreenStatus(location.toMainModel(progress = true)))
            location = selforderUseCase.activeStore(locationId, active)
            hasNotifyPermissions = checkPermissions.hasNotificationPermissions()
            onSelfOrderStatus.emit(SelforderScreenStatus(location.toMainModel()))
        }, {
            onSelfOrderStatus.emit(SelfOrderError(it))
        })
    }

    @Deprecated("It was moved to points screen")
    fun onEditPoints(tables: Int) {
        launchTryCatch({
            onSelfOrderStatus.emit(SelforderScreenStatus(location.toMainModel(progress = true)))
            log.debug("onEditTables ${location.safeStoreSelforder().points}")
            location = selforderUseCase.updatePoints(locationId, tables)
            log.debug("onEditTables ${location.safeStoreSelforder().points}")
            onSelfOrderStatus.emit(SelforderScreenStatus(location.toMainModel()))
        }, {
            onSelfOrderStatus.emit(SelfOrderError(it))
        })
    }

    fun onUpdatePoints(points: Int) {
        launchTryCatch({
            onSelfOrderStatus.emit(SelforderPointsStatus(location.toPointScreen(progress = true)))
            log.debug("onUpdatePoints ${location.safeStoreSelforder().points}")
            location = selforderUseCase.updatePoints(locationId, points)
            log.debug("onUpdatePoints ${location.safeStoreSelforder().points}")
            onSelfOrderStatus.emit(SelforderPointsStatus(location.toPointScreen()))
        }, {
            onSelfOrderStatus.emit(SelfOrderError(it))
        })
    }

    fun onShowScreenPoints() {
        // Set directly from the cached location with no reload, so it shows whatever the last
        // fetch or update stored.
        onSelfOrderStatus.value = SelforderPointsStatus(location.toPointScreen())
    }

    fun onShareImage(table: Int, label: String) {
        log.debug("onShareImage")
        // The failure handler is empty, so on error the status stays as it was.
        launchTryCatch({
            val token = location.safeStoreSelforder().token
            val data = qrController.createQrSelfOrder(label, locationId, table, token)
            // The QR data rides along with the points model, so the point list stays visible while
            // sharing.
            onSelfOrderStatus.value = SelforderPointsStatus(location.toPointScreen(), data)
        }, {})
    }

    /**
     * Runs synchronously with no catch, so any exception from createLinkSelfOrder reaches the
     * caller.
     */
    fun onShareLink(table: Int) {
        log.debug("onShareLink")
        val token = location.safeStoreSelforder().token
        val data = qrController.createLinkSelfOrder(locationId, table, token)
        // The point number becomes the display name; point 3 gives "3".
        val extras = QrCodeData(link = data, name = table.toString())
        onSelfOrderStatus.value = SelforderPointsStatus(location.toPointScreen(), showShareLink = extras)
    }

    fun newOrderNotifyChange(activeNotify: Boolean) {
        // Stored inverted as a mute flag: activeNotify true stores mute false.
        notifyRepository.setMuteNewSelfOrderNotify(locationId, activeNotify.not())
        // Permission is rechecked only when enabling; disabling keeps the old value, and
        // newOrderNotify is false anyway while muted.
        if (activeNotify) {
            hasNotifyPermissions = checkPermissions.hasNotificationPermissions()
        }
        onSelfOrderStatus.value = SelforderScreenStatus(model = location.toMainModel())
        // Produces events such as "admin_notify_true".
        trackerEvents.selfOrder("admin_notify_$activeNotify")
    }

    fun onPrint(point: Int) {
        log.debug("onPrint")
        launchTryCatch({
            // With printingPoint set and printingAll false, the model shows the printing-point
            // view and hides the point list.
            onSelfOrderStatus.value = SelforderPointsStatus(location.toPointScreen(printingPoint = point))
            val token = location.safeStoreSelforder().token
            trackerEvents.selfOrder("print_qr_start")
            val status = usePrintQrCase.printSelfQR(locationId, point, token)
            // On a non-success status the model carries it as error data with printingPoint 0, so
            // neither the list nor the printing view shows.
            if (status != StatusPrinter.SUCCESS) {
                onSelfOrderStatus.value =
                    SelforderPointsStatus(location.toPointScreen(error = ErrorData(data = status)))
                trackerEvents.selfOrder("print_qr_${status.name}")
                return@launchTryCatch
            }
            trackerEvents.selfOrder("print_qr_success")
            log.debug("onPrint $status")
            onSelfOrderStatus.value = SelforderPointsStatus(location.toPointScreen())
        }, {
            log.error(it.toString())
            // The handler's error is copied with ERROR_UNKNOWN as data, and printingPoint is kept,
            // so showPrintingPoint stays true alongside the error.
            onSelfOrderStatus.value = SelforderPointsStatus(
                location.toPointScreen(
                    error = it.copy(data = StatusPrinter.ERROR_UNKNOWN),
                    printingPoint = point
                )
            )
        })
    }

    fun onPrintAll() {
        log.debug("onPrintAll")
        launchTryCatch({
            val token = location.safeStoreSelforder().token
            // With 0 points the range 1..0 is empty, the loop is skipped, and success is tracked
            // straight away.
            val max = location.safeStoreSelforder().points
            trackerEvents.selfOrder("print_qrs_start")
            continuePrinting = true
            for (point in 1..max) {
                onSelfOrderStatus.value = SelforderPointsStatus(
                    location.toPointScreen(
                        printingAll = true,
                        printingPoint = point
                    )
                )
                val status = usePrintQrCase.printSelfQR(locationId, point, token)
                // Cancellation is checked only after a print succeeds, so the current point still
                // prints; cancelling during point 2 of 5 prints point 2, then aborts before 3.
                if (status != StatusPrinter.SUCCESS) {
                    onSelfOrderStatus.value =
                        SelforderPointsStatus(location.toPointScreen(error = ErrorData(data = status)))
                    trackerEvents.selfOrder("print_qrs_${status.name}")
                    return@launchTryCatch
                } else if (continuePrinting.not()) {
                    onSelfOrderStatus.value = SelforderPointsStatus(location.toPointScreen())
                    trackerEvents.selfOrder("print_qrs_abort")
                    return@launchTryCatch
                }
                log.debug("onPrint $status")
            }
            trackerEvents.selfOrder("print_qrs_success")
            onSelfOrderStatus.value = SelforderPointsStatus(location.toPointScreen())
        }, {
            // Unlike onPrint, this failure state omits printingPoint, so only the error shows.
            onSelfOrderStatus.value = SelforderPointsStatus(
                location.toPointScreen(
                    error = it.copy(data = StatusPrinter.ERROR_UNKNOWN)
                )
            )
        })
    }

    fun onBackToMain() {
        onSelfOrderStatus.value = SelforderScreenStatus(location.toMainModel())
    }

    fun cancelPrinting() {
        // Only onPrintAll reads this flag; a single onPrint cannot be cancelled through it.
        continuePrinting = false
    }

    private fun LocationEntity.toMainModel(progress: Boolean = false): SelfOrderModel {
        // Side effect: each mapping refreshes the cached mute flag from the repository.
        mutePostNotification = notifyRepository.isMuteNewSelfOrder(locationId)
        log.debug("mutePostNotification $mutePostNotification")
        log.debug("hasNotifyPermissions $hasNotifyPermissions")
        val store = safeStoreSelforder()
        // With active on and 0 points only createPoints is set; with points above 0, linkPoints
        // and settings are set instead; with active off only the switch shows.
        val hasPoints = store.points > 0
        val active = store.active
        return SelfOrderModel(
            locationId, progress,
            store,
            clientInfo = safeSelfOrder().clientInfo ?: ClientInfo(),
            paymentOptions = safeSelfOrder().paymentOptions ?: PaymentOptions(),
            newOrderNotify = !mutePostNotification && hasNotifyPermissions,
            display = SelfOrderDisplay(
                activeSwitch = true,
                linkPoints = hasPoints && active,
                editPoint = false,
                createPoints = hasPoints.not() && active,
                settings = hasPoints && active,
            )
        )
    }

    /**
     * Placeholder model with an empty id and progress on, used only for the initial flow value.
     */
    private fun LocationEntity.toFetchScreen(): SelfOrderModel =
        SelfOrderModel(
            "",
            progress = true,
            settings = safeStoreSelforder(),
            paymentOptions = PaymentOptions(),
            clientInfo = ClientInfo(),
            newOrderNotify = false,
            display = SelfOrderDisplay(
                activeSwitch = true,
                linkPoints = false,
                editPoint = false,
                createPoints = false,
                settings = false,
            )
        )

    /**
     * showPoints needs no printing and no error, showPrintingPoint needs a point above 0 while not
     * printing all, and showPrintingAll follows printingAll; printingAll with point 2 shows only
     * the printing-all view.
     */
    private fun LocationEntity.toPointScreen(
        error: ErrorData? = null,
        printingAll: Boolean = false,
        printingPoint: Int = 0,
        progress: Boolean = false,
    ) = SelforderPointModel(
        progress,
        points = safeStoreSelforder().points,
        error = error,
        printingPoint = printingPoint,
        showPoints = printingPoint <= 0 && printingAll.not() && error == null,
        showPrintingPoint = printingPoint > 0 && printingAll.not(),
        showPrintingAll = printingAll,
    )
}
