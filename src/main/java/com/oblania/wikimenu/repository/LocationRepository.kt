/*
 * Keeps locations in a local store in step with a remote source, and runs every suspend call on
 * the IO dispatcher. Reads go to local storage first and fall back to a remote fetch when an id is
 * not stored yet. Writes go to the remote first; the entity it returns is then saved locally with
 * the local uid and position kept. Deletes remove remote containers and the location before
 * touching local rows. migrateSelfOrderToVersion1 moves self-order settings out of the take order
 * through the two order-update methods.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.PaymentInfoDataSource
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource
import com.oblania.wikimenu.data.local.surces.LocationLocalDataSource
import com.oblania.wikimenu.data.remote.ContainerRemoteDataSources
import com.oblania.wikimenu.data.remote.RemoteLocationDataSource
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.SelfOrder
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.checkEmpty
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.findDifferencesById
import com.oblania.wikimenu.domine.common.FilterQuery
import com.oblania.wikimenu.domine.common.getToken
import com.oblania.wikimenu.domine.error.EntityNull
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.pay.PaymentMethod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * preferences may be absent: getCurrentLocation then relies only on its argument, and
 * setCurrentLocation throws.
 */
class LocationRepository(
    internal val locationLocal: LocationLocalDataSource,
    internal val locationRemote: RemoteLocationDataSource,
    internal val containerLocal: ContainerLocalDataSource,
    internal val containerRemote: ContainerRemoteDataSources,
    internal val preferences: AppPreferencesDataSource? = null,
    private val paymentInfoDataSource: PaymentInfoDataSource,
    ) {

    /**
     * Returns null for a null or empty list. One stored location is returned as is. Among several,
     * the one with the greatest contentPublished value is returned, taken as the first element
     * after a descending sort.
     */
    suspend fun getDefaultLocation(): LocationEntity? = withContext(Dispatchers.IO) {
        val locations = locationLocal.list()
        if (!locations.isNullOrEmpty()) {
            locations.run {
                if (size == 1) {
                    return@withContext get(0)
                } else {
                    return@withContext sortedByDescending { it.contentPublished }[0]
                }

            }
        } else {
            return@withContext null
        }

    }

    suspend fun getCurrentLocation(locationId: String? = null): LocationEntity? = withContext(Dispatchers.IO) {
        // An explicit id wins over the stored preference. With neither, the id falls back to empty
        // and the method returns null without a lookup.
        val id = locationId ?: preferences?.getCurrentLocation() ?:""
        if (id.isNotEmpty()) {
            return@withContext locationLocal.findById(id)
        } else {
            return@withContext null
        }
    }


    fun setCurrentLocation(locationId: String) {
        // When preferences is null, the elvis branch throws EntityNull instead of silently
        // dropping the id.
        preferences?.setCurrentLocation(locationId) ?: throw EntityNull("Inject preferences")
    }

    @Deprecated("Find by Id")
    suspend fun find(uid: Long) = withContext(Dispatchers.IO) {
        checkUid(uid, "It  needs to have a location uid")
        locationLocal.find(uid)
    }

    suspend fun findById(id: String) = withContext(Dispatchers.IO) {
        checkEmpty(id, "It  needs to have a location id")
        // A local miss triggers fetch, which stores the remote copy. The caller therefore gets an
        // entity or an exception, never null.
        locationLocal.findById(id) ?: fetch(id)
    }

    suspend fun listLocations(): List<LocationEntity> = withContext(Dispatchers.IO) {
        locationLocal.list().orEmpty()
    }

    suspend fun listInfo(): List<LocationInfo> = withContext(Dispatchers.IO) {
        locationLocal.listInfo()
    }

    suspend fun listContainers(locationUid: Long) : List<ContainerEntity> = withContext(Dispatchers.IO) {
        checkUid(locationUid, "It  needs to have a location uid")
        containerLocal.listByLocation(locationUid)
    }

    // Gets the location from the remote source without storing it locally
    suspend fun fetchRaw(locationId: String) : LocationEntity = withContext(Dispatchers.IO) {
        checkEmpty(locationId, "The locationId can not be null or empty")
        locationRemote.get(locationId)
    }

    /**
     * Unlike fetchRaw, the remote result is upserted locally and then read back from the store.
     */
    suspend fun fetch(locationId: String) : LocationEntity = withContext(Dispatchers.IO) {
        checkEmpty(locationId, "The locationId can not be null or empty")
        val location = locationRemote.get(locationId)
        // The remote entity is expected to carry an id; a null id makes the !! throw before
        // anything is written.
        val current = locationLocal.findById(location.id!!)

        // An existing row keeps its local uid and position, so the update hits the same row and
        // the stored ordering survives.
        if (current != null) {
            locationLocal.update(
                location.copy(
                    uid = current.uid,
                    position = current.position
                )
            )
        } else {
            locationLocal.insert(location)
        }
        // The stored row is read back so the result carries the uid assigned on insert.
        return@withContext locationLocal.findById(location.id!!) ?: throw EntityNull("LocationEntity")
    }

    // Syncs the local locations with the remote locations of the user
    suspend fun fetchAll(userId: String) : List<LocationEntity> = withContext(Dispatchers.IO) {
        checkEmpty(userId, "The userId can not be null or empty")
        val cloudLLocations = locationRemote.fetchAll(userId)
        val localLocations = locationLocal.list().orEmpty()
        // Entries picked by findDifferencesById between the remote and local lists are deleted
        // before the upsert loop runs.
        val locationsToRemove = cloudLLocations.findDifferencesById(localLocations)
        locationLocal.delete(locationsToRemove)

        for (location in cloudLLocations) {
            // Remote entries without an id are skipped, because they cannot be matched to a local
            // row.
            if (location.id!= null) {
                val current = locationLocal.findById(location.id)
                if (current != null) {
                    locationLocal.update(
                        location.copy(
                            uid = current.uid,
                            position = current.position
                        )
                    )
                } else {
                    locationLocal.insert(location)
                }
            }
        }
        // The result is the whole local list after syncing, not just the remote entries.
        locationLocal.list() ?: emptyList()
    }

    suspend fun create(userId: String, locationEntity: LocationEntity): LocationEntity = withContext(Dispatchers.IO) {
        checkEmpty(userId, "The userId can not be null or empty")
        val userInfo = locationRemote.create(userId, locationEntity)
        val count = locationLocal.list().orEmpty().size
        // The new location is placed after the existing ones. With three stored, it gets position
        // 4. uid is reset to 0, and the uid returned by insert is used to read the row back.
        val location = userInfo.copy(uid = 0L, position = count + 1)
        val locationUid = locationLocal.insert(location)
        return@withContext locationLocal.find(locationUid) ?: throw EntityNull("LocationEntity")
    }

    suspend fun update(location: LocationEntity): LocationEntity = withContext(Dispatchers.IO) {
        // The remote result replaces the local row, but uid and position come from the argument,
        // since they are local-only values.
        checkUid(location.uid, "The location needs to have a valid uid")
        val update = locationRemote.update(location)
        val forLocal = update.copy(uid=location.uid, position = location.position)
        locationLocal.update(forLocal)
        return@withContext locationLocal.find(location.uid) ?: throw EntityNull("LocationEntity")
    }

    /**
     * The local variables shadow the properties of the same names, hence the
     * this@LocationRepository qualifiers below.
     */
    suspend fun updateTakeOrder(id: String, takeOrder: TakeOrder): LocationEntity = withContext(Dispatchers.IO) {
        if (id.isEmpty()) throw EntityNull("ID Cannot be null or empty")
        // A location missing locally is fetched and stored first, so its uid and position exist
        // for the update.
        val locationLocal =  locationLocal.findById(id) ?: fetch(id)
        if (locationLocal.id != null) {
            val locationRemote = locationRemote.updateTakeOrder(locationLocal.id, takeOrder)
            val forLocal = locationRemote.copy(uid=locationLocal.uid, position = locationLocal.position)
            this@LocationRepository.locationLocal.update(forLocal)
            return@withContext this@LocationRepository.locationLocal.find(locationLocal.uid) ?: throw EntityNull("LocationEntity")
        } else {
            // A location with no remote id cannot be updated remotely.
            throw EntityNull("No remote ID")
        }
    }

    /**
     * Same flow as updateTakeOrder, but for the SelfOrder settings.
     */
    suspend fun updateSelfOrder(id: String, selfOrder: SelfOrder): LocationEntity = withContext(Dispatchers.IO) {
        if (id.isEmpty()) throw EntityNull("ID Cannot be null or empty")
        val locationLocal =  locationLocal.findById(id) ?: fetch(id)
        if (locationLocal.id != null) {
            val locationRemote = locationRemote.updateSelfOrder(locationLocal.id, selfOrder)
            val forLocal = locationRemote.copy(uid=locationLocal.uid, position = locationLocal.position)
            this@LocationRepository.locationLocal.update(forLocal)
            return@withContext this@LocationRepository.locationLocal.find(locationLocal.uid) ?: throw EntityNull("LocationEntity")
        } else {
            throw EntityNull("No remote ID")
        }
    }

    /**
     * A location with uid 0 has no local row, so nothing is deleted anywhere.
     */
    suspend fun delete(entity: LocationEntity) = withContext(Dispatchers.IO) {
        if (entity.uid!=0L) {
            val containers = containerLocal.listByLocation(entity.uid)
            // Containers with a nonzero uid are kept locally but unpublished. Containers with a
            // non-empty remote id are deleted from the remote.
            val firebaseContainers =  containers.filter {
                it.uid != 0L
            }
            val localContainers = containers.filter {
                it.id?.isNotEmpty() == true
            }

            //Delete the Containers from the remote data source first
            localContainers.forEach {
                containerRemote.delete(it)
            }
            //Delete the Location from the remote data source
            entity.id?.let {
                if (it.isNotEmpty()) {
                    // The remote location is deleted only after its containers, and only when it
                    // has a non-empty id.
                    locationRemote.delete(entity.id)
                }
            }

            // Reset the stored Containers in the local data source
            firebaseContainers.forEach {
                // Clears the published flag and the remote id instead of deleting the row.
                containerLocal.update(
                it.copy(
                    published = false, id = null )
                )
            }

            //Delete the Location from the local data source
            locationLocal.delete(entity)
        }
    }

    /**
     * Deletes the location and its containers from the remote data source first, then
     * from the local data source. Failures in either step are ignored.
     * @param entity the location entity to be deleted
     */
    suspend fun deleteCascade(entity: LocationEntity) = withContext(Dispatchers.IO) {
        // No uid check here: a uid of 0 still lists containers by that value.
        val containers = containerLocal.listByLocation(entity.uid)
        // Here firebaseContainers are the ones with a remote id and go to the remote delete.
        // localContainers have a nonzero uid and are deleted locally with their content.
        val firebaseContainers = containers.filter { it.id?.isNotEmpty() == true }
        val localContainers = containers.filter { it.uid != 0L }


        // The remote step has its own try, so a failure there still lets the local cleanup run. A
        // failure mid-loop does skip the remaining remote deletes.
        try {
            firebaseContainers.forEach {
                containerRemote.delete(it)
            }
            entity.id?.let {
                if (it.isNotEmpty()) {
                    locationRemote.delete(entity.id)
                }
            }
        } catch (exception: Exception) {
        }
        // Containers are removed before the location row, so none is left pointing at a deleted
        // location.
        try {
            localContainers.forEach {
                containerLocal.deleteWithContent(it)
            }
            locationLocal.delete(entity)
        } catch (exception: Exception) {

        }

    }


    /**
     * Plain pass-through; it is not a suspend function and does not switch dispatcher.
     */
    fun getPaymentList(): List<PaymentMethod> {
        return paymentInfoDataSource.getPayments()
    }


    /**
     * Passes the ids straight to the payment source, which does the filtering.
     */
    fun getPaymentList(ids: List<String>): List<PaymentMethod> {
        return paymentInfoDataSource.getPayments(ids)
    }


    /**
     * Reports come straight from the remote source; nothing is stored locally.
     */
    suspend fun getReport(locationId: String, status: List<StatusOrder>, filterTime: FilterQuery )  = withContext(Dispatchers.IO) {
        locationRemote.getReport(locationId, status, filterTime)
    }



    /**
     * Returns the location unchanged when no migration applies. Otherwise it returns the entity
     * saved by the final updateTakeOrder call.
     */
    suspend fun migrateSelfOrderToVersion1(locationId: String) = withContext(Dispatchers.IO) {
        // Get the current location entity from local Data source by id . Return non null entity if
        // successful if not load from the remote data source to get the non null entity
        var currentLocation = locationLocal.findById(locationId)
            ?: fetch(locationId)
        // Check if value self order is not null
        currentLocation.selfOrder?.run {
            // A self order already at version 1 or higher means the migration ran, so the stored
            // entity is returned as is.
            when {
                version > 0 -> {
                    // Version greater than 0, no more migration
                    return@withContext currentLocation
                }
            }
        }
        // No yet updated to  take order version 1
        // Retrieve the TakeOrder in order to do the migration
        currentLocation.takeOrder?.let {
            // Migration needs both a take order and its nested selfOrder. If either is missing,
            // the elvis below returns currentLocation.
            it.selfOrder?.let { selfOrderTake ->

                val selfOrder = when(selfOrderTake.token.isEmpty()) {
                    // An empty token is replaced by one from getToken(32); a non-empty token is
                    // kept.
                    true -> selfOrderTake.copy(token = getToken(32))
                    else -> selfOrderTake
                }

                // The new SelfOrder is assembled from the take order's store, clientInfo and
                // paymentOptions at version 1.
                val updateSelfOrder = SelfOrder(
                    version = 1,
                    store = selfOrder,
                    clientInfo = it.clientInfo,
                    paymentOptions = it.paymentOptions
                )

                // The self order is saved before the take order is cleared. If the second call
                // fails, the settings already sit in the self order rather than being lost.
                updateSelfOrder(locationId, updateSelfOrder)

                // Clearing selfOrder in the take order leaves the settings stored only in the
                // versioned SelfOrder.
                val updateTake = it.copy(
                    selfOrder = null
                    )
               // Its returned entity becomes the method's result; the entity from updateSelfOrder
               // is discarded.
               updateTakeOrder(locationId, updateTake)
          }

        } ?: currentLocation

    }

}
