/*
 * Loads the content containers shown on the home page, lets the user reorder and hide them
 * locally, and saves those edits. find stores the location and calls fetchContainers, which builds
 * the list, keeps it as the snapshot listContainers and publishes it, the location and a help
 * action through LiveData. moveUp, moveDown and toggleHide publish an edited list and set
 * onHasChanges by comparing it with that snapshot; update writes the differences and reloads. The
 * change checks read listContainers, which is lateinit, so a fetch must finish before they run.
 * Imports, exports, deletes and new-page requests each run in launchWithProgress and usually end
 * by reloading.
 */
package com.oblania.wikimenu.features.home

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.domine.HelpActionHome
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.moveDown
import com.oblania.wikimenu.domine.moveUp
import com.oblania.wikimenu.domine.safeTakeOrder
import com.oblania.wikimenu.domine.safeWhatsApp
import com.oblania.wikimenu.repository.ActionHelpController
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.SubscriptionRepository
import com.oblania.wikimenu.repository.delete
import com.oblania.wikimenu.repository.exportToFile
import com.oblania.wikimenu.repository.importFromAssets
import com.oblania.wikimenu.repository.updateHide
import com.oblania.wikimenu.repository.updatePositions
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class ContentsViewModel @Inject constructor(
    private val containerRepository: ContainerRepository,
    private val locationRepository: LocationRepository,
    private val actionController: ActionHelpController,
    private val subscriptionRepository: SubscriptionRepository
) : BaseViewModel(),
    HomeMenusObservable, HomeMenusModelViewContract {

    /**
     * Holds either a freshly fetched list or one edited locally by a move or hide toggle.
     */
    private val onContainers: MutableLiveData<List<ContainerEntity>> = MutableLiveData()
    /**
     * True while the shown list differs from the snapshot; set back to false after every load or
     * save.
     */
    private val onHasChanges: MutableLiveData<Boolean> = MutableLiveData()
    private val onLocation: MutableLiveData<LocationEntity?> = MutableLiveData()
    private val onAction: MutableLiveData<HelpAction?> = MutableLiveData()

    override fun onContainers(owner: LifecycleOwner, observer: (List<ContainerEntity>) -> Unit) {
        onContainers.observe(owner) {
            observer(it)
        }
    }
    fun onHasChanges(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        observe(onHasChanges, owner, observer)
    }

    fun onLocation(owner: LifecycleOwner, observer: (LocationEntity?) -> Unit) {
        observe(onLocation, owner, observer)
    }

    fun onAction(owner: LifecycleOwner, observer: (HelpAction?) -> Unit) {
        observe(onAction, owner, observer)
    }


    /**
     * Set by find; update returns without doing anything while this is null.
     */
    private var locationInfo: LocationInfo? = null

    /**
     * Set by contentPendingToExport and read later by exportContent, so choosing a container and
     * choosing a destination uri are two separate calls.
     */
    private var containerToExport: ContainerEntity? = null

    /**
     * Snapshot of the last fetched order that every change check compares against; reading it
     * before the first fetch throws UninitializedPropertyAccessException.
     */
    private lateinit var listContainers: List<ContainerEntity>

    /* menu page */
    private suspend fun fetchContainers(locationInfo: LocationInfo?) {
        // Order is: containers with no location, then this location's unpublished ones, then its
        // published ones. Example: A has no location, B is published and C unpublished at the
        // location, giving A, C, B.
        val list:MutableList<ContainerEntity> = mutableListOf()
        val unpublishedMenus: List<ContainerEntity> = containerRepository.list()
            .filter { containerEntity: ContainerEntity ->
            null == containerEntity.location
        }
        list.addAll(unpublishedMenus)
        var location: LocationEntity? = null
        // The safe call makes this true only when locationInfo and its id are both non-null and
        // the id is not empty, which is why the !! below cannot fail.
        if (!locationInfo?.id.isNullOrEmpty()){
            location = locationRepository.findById(locationInfo!!.id!!)
            val containers = containerRepository.list(location.uid)
            val notPublished = containers.filter { !it.published }
            list.addAll(notPublished)
            val published = containers.filter { it.published }
            list.addAll(published)
        }
        // Assigned before getActions runs, because the LOCATION_SETTINGS branch reads
        // listContainers.
        listContainers = list
        onLocation.value = location
        onContainers.value = list
        onAction.value = getActions(location, list)
    }

    private suspend fun getActions(
        location: LocationEntity?,
        containers: List<ContainerEntity>
    ): HelpAction? {
        // Stays NONE unless a branch below chooses an action; at most one branch runs, and
        // showHelpAction is only consulted once the earlier conditions in its && chain hold.
        var helpActionHome: HelpAction? = HelpActionHome.NONE

        // search for content and create grid_content menu if not exist
        val canCreateContentInFirstAccess = location == null && containers.isEmpty() &&
                actionController.showHelpAction(HelpActionHome.CONTENT_CREATE_MENU)

        if (canCreateContentInFirstAccess) {
            // Checks the whole repository, so CONTENT_CREATE_MENU is chosen only when no
            // containers exist at all.
            val contents = containerRepository.list()
            if (contents.isEmpty()) {
                helpActionHome = HelpActionHome.CONTENT_CREATE_MENU
            }
        }
        // location without contents: check for contents not linked to any location
        else if (location != null && containers.isEmpty() &&
            actionController.showHelpAction(HelpActionHome.CONTENT_NO_LOCATION)
        ) {

            val contents = containerRepository.list()
            // Chooses CONTENT_NO_LOCATION as soon as any container without a location is found.
            for (container in contents) {
                if (container.location == null) {
                    helpActionHome = HelpActionHome.CONTENT_NO_LOCATION
                    break
                }
            }
        } else if (location != null && containers.isNotEmpty() &&
            actionController.showHelpAction(HelpActionHome.LOCATION_SETTINGS)
        ) {

            // LOCATION_SETTINGS is offered only if at least one container is published.
            if (listContainers.any { it.published }) {
                helpActionHome = HelpActionHome.LOCATION_SETTINGS
            }
        }
        return helpActionHome
    }

    fun find(locationInfo: LocationInfo?) {
        this.locationInfo = locationInfo
        launchWithProgress {
            fetchContainers(locationInfo)
            onHasChanges.value = false
        }
    }

    fun update(list: List<ContainerEntity>) {
        val locationInfo = locationInfo ?: return
        launchWithProgress() {
            // Positions are saved and the list reloaded first, so the visibility comparison that
            // follows is made against the refreshed snapshot.
            val positionsChanges = checkPositionChanges(list)
            if (positionsChanges.isNotEmpty()){
                containerRepository.updatePositions(positionsChanges)
                onHasChanges.value = false
                fetchContainers(locationInfo)
            }
            val visibilityChanges = checkVisibilityChanges(list)
            if (visibilityChanges.isNotEmpty()){
                containerRepository.updateHide(visibilityChanges)
                onHasChanges.value = false
                fetchContainers(locationInfo)
            }
        }
    }


    fun moveDown(container: ContainerEntity, list: List<ContainerEntity>) {
        launchWithProgress {
            val dataPositions = list.moveDown(container)
            onContainers.value = dataPositions
            // Compares the list after the move, so the flag shows whether the new order differs
            // from the stored order.
            onHasChanges.value = checkPositionChanges(dataPositions).isNotEmpty()
        }
    }

    fun moveUp(container: ContainerEntity, list: List<ContainerEntity>) {
        launchWithProgress {
            val dataPositions = list.moveUp(container)
            onContainers.value = dataPositions
            onHasChanges.value = checkPositionChanges(dataPositions).isNotEmpty()
        }
    }

    /**
     * Works on a copy, so the caller's list stays unchanged. The changes flag is computed from
     * the toggled copy.
     */
    fun toggleHide(entity: ContainerEntity, list: List<ContainerEntity>) {
        // indexOf matches by equals; an entity that is not in the list gives -1 and nothing
        // happens.
        val index = list.indexOf(entity)
        if (index < 0) return
        val hide = !entity.hide
        val items:MutableList<ContainerEntity> = mutableListOf()
        items.addAll(list)
        // Only the toggled item is replaced; the other entries are the same objects as in the
        // caller's list.
        items[index] = list[index].copy(hide = hide);
        onContainers.value = items
        onHasChanges.value = checkVisibilityChanges(items).isNotEmpty()
    }


    fun clone(containerEntity: ContainerEntity) {
        TODO("do it  ")
    }

    /**
     * The reload uses the stored locationInfo, so the location filter and ordering are kept, and
     * listContainers is refreshed.
     */
    fun delete(menuEntity: ContainerEntity) {
        launchWithProgress{
            containerRepository.delete(menuEntity)
            fetchContainers(locationInfo)
        }
    }

    /**
     * Compares ids slot by slot over the snapshot's length and collects the new item in each slot
     * that differs. Example: snapshot A, B, C and list B, A, C give B, A. The list must be at
     * least as long as the snapshot.
     */
    internal fun checkPositionChanges(list: List<ContainerEntity>): List<ContainerEntity> {
        val changes: MutableList<ContainerEntity> = mutableListOf()
        val size = listContainers.size
        for (index in 0 until size) {
            val item = list[index]
            if (listContainers[index].id != item.id) {
                changes.add(item)
            }
        }
        return changes
    }
    /**
     * Matches items by id. An item missing from the snapshot counts as changed, because the null
     * from firstOrNull never equals a Boolean. Example: snapshot A visible, list A hidden gives A.
     */
    private fun checkVisibilityChanges(list: List<ContainerEntity>): List<ContainerEntity> {
        val changes: MutableList<ContainerEntity> = mutableListOf()
        for (item in list) {
            val container = listContainers.firstOrNull { it.id == item.id }
            if (container?.hide != item.hide) {
               changes.add(item)
            }
        }
        return changes
    }

    /**
     * Builds a new take-order value with only whatsapp.open changed and saves it; location.id must
     * be non-null. The saved location is republished.
     */
    fun openWhatsapp(open: Boolean, location: LocationEntity) {
        launchWithProgress {
            val takerOrderEntity = location.safeTakeOrder()
            var whatsappEntity = location.safeWhatsApp().copy(open = open)
            var update = takerOrderEntity.copy(whatsapp = whatsappEntity)
            val locationUpdated = locationRepository.updateTakeOrder(location.id!!, update)
            onLocation.value = locationUpdated
        }
    }

    /**
     * Marks the action as shown and passes showLater through to the controller.
     */
    fun closeHelpAction(action: HelpAction, showLater: Boolean) {
        actionController.setShowHelpAction(action, true, showLater)
    }

    fun importContentFromFile(location: LocationInfo?, uri: Uri) {
       launchWithProgress {
           // saves content to db and storages
           val content = containerRepository.importFromFile(location?.id, uri)
            containerRepository.insertWithContent(content)
            // Reloads with the given location rather than the stored one, then clears the changes
            // flag.
            fetchContainers(location)
            onHasChanges.value = false
        }
    }

    fun importContentFromAssets(location: LocationInfo?, fileName: String) {
            launchWithProgress {
                // saves content to db and storages
                val content = containerRepository.importFromAssets(location?.id, fileName)
                val insertWithContent = containerRepository.insertWithContent(content)
                fetchContainers(location)
                onHasChanges.value = false
                // With no location, the screen is asked to open the editor for the inserted
                // container. It is then reset to an empty InitData, because LiveData keeps its
                // last value and would otherwise deliver the request again to a new observer.
                if (location == null) {
                    onLaunch.value = InitData(action = Action.EDIT, containerUid = insertWithContent.uid, launch = InitData.EDIT_MENU)
                    onLaunch.value = InitData()
                }
            }

    }


    fun newMenuPage(locationId: String?) {
        launchWithProgress {
            // Without a location id the page limit is not checked.
            if (!locationId.isNullOrEmpty()){
                val location = locationRepository.findById(locationId)
                val maxPages = subscriptionRepository.checkMaxPages(location.uid, null)
                // A non-null result is treated as an error message, so it is posted to onError and
                // the launch is skipped.
                if (maxPages!= null){
                    onError.value = maxPages
                    return@launchWithProgress
                }

            }
            // Emits the new-menu request and then clears it with an empty InitData, for the same
            // reason as in the assets import.
            onLaunch.value = InitData(action = Action.NEW, locationId = locationId, launch = InitData.NEW_MENU)
            onLaunch.value = InitData()
        }
    }

    /* export menu page */
    fun contentPendingToExport(container: ContainerEntity) {
        this.containerToExport = container
    }

   fun exportContent(uri: Uri) {
       log.debug("exportContent: ${containerToExport?.name}")
       // Returns without doing anything if no container has been chosen for export.
       val container = containerToExport ?: return
       launchWithProgress {
           containerRepository.exportToFile(container.uid, uri)
       }

    }

    fun removeContent(container: ContainerEntity) {
        log.debug(" removeContent: $container")
        launchWithProgressSync() {
            containerRepository.delete(container)
            // Reloads only after a location has been loaded by find; otherwise the displayed list
            // is left unchanged.
            if (locationInfo == null) return@launchWithProgressSync
            fetchContainers(locationInfo)
        }
    }
}
