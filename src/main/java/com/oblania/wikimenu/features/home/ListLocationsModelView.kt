/*
 * A view model for a list of locations and their containers. On resume, and after each reorder or
 * delete, it reloads the whole list and publishes it through onListChange. It also builds QR
 * bitmaps, shares a QR table for one location and checks limits before opening the new-location
 * screen. shareQrCode(Long) stores the location it found in locationQr, and exportFileJson uses
 * that location, so it does nothing until shareQrCode has run.
 */
package com.oblania.wikimenu.features.home

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationWithContainers
import com.oblania.wikimenu.domine.moveDown
import com.oblania.wikimenu.domine.moveUp
import com.oblania.wikimenu.features.links.QrCodeData
import com.oblania.wikimenu.features.links.QrCodeResult
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.repository.QRController
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData

class ListLocationsModelView(
    private val locationRepository: LocationRepository,
    private val menuRepository: MenuRepository,
    val qrController: QRController,
    private val containerRepository: ContainerRepository
) : BaseViewModel(), QRCodeRender {
    private var onListChange = MutableLiveData<List<LocationWithContainers>>()
    private val onQrCode = MutableLiveData<QrCodeData>()
    /**
     * Set only by shareQrCode(Long). While null, exportFileJson returns without exporting.
     */
    private var locationQr: LocationEntity? = null

    /**
     * Wraps the plain lambda in an Observer so callers can pass a function instead.
     */
    fun onListChange(owner: LifecycleOwner, observer: (List<LocationWithContainers>) -> Unit) {
        onListChange.observe(owner, Observer {
            observer(it)
        })
    }
    fun onQrCode(owner: LifecycleOwner, observer: (QrCodeData) -> Unit){
        observe(onQrCode,owner,observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
    }

    /**
     * Unlike the other loaders, this does not use launchWithProgress, so it sets inProgress back
     * to false itself once the list has arrived.
     */
    override fun onResume() {
        launchTry {
            val list = locationRepository.listLocationsWithContentInfo()
            onListChange.value = list
            inProgress.value = false
        }
    }

    override fun fetchQr(locationId: String, listener: (QrCodeData) -> Unit) {
        // An empty id returns without ever calling the listener.
        if (locationId.isEmpty()) return
        launchTry {
            val qr = qrController.createBitmap(locationId, true)
            // The bitmap is built inside launchTry, and the listener is then called through
            // launchUi.
            launchUi {
                listener(QrCodeData(QrCodeResult.BITMAP, qr))
            }
        }

    }

    private fun fetch() {
        launchWithProgress {

            val list = locationRepository.listLocationsWithContentInfo()
            onListChange.value = list
        }
    }

    fun moveDown(location: LocationEntity) {

        launchWithProgress {
            // Reads the full stored list, shifts the location with the moveDown extension and
            // saves the new positions. It then reloads with content info, so the UI shows the
            // stored order.
            val items = locationRepository.listLocations()
            val listSorted = items.moveDown(location)
            locationRepository.updatePositions(listSorted)
            val list = locationRepository.listLocationsWithContentInfo()
            onListChange.value = list
        }
    }

    fun moveUp(location: LocationEntity) {
        launchWithProgress {
            val items = locationRepository.listLocations()
            val listSorted = items.moveUp(location)
            locationRepository.updatePositions(listSorted)
            val list = locationRepository.listLocationsWithContentInfo()
            onListChange.value = list
        }
    }

    fun delete(location: LocationEntity) {
        launchWithProgress {
            locationRepository.delete(location)
            val list = locationRepository.listLocationsWithContentInfo()
            onListChange.value = list
        }
    }

    fun shareQrCode(locationId: Long) {
        launchWithProgress {
           // If find returns null, the !! throws a NullPointerException here.
           val location = locationRepository.find(locationId)!!
           locationQr = location
            shareQrCode(location)

        }
    }

    private suspend fun shareQrCode(location: LocationEntity) {
        // A location without an id returns early and emits nothing.
        val id: String = location.id ?: return
        // When the location has no name, "SCAN ME" is used instead.
        val name: String = location.name ?: "SCAN ME"
       val shareQrCode =  qrController.createQrTableFeatured(name,id)
       onQrCode.value = shareQrCode.copy(result = QrCodeResult.SHARE_URI)
        // LiveData gives its latest value to each new observer, so resetting to the default
        // QrCodeData stops a later observer from getting the share result again.
        onQrCode.value = QrCodeData()
    }

    fun launchNewLocation() {
        launchWithProgress {
            val errors = locationRepository.checkErrorLimits()
            // A non-null result from the limit check goes to onError and stops the launch.
            if(errors != null) {
                onError.value = errors
                return@launchWithProgress
            }
            val data = InitData(
                Action.NEW,
                typeError = 10005
            )
            onLaunch.value = data
            // Resets onLaunch for the same reason as onQrCode, so the NEW action is not delivered
            // again.
            onLaunch.value = InitData()
        }
    }

    fun exportFileJson(uri: Uri) {
        if (locationQr == null) return
        launchWithProgress {
            containerRepository.exportToFile(
                locationQr!!.id!!,
                uri
            )
        }
    }

}
