/*
 * Backs a home screen that lists the containers of one location, or of no location, and lets the
 * user reorder, hide, delete, import, export and create them. Loads go through fetchContainers,
 * which reads from the repositories, keeps the result in listContainers and publishes the
 * location, the list and a help action through LiveData. Reorder and hide edits are published at
 * once but only compared against listContainers until update writes them. find must run before any
 * method that compares against listContainers or reads locationInfo. exportContent(container) must
 * precede exportContent(uri).
 */
package com.oblania.wikimenu.features.home

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.domine.HelpActionHome
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.moveDown
import com.oblania.wikimenu.domine.moveUp
import com.oblania.wikimenu.repository.ActionHelpController
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData

class ContentsModelView (
    private val containerRepository: ContainerRepository,
    private val locationRepository: LocationRepository,
    private val notLocation: LocationInfo,
    private val actionController: ActionHelpController
) : BaseViewModel(), HomeMenusObservable, HomeMenusModelViewContract {

    /**
     * Set by exportContent(container) and read by exportContent(uri); it is never cleared, so
     * later exports reuse the last chosen container.
     */
    private var containerToExport: ContainerEntity? = null

    override fun onContainers(owner: LifecycleOwner, observer: (List<ContainerEntity>) -> Unit) {
        onContainers.observe(owner, Observer { observer.invoke(it) })
    }
    private var onContainers: MutableLiveData<List<ContainerEntity>> = MutableLiveData()

    fun onHasChanges(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        observe(onHasChanges, owner, observer)
    }
    private val onHasChanges: MutableLiveData<Boolean> = MutableLiveData()

    fun onLocation(owner: LifecycleOwner, observer: (LocationEntity?) -> Unit) {
        observe(onLocation, owner, observer)
    }
    private val onLocation: MutableLiveData<LocationEntity?> = MutableLiveData()

    fun onAction(owner: LifecycleOwner, observer: (HelpAction?) -> Unit) {
        observe(onAction, owner, observer)
    }
    private val onAction: MutableLiveData<HelpAction?> = MutableLiveData()

    /**
     * The last loaded list, used as the baseline for change checks. Reading it before the first
     * fetch throws UninitializedPropertyAccessException.
     */
    private lateinit var listContainers: List<ContainerEntity>
    private suspend fun fetchContainers(current: LocationInfo) {
        // Compares against the notLocation sentinel by equality. The sentinel branch loads every
        // container and keeps those without a location, with a null location.
        val (containerList, location) = if (current != notLocation) {
            Pair(
                containerRepository.list(locationId = current.uid),
                locationRepository.find(current.uid)
            )
        } else {
            Pair(containerRepository.list().filter { it.location == null }, null)
        }
        // Assigned before the help action is computed, because getActions reads listContainers in
        // its third case.
        listContainers = containerList

        onLocation.value = location
        onContainers.value = containerList

        onAction.value = getActions(location, containerList)
    }

    /**
     * Checks run in order, and showHelpAction is called only when the checks before it in the same
     * case hold. For example, with no location and an empty list, the result is
     * CONTENT_CREATE_MENU only if no container exists anywhere. If containers exist but all have
     * locations, the result is NONE.
     */
    private suspend fun getActions(location: LocationEntity?, containerList: List<ContainerEntity>): HelpAction? {
        return when {
            location == null &&
                    containerList.isEmpty() &&
                    actionController.showHelpAction(HelpActionHome.CONTENT_CREATE_MENU) -> {
                val containers = containerRepository.list()
                when {
                    containers.isEmpty() -> HelpActionHome.CONTENT_CREATE_MENU
                    else -> HelpActionHome.NONE
                }
            }
            // A location with no containers suggests CONTENT_NO_LOCATION only when some container
            // without a location exists.
            location != null &&
                    containerList.isEmpty() &&
                    actionController.showHelpAction(HelpActionHome.CONTENT_NO_LOCATION) -> {
                val containers = containerRepository.list()
                when {
                    containers.firstOrNull { it.location == null } != null -> HelpActionHome.CONTENT_NO_LOCATION
                    else -> HelpActionHome.NONE
                }
            }
            // A location with containers suggests LOCATION_SETTINGS only if at least one of them
            // is published.
            location != null &&
                    containerList.isNotEmpty() &&
                    actionController.showHelpAction(HelpActionHome.LOCATION_SETTINGS) -> {
                when {
                    listContainers.firstOrNull { it.published } != null -> HelpActionHome.LOCATION_SETTINGS
                    else -> HelpActionHome.NONE
                }
            }
            else -> HelpActionHome.NONE
        }
    }

    private var locationInfo: LocationInfo? = null
    fun find(current: LocationInfo) {
        // Stored before the launch so that update, delete and import target this filter.
        locationInfo = current
        launchWithProgress {
            fetchContainers(current)
            onHasChanges.value = false
        }
    }

    fun update(list: List<ContainerEntity>) {
        // Falls back to the no-location filter when find has not been called.
        val current = locationInfo ?: notLocation

        launchWithProgress {
            // Positions are saved and reloaded first, so the visibility check below compares
            // against the refreshed snapshot. That check matches by id, so the new order does not
            // affect it.
            val changedPosition = checkPositionChanges(list)
            if (changedPosition.isNotEmpty()) {
                containerRepository.updatePositions(changedPosition)

                onHasChanges.value = false

                fetchContainers(current)
            }

            val changedHiddens = checkVisibilityChanges(list)
            if (changedHiddens.isNotEmpty()) {
                containerRepository.updateHide(changedHiddens)

                onHasChanges.value = false

                fetchContainers(current)
            }
        }
    }

    fun moveDown(container: ContainerEntity, list: List<ContainerEntity>) {
        launchWithProgress {
            val data = moveDown(list, container)
            onContainers.value = data

            // Checks the reordered data, so the flag reflects the new order against the snapshot.
            val changed = checkPositionChanges(data)
            onHasChanges.value = changed.isNotEmpty()
        }
    }
    fun moveUp(container: ContainerEntity, list: List<ContainerEntity>) {
        launchWithProgress {
            val data = moveUp(list, container)

            onContainers.value = data

            val changed = checkPositionChanges(data)
            // Mirrors moveDown: the flag is true while the shown order differs from the snapshot.
            onHasChanges.value = changed.isNotEmpty()
        }
    }
    fun toggleHide(entity: ContainerEntity, list: List<ContainerEntity>) {
        // indexOf matches by equality. An entity not in the list leaves everything unchanged.
        val idx = list.indexOf(entity)
        if (idx < 0) {
            return
        }
        // Works on a copy, so the caller's list is not modified.
        val containers = ArrayList<ContainerEntity>()
        val isHide = !entity.hide
        containers.addAll(list)
        containers[idx] = list[idx].copy(hide = isHide)

        onContainers.value = containers

        // Checks the toggled copy, so the flag shows whether it differs from the snapshot.
        val changed = checkVisibilityChanges(containers)
        onHasChanges.value = changed.isNotEmpty()
    }

    fun clone(containerEntity: ContainerEntity) {
        TODO("do it  ")
    }

    fun delete(menuEntity: ContainerEntity) {
        launchWithProgress {
            containerRepository.delete(menuEntity)

            // Reloads the containers of the current filter and refreshes the snapshot.
            fetchContainers(locationInfo ?: notLocation)
        }
    }

    /**
     * Compares ids index by index over the snapshot's length. For example, snapshot [A,B,C]
     * against [B,A,C] returns [B,A]. Entries past the snapshot's length are ignored. A shorter
     * list throws IndexOutOfBoundsException.
     */
    private fun checkPositionChanges(list: List<ContainerEntity>): List<ContainerEntity> {
        val changes = ArrayList<ContainerEntity>()
        val count = listContainers.size
        for (i in 0 until count) {
            val toCheck = list[i]

            val value = listContainers[i]
            if (value.id != toCheck.id) {
                changes.add(toCheck)
            }
        }
        return changes
    }

    /**
     * Matches entries by id, so order does not matter. An entry is returned if its hide flag
     * differs or it has no match in the snapshot. For example, A with hide=false in the snapshot
     * and hide=true here returns [A].
     */
    private fun checkVisibilityChanges(list: List<ContainerEntity>): List<ContainerEntity> {
        val changes = ArrayList<ContainerEntity>()
        for (item in list) {
            val dbItem = listContainers.firstOrNull { it.id == item.id }
            if (dbItem == null || dbItem.hide != item.hide) {
                changes.add(item)
            }
        }
        return changes
    }

    fun launchNewMenu(location: LocationInfo) {
        launchWithProgress {
            // The limit is checked before anything is launched. On error only onError is set.
            val error = containerRepository.checkErrorLimits(type = ContentType.Menu)
            if (error != null) {
                onError.value = error
            } else {
                onLaunch.value = InitData(
                    action = Action.NEW,
                    uid = location.uid,
                    requestCode = 10008
                )
                // Replaces the launch data right after it is set, so the value left held is an
                // empty InitData rather than the NEW request. Menu and banner launches use
                // different request codes, 10008 and 10009.
                onLaunch.value = InitData()
            }
        }
    }

    fun launchNewBanner(location: LocationInfo) {
        launchWithProgress {
            val error = containerRepository.checkErrorLimits(type = ContentType.Banner)
            if (error != null) {
                onError.value = error
            } else {
                onLaunch.value = InitData(
                    action = Action.NEW,
                    uid = location.uid,
                    requestCode = 10009
                )
                // Same reset as in launchNewMenu.
                onLaunch.value = InitData()
            }
        }
    }

    fun openWhatsapp(open: Boolean, location: LocationEntity) {
        launchWithProgress {
            // Missing take-order or WhatsApp settings are replaced with defaults, so the open flag
            // can always be written.
            val takeOrder = location.takeOrder ?: TakeOrder(Whatsapp(), DeliveryRates())
            val whatsapp = takeOrder.whatsapp ?: Whatsapp()
            val newWhatsapp = whatsapp.copy(open = open)
            val newTakeOrder = takeOrder.copy(whatsapp = newWhatsapp)
            // In this initializer, location still refers to the parameter. The new local then
            // holds the entity returned by the repository, and that entity is what gets published.
            val location = locationRepository.updateTakeOrder(location.uid, newTakeOrder)
            onLocation.value = location
        }
    }

    fun closeHelpAction(action: HelpAction, showLater: Boolean) {
        actionController.setShowHelpAction(action, true, showLater)
    }

    fun importContentFromFile(location: LocationInfo, uri: Uri) {
        // Imports only into the location last passed to find, compared by equality. Any other
        // location is ignored.
        if (location != locationInfo) {
            return
        }
        launchWithProgress {
            // Throws NullPointerException if the location has no id.
            val container = containerRepository.importContentFromFile(location.id!!, uri)

            // Check if can be imported
            val error = containerRepository.checkErrorLimits(container.type)
            if (error != null) {
                onError.value = error
                return@launchWithProgress
            }

            containerRepository.insertWithContent(container)
            fetchContainers(location)
            onHasChanges.value = false
        }
    }

    fun exportContent(container: ContainerEntity) {
        containerToExport = container
    }

    fun exportContent(uri: Uri) {
        // Does nothing until a container has been chosen through exportContent(container).
        containerToExport?.let { container ->
            launchWithProgress {
                containerRepository.exportToFile(container.uid, uri)
            }
        }
    }
}
