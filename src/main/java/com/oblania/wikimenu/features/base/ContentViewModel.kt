/*
 * Abstract base view model that loads one container from the local repository, checks it against a
 * published remote copy, and pushes the results to the UI through LiveData streams. onCreateView
 * picks the container uid: it inserts new content, restores a saved uid, or takes the uid for
 * editing. onResume then calls fetch, which may run the one-time auto-location task, apply a
 * pending location, load the container and look up its remote copy. Publish, unpublish, download,
 * sync and location changes all end in notify, which stores the result in container and emits it
 * with its editor and help actions. Subclasses supply getNewContent and may override onPublish,
 * newContent, publish and launchNewLocation.
 */
package com.oblania.wikimenu.features.base

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.ContainerContent
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.PreviewEntity
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.features.home.LocationActions
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.SubscriptionRepository
import com.oblania.wikimenu.repository.delete
import com.oblania.wikimenu.repository.download
import com.oblania.wikimenu.repository.get
import com.oblania.wikimenu.repository.sync
import com.oblania.wikimenu.repository.unpublish
import com.oblania.wikimenu.repository.updateLocation
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson

/**
 * base view model for list of content publish view models
 */
abstract class ContentViewModel(
    val containerRepository: ContainerRepository,
    protected val locationRepository: LocationRepository,
    private val helpControllerActions: ContainerHelpActionsController,
    private val actionsController: ActionsController,
    private val configRepository: ConfigRepository,
    protected val subscriptionRepository: SubscriptionRepository,
    val trackerEvents: TrackerEvents,
    protected val authDataRepository: AuthDataRepository
) : BaseViewModel() {
    /**
     * Set in onCreateView before onResume reads its uid, and replaced by every notify call, so it
     * always holds the most recently emitted container.
     */
    lateinit var container: ContainerEntity

    //holds the container remote
    private var containerRemote: ContainerEntity? = null

    //holds the current location
    protected var currentLocation: LocationEntity? = null

    //new location pending to create
    private var pendingNewLocation: LocationInfo? = null

    //should create a new location
    protected var taskCreateNewLocation = false

    /**
     * Unlike the other streams, this one is observed directly and so needs a non-null owner.
     */
    private var onPreview = MutableLiveData<PreviewEntity>()

    fun onPreview(owner: LifecycleOwner, observer: (PreviewEntity) -> Unit) {
        onPreview.observe(owner, observer)
    }

    private var onContainerChanged = MutableLiveData<ContainerEntity>()

    fun onContainerChanged(owner: LifecycleOwner?, observer: (ContainerEntity) -> Unit) {
        observe(onContainerChanged, owner, observer)
    }

    private var onLocationsChange = MutableLiveData<LocationActions>()

    fun onLocationsChange(owner: LifecycleOwner?, observer: (LocationActions) -> Unit) {
        observe(onLocationsChange, owner, observer)
    }

    private var onShowHelp = MutableLiveData<HelpAction>()

    fun onHelpActionChange(owner: LifecycleOwner?, observer: (HelpAction) -> Unit) {
        observe(onShowHelp, owner, observer)
    }

    private var onActionChange = MutableLiveData<EditorActions>()

    fun onActionChange(owner: LifecycleOwner?, observer: (EditorActions) -> Unit) {
        observe(onActionChange, owner, observer)
    }

    private val onDeleted = MutableLiveData<Boolean>()

    fun onDeleted(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        onDeleted.observe(owner, observer)
    }

    /**
     * container starts from getNewContent, so the lateinit field is set even when a branch below
     * reports an error.
     */
    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        getLog().debug("onCreateView")

        container = getNewContent()

        // The flag is saved as a JSON string; a missing bundle or a missing key both give false.
        taskCreateNewLocation = savedInstance?.let { sSavedInstance->
            sSavedInstance.getString(BUNDLE_TASK_CREATE_NEW_LOCATION)?.let {
                Gson().fromJson(it, Boolean::class.java)
            } ?: false

        } ?: false

        // Content is inserted only on first creation; after recreation the saved uid is reused so
        // a second container is not inserted.
        if (initData.action == Action.NEW && savedInstance == null) {
            newContent(initData.locationId)
        } else if (initData.action == Action.NEW && savedInstance != null) {
            val uid = savedInstance.getString(BUNDLE_STATUS)?.let {
                Gson().fromJson(it, Long::class.java)
            }
            // A missing uid or 0 is treated as not found; container then keeps the uid from
            // getNewContent.
            if (uid != null && uid != 0L) {
                container = container.copy(uid = uid)
            } else {
                onError.value = ErrorData(
                    code=CODE_ERROR_CONTAINER_NOT_FOUND,
                    message = "Container not found: 0"
                )
                inProgress.value = false
            }
        } else if (initData.action == Action.EDIT) {
            checkUid(initData.containerUid, "Bad intent, Action.EDIT needs the container uid")
            // Only the uid is set here; the stored data is loaded later by fetch from onResume.
            container = container.copy(uid = initData.containerUid)
        }
    }

    /**
     * The uid is written only when it exists, but the new-location flag is always written,
     * matching what onCreateView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        container.uid?.let {
            outState.putString(BUNDLE_STATUS, Gson().toJson(it))
        }
        outState.putString(
            BUNDLE_TASK_CREATE_NEW_LOCATION,
            Gson().toJson(taskCreateNewLocation)
        )
    }

    /**
     * fetch runs on every resume, so a location chosen on another screen through updateNewLocation
     * is applied when the user returns.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetch(container.uid!!)
    }

    abstract fun getNewContent(): ContainerEntity

    fun fetch(containerUid: Long) {
        // A uid of 0 means the container has not been stored yet, so nothing is loaded.
        if( containerUid == 0L)
            return

        launchWithProgress {
            getLog().debug("fetch")
            // should create a new location
            if (taskNewLocation()) {
                // This fetch stops here to open the new-location flow; the flag is already
                // cleared, so the next resume runs the full fetch.
                onLaunch.value = InitData(Action.NEW, launch = InitData.NEW_LOCATION)
                return@launchWithProgress
            }

            // new location created, assign new location
            if (pendingNewLocation != null) {
                getLog().debug("pendingNewLocation")
                // The pending location is applied before find, so the container loaded below
                // already carries it.
                syncUpdateLocation(pendingNewLocation)
                trackerEvents.newLocationAssigned()
                pendingNewLocation = null
            }

            var result: ContainerEntity = containerRepository.find(containerUid)

            // The remote is looked up at most once while containerRemote stays null, and only for
            // a published container that has a remote id.
            if (containerRemote == null && result.published && !result.id.isNullOrEmpty()) {
                getLog().debug("fetching remote")
                containerRemote = fetchContainer(result)
            }

            // With no remote copy, the local copy is saved unpublished with no id; for example, a
            // published container whose remote lookup returns NOT_FOND becomes unpublished here.
            if (containerRemote == null) {
                getLog().debug("update publish status")
                result = containerRepository.update(
                    result.copy(
                    id = null,
                    published = false
                )
                )
            }

            onConfigEntity.value = configRepository.getConfig()

            notify(result)

            fetchLocations()
        }
    }

    /**
     * Returns null only for a NOT_FOND error; any other ErrorDataException is rethrown out of the
     * launched block.
     */
    private suspend fun fetchContainer(local: ContainerEntity): ContainerEntity? {
        return try {
            containerRepository.get(local.id!!)
        } catch (e: ErrorDataException) {
            if (e.error.code == ErrorData.NOT_FOND)
                null
            else {
                throw e
            }
        }
    }

    /**
     * Returns true only when the flag is set and no locations exist. With exactly one location it
     * assigns that location and returns false; with two or more it does nothing.
     */
    private suspend fun taskNewLocation(): Boolean {
        //step 1: no auto create case
        if (!taskCreateNewLocation) {
            return false
        }

        //the task runs only once
        taskCreateNewLocation = false

        //step 2: location quantity check
        val locations = locationRepository.listLocations()

        //step 2A: no location
        if (locations.isEmpty()) {
            //and here we start a new flow to create a new location
            return true
        }

        //step 2B: only one location
        if (locations.size == 1) {
            //assign the only location to editor and stop here
            val location = locations[0].toLocationInfo()
            syncUpdateLocation(location)
            return false
        }

        return false
    }

    /**
     * fetch all locations
     */
    protected suspend fun fetchLocations() {
        getLog().debug("fetchLocations")
        // LocationActions gets the current location on its own, the other locations without it,
        // and the brand size for the current id, which may be null.
        var locations :List<LocationEntity> = locationRepository.listLocations()
        val current = container.location?.id?.let {
            locationRepository.findById(it)
        }

        current?.let { locations =  locations.filterNot{it!!.id==current.id} }
        this.currentLocation=current
        onLocationsChange.value = LocationActions(
            current,
            locations,
            containerRepository.getBrandSize(current?.id).toInt()
        )
    }

    /**
     * A null or empty locationId, or one that matches no stored location info, leaves the new
     * content without a location.
     */
    open fun newContent(locationId: String?, initial:ContainerEntity? = null) {
        launchWithProgress {
            var locationInfo: LocationInfo? = null
            locationId?.let {
                if (it.isNotEmpty()) {
                    for (item in locationRepository.listInfo()) {
                        if (item.id == it) {
                            locationInfo = item
                            break
                        }
                    }

                }
            }
            // generate new content
            var content = initial ?: getNewContent()
            // Only name, position, type, content and the looked-up location are carried into the
            // inserted entity; other fields of initial are not copied.
            content = ContainerEntity(
                name = content.name,
                position = content.position,
                type = content.type,
                content = content.content,
                location = locationInfo
            )
            val result = containerRepository.insertWithContent(content)
            notify(result)
            fetchLocations()
        }
    }

    fun preview(){
        launchWithProgressSync {
            val result:PreviewEntity = containerRepository.preview(container)
            onPreview.value = result
        }
    }

    /**
     * publish the container
     */
    open fun publish() {
        launchWithProgressSync {
            // The returned remote is kept, so later notify calls compare the local container
            // against it.
            containerRemote = containerRepository.publish(container.uid!!)
            onPublish(containerRemote!!)
            notify(containerRemote!!)
        }
    }

    /**
     * do other stuff after publish
     */
    protected open fun onPublish(result: ContainerEntity) {

    }

    /**
     * unpublish the container
     */
    fun unPublish() {
        launchWithProgressSync {
            val result = containerRepository.unpublish(container)
            // The remote is cleared before notify, so notify skips the comparison with the remote.
            containerRemote = null
            notify(result)
        }
    }

    /**
     * delete container
     */
    fun delete() {
        launchWithProgressSync {
            containerRepository.delete(container)
            onDeleted.value = true
        }
    }

    /**
     * download container
     */
    fun download() {
        launchWithProgressSync {
            // The downloaded copy becomes the new remote reference for later comparisons.
            containerRemote = containerRepository.download(container)
            notify(containerRemote!!)
        }
    }

    /**
     *Sync the container
     */
    fun sync() {
        launchWithProgressSync {
            // The cached remote is used when present; otherwise it is downloaded for this sync
            // only and not stored.
            val remote = containerRemote ?: containerRepository.download(container)
            val result = containerRepository.sync(remote)
            notify(result)
        }
    }

    /**
     * Update location of current container
     */
    fun updateLocation(location: LocationInfo?) {
        launchWithProgress {
            val result = syncUpdateLocation(location)
            // A null result happens only when the location is removed from a published container,
            // which is reported with CODE_ERROR_UNSUPPORTED.
            if (result == null) {
                onError.value = ErrorData(
                    code=CODE_ERROR_UNSUPPORTED,
                    message = "Can not change location to published container"
                )
                return@launchWithProgress
            }
            notify(result)
            fetchLocations()
        }
    }

    /**
     * Removing a location (null) is saved only for unpublished containers and returns null
     * otherwise. Assigning a location goes through the repository's updateLocation and also
     * records that location's id, which must be non-null, as the current location.
     */
    private suspend fun syncUpdateLocation(location: LocationInfo?): ContainerEntity? {
        //unassign location
        if (location == null) {
            return if (!container.published) {
                containerRepository.update(
                container.copy(
                location = null
            )
            )
            }
            else{
                null
            }

        }

        val result = containerRepository.updateLocation(container, location)
        locationRepository.setCurrentLocation(location.id!!)
        return result
    }

    /**
     * assign location for new content
     */
    fun updateNewLocation(location: LocationInfo) {
        // Only stored here; the next fetch assigns it, tracks the event and clears it.
        pendingNewLocation = location

    }

    /**
     * notify content changed in content editor
     */
    suspend fun notifyContentChange(content: ContainerContent) {
        // The container is reloaded from the repository by uid, so the emitted value matches what
        // is stored.
        val result = containerRepository.find(container.uid!!)
        container = result
        notify(container)
    }

    /**
     * notify container change
     */
    suspend fun notify(result: ContainerEntity) {
        // Without a remote copy the result is emitted unchanged; with one, it is saved again with
        // a flag that is true when it differs from the remote.
        container = result
        //check if the container have remote version
        if (containerRemote != null) {
            val isEquals: Boolean = container.isEquals(containerRemote!!)
            container = containerRepository.update(container, !isEquals)
        }

        // The help action depends on the container and on all stored location infos, so it is
        // worked out again on each notify.
        val action =
            helpControllerActions.getAction(container, locationRepository.listInfo())
        //get the action for current container
        val actions = actionsController.getActions(container)
        getLog().debug("actions: $actions")
        // The container is emitted first, then the editor actions and help action built from it.
        onContainerChanged.value = container
        onActionChange.value = EditorActions(actions, action)
        onShowHelp.value = action
    }

    /**
     * Empty hook that subclasses can override.
     */
    open fun launchNewLocation(){}

    companion object {
        /**
         * Keys for the values saved in onSaveInstanceState; each value is stored as a Gson JSON
         * string.
         */
        private const val BUNDLE_STATUS = "status"
        private const val BUNDLE_TASK_CREATE_NEW_LOCATION = "taskCreateNewLocation"
        private const val CODE_ERROR_UNSUPPORTED = 10502
        private const val CODE_ERROR_CONTAINER_NOT_FOUND= 10502
    }
}
