/*
 * Loads one location by id and exposes its sharing links as LiveData: a link event, a table QR
 * code and a delivery QR code. onCreateView must run first to set the id. Each load happens inside
 * launchWithProgress. The location and both QR results are cached in fields, so repeated onResume
 * or draw calls reuse them and do not query the repository or QR controller again.
 */
package com.oblania.wikimenu.features.links

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.safeWhatsApp
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.QRController
import com.oblania.wikimenu.repository.SubscriptionInfo
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class LinksViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val qrController: QRController,
    private val containerRepository: ContainerRepository,
    private val subscriptionInfo: SubscriptionInfo
) : BaseViewModel() {

    /**
     * Views subscribe to these three streams through onQrCode, onQrDelivery and onLinkEvent.
     */
    private val onQrTable = MutableLiveData<QrCodeData>()
    private val onQrDelivery = MutableLiveData<QrCodeData>()
    private val onLinkEvent = MutableLiveData<LinkEvent>()
    /**
     * Stays empty until onCreateView runs, and both draw methods do nothing while it is empty.
     */
    private var locationId: String = ""
    /**
     * Once set, drawQrTable re-posts this value instead of creating a new code.
     */
    private var qrTableData: QrCodeData? = null
    private var qrDeliveryData: QrCodeData? = null
    /**
     * Filled by the first getLocation call and kept for the lifetime of the view model.
     */
    private var location: LocationEntity? = null

    fun onQrCode(owner: LifecycleOwner, observer: (QrCodeData) -> Unit) = observe(onQrTable, owner, observer)

    fun onQrDelivery(owner: LifecycleOwner, observer: (QrCodeData) -> Unit) = observe(onQrDelivery, owner, observer)

    fun onLinkEvent(owner: LifecycleOwner, observer: (LinkEvent) -> Unit) = observe(onLinkEvent, owner, observer)

    /**
     * Throws if locationId is null or empty, so later loads always have an id to look up.
     */
    override fun onCreateView(data: InitData, savedInstance: Bundle?) {
        if (data.locationId.isNullOrEmpty()) {
            throw RuntimeException("Bad parameters, use data.action==Action.EDIT and locationUid")
        }
        locationId = data.locationId
    }

    override fun onResume() {
        fetch()
    }

    private fun fetch() = launchWithProgress {
        val location = getLocation()
        // "DELIVERY" is posted when the location's safeWhatsApp flag is active, and "TABLE"
        // otherwise.
        onLinkEvent.value = LinkEvent(if (location.safeWhatsApp().active) "DELIVERY" else "TABLE")
    }

    private suspend fun getLocation(): LocationEntity {
        // Only the first call reaches the repository, and the non-null assertion below throws if
        // that lookup yields null.
        this.location = location ?: locationRepository.findById(locationId)
        return location!!
    }

    fun drawQrTable() {
        if (locationId.isEmpty()) return
        launchWithProgress {
            if (qrTableData != null) {
                onQrTable.value = qrTableData
                return@launchWithProgress
            }
            val location = getLocation()
            qrTableData = createQrCode(location)
            onQrTable.value = qrTableData ?: QrCodeData()
        }
    }

    fun drawQrDelivery() {
        if (locationId.isEmpty()) return
        launchWithProgress {
            val location = getLocation()
            // A missing takeOrder or whatsapp counts as inactive.
            val deliveryActive = location.takeOrder?.whatsapp?.active ?: false
            if (deliveryActive) {
                if (qrDeliveryData != null) {
                    onQrDelivery.value = qrDeliveryData
                    return@launchWithProgress
                }
                qrDeliveryData = createQrDeliveryCode(location)
                onQrDelivery.value = qrDeliveryData ?: QrCodeData()
            } else {
                // Recomputed on every call while delivery is off, so the cache only short-circuits
                // the active branch.
                qrDeliveryData = QrCodeData(type = QrCodeResult.DELIVERY_DISABLE)
                onQrDelivery.value = qrDeliveryData
            }
        }
    }

    /**
     * name is used only when the location has no name. Whatever type the controller returns is
     * replaced with SHARE_URI, and the store's name goes along for the shared link's subject.
     */
    private suspend fun createQrCode(location: LocationEntity, name: String = "SCAN ME"): QrCodeData {
        // Requires a non-null location id, because the assertion throws otherwise.
        val result = qrController.createQrTableFeatured(location.name ?: name, location.id!!)
        return result.copy (type = QrCodeResult.SHARE_URI, name = location.name)
    }

    private suspend fun createQrDeliveryCode(location: LocationEntity, name: String = "SCAN ME"): QrCodeData {
        val result = qrController.createQrDeliveryFeatured(location.name ?: name, location.id!!)
        return result.copy (type = QrCodeResult.SHARE_URI, name = location.name)
    }

}
