/*
 * Keeps the additions list of one location, a container of AdditionsItemEntity entries, in step
 * with the remote store, and caches the last container it saw in memory. Every public call gets
 * its container through getAdditionsContainer. That method reuses the cache when it belongs to the
 * same location; otherwise it fetches the container remotely, or publishes an empty one if none
 * exists. Writes copy the list, change the copy, send the whole container through
 * updateAdditionals, then store the result as the cache. getByLocationWithUsages tags each
 * addition with the menu items that use it, gathered from the location's locally stored menu
 * containers.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource
import com.oblania.wikimenu.data.local.surces.LocationLocalDataSource
import com.oblania.wikimenu.data.remote.RemoteLocationDataSource
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.additions.AdditionsEntity
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.checkEmpty
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.item.ItemEntity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdditionsRepository(
    private val containerRemote: ContainerClient,
    private val locationRemote: RemoteLocationDataSource,
    private val locationLocal: LocationLocalDataSource,
    private val gson: Gson,
    private val localContainer: ContainerLocalDataSource,
) {

    /**
     * Holds the container of the most recently requested location. It is replaced on every lookup
     * and after every write, so asking for another location drops the previous one.
     */
    private var containerAdditions: ContainerEntity? = null

    suspend fun getByLocation(locationId: String): AdditionsEntity {
        return withContext(Dispatchers.IO) {
            val id = locationId.checkEmpty("It needs a valid locationId")
            // The cast throws ClassCastException if the container content is not an
            // AdditionsEntity.
            getAdditionsContainer(id).content as AdditionsEntity
        }
    }

    // Usages are stripped both from the container sent and from the one returned by the remote.
    private fun updateAdditionals(container: ContainerEntity): ContainerEntity {
        val content = container.content as AdditionsEntity
        val containerWithoutUsages = container.copy(
            content = content.copy(list = content.list.map {
                if (it.usages != null) {
                    it.copy(usages = null)
                } else it
            })
        )
        // The result of this call, not the container that was sent, becomes the returned value and
        // so the caller's new cache.
        val remoteContainer = containerRemote.update(containerWithoutUsages)
        val remoteContent = remoteContainer.content as AdditionsEntity
        return remoteContainer.copy(
            content = remoteContent.copy(
                list = remoteContent.list.map {
                    if (it.usages != null) {
                        it.copy(usages = null)
                    } else it
                }
            )
        )
    }

    suspend fun insert(locationId: String, item: AdditionsItemEntity): AdditionsItemEntity {
        return withContext(Dispatchers.IO) {
            val id = locationId.checkEmpty("It needs a valid locationId")
            val container = getAdditionsContainer(id)
            val content = container.content as AdditionsEntity
            val newList = content.list.toMutableList()
            // The id is taken from the list before the new item is added, so it is one past the
            // current largest uid.
            val itemId = getAdditionsId(content.list)
            newList.add(item.copy(uid = itemId))
            val containerUpdated = container.copy(content = content.copy(list = newList))
            val updated = updateAdditionals(containerUpdated)
            containerAdditions = updated
            val additionsUpdated = updated.content as AdditionsEntity
            // The new item is looked up in the remote's copy by the id given here, and the !!
            // throws if the response does not contain it.
            return@withContext additionsUpdated.list.find { it.uid == itemId }!!
        }
    }

    private fun getAdditionsId(list: List<AdditionsItemEntity>): Long {
        return if (list.isNotEmpty()) {
            // For example, uids 3, 7 and 5 sort to 3, 5, 7, so the new id is 8. sortedBy puts null
            // uids first, so the !! fails only when every uid is null.
            list.sortedBy { it.uid }.get(list.size - 1).uid!! + 1
        } else {
            1
        }
    }

    suspend fun update(locationId: String, item: AdditionsItemEntity): AdditionsEntity {
        return withContext(Dispatchers.IO) {
            val id = locationId.checkEmpty("It needs a valid locationId")
            (item.uid ?: 0L).checkUid("There is not a valid uid, AdditionItemEntity can no be updated")
            val container = getAdditionsContainer(id)
            val content = container.content as AdditionsEntity
            val newList = content.list.toMutableList()
            // An item whose uid is not in the list is refused with the RuntimeException below
            // rather than added.
            if (newList.find { it.uid == item.uid } != null) {
                // Matching entries are replaced whole by the given item and keep their position in
                // the list.
                val result = newList.map {
                    if (it.uid == item.uid) {
                        item
                    } else {
                        it
                    }
                }
                val containerUpdated = container.copy(content = content.copy(list = result))
                val updated = updateAdditionals(containerUpdated)
                containerAdditions = updated
                return@withContext updated.content as AdditionsEntity
            } else {
                throw  RuntimeException("The items not found")
            }

        }
    }

    suspend fun remove(locationId: String, item: AdditionsItemEntity): AdditionsEntity {
        return withContext(Dispatchers.IO) {
            val id = locationId.checkEmpty("It needs a valid locationId")
            (item.uid ?: 0L).checkUid("There is not a valid uid, AdditionItemEntity can no be updated")
            val container = getAdditionsContainer(id)
            val content = container.content as AdditionsEntity
            val newList = content.list.toMutableList()
            // Every entry whose uid differs is kept. An unknown uid leaves the list as it was, but
            // an update is still sent.
            val toRemoveItems = newList.filter { it.uid != item.uid }
            val containerUpdated = container.copy(content = content.copy(list = toRemoveItems))
            val updated = updateAdditionals(containerUpdated)
            containerAdditions = updated
            return@withContext updated.content as AdditionsEntity
        }
    }

    // Reuses the cached container while it belongs to the requested location.
    private fun getAdditionsContainer(
        locationId: String
    ): ContainerEntity {
        val id = locationId.checkEmpty("It needs a valid locationId")
        // The cache is checked against the raw locationId, not the checked id, and a miss replaces
        // it with whatever fetch returns.
        val value = containerAdditions.let { container ->
            if (container != null && container.location?.id == locationId) {
                container
            } else {
                fetch(id)
            }
        }
        containerAdditions = value
        return value
    }

    private fun fetch(
        locationId: String
    ): ContainerEntity {
        locationId.checkEmpty("It needs a valid locationId")
        // A location with no remote additions container gets a new empty one published through
        // create.
        return locationRemote.getAdditions(locationId)
            ?: create(locationId)
    }


    private fun create(locationId: String): ContainerEntity {
        // The location must already be stored locally, or the !! throws. The new container is
        // published with an empty list.
        val location = locationLocal.findById(locationId)!!
        return containerRemote.publish(
            ContainerEntity(
                type = ContentType.Additions,
                published = true,
                location = location.toLocationInfo(),
                content = AdditionsEntity(list = listOf()),
                name = "Additions"
            )
        )
    }

    suspend fun findAdditionsById(
        locationId: String,
        list: Set<Long>
    ): List<AdditionsItemEntity> {
        return withContext(Dispatchers.IO) {
            val id = locationId.checkEmpty("It needs a valid locationId")
            // The lookup goes through getByLocation, so it uses and updates the same cache.
            val content = getByLocation(id)
            // Results follow the iteration order of the requested ids, and ids with no matching
            // entry are left out. For example, ids {4, 9} against a list holding only uid 4 give
            // one item.
            return@withContext list.mapNotNull { itemId ->
                content.list.find { it.uid == itemId }
            }
        }
    }

    suspend fun getByLocationWithUsages(locationId: String): AdditionsEntity {
        return withContext(Dispatchers.IO) {
            val id = locationId.checkEmpty("It needs a valid locationId")
            val additions = getAdditionsContainer(id).content as AdditionsEntity
            // Usages are attached only to this returned copy; the cached container keeps its
            // entries without them.
            val result = mapUsages(locationId, additions.list)
            return@withContext AdditionsEntity(list = result)
        }
    }

    private fun mapUsages(
        locationId: String,
        additions: List<AdditionsItemEntity>
    ): List<AdditionsItemEntity> {
        // The local location record supplies the numeric uid used to find its menu containers, and
        // the !! throws if it is missing.
        val location = locationLocal.findById(locationId)!!
        val items = listItems(location.uid)
        return additions.map { addition ->
            addUsage(addition, items)
        }
    }

    private fun addUsage(
        addition: AdditionsItemEntity,
        items: List<ItemEntity>
    ): AdditionsItemEntity {
        // Collecting the matches into a set removes equal items that come from repeated listings.
        val usages = items.filter { item -> item.hasAddition(addition) }
        return addition.copy(usages = usages.toSet())
    }


    private fun listItems(locationUid: Long): List<ItemEntity> {
        locationUid.checkUid("The query needs have a location uid")
        val menuContainers =
            localContainer.listByLocation(locationUid).filter { it.type == ContentType.Menu }
        val result = mutableListOf<ItemEntity>()
        menuContainers.forEach { container ->
            val menu = container.content as MenuEntity
            menu.categories.forEach {
                // Categories with null or empty item lists are skipped. An item listed in several
                // categories is added once for each of them.
                if (!it.items.isNullOrEmpty()) {
                    result.addAll(it.items)
                }
            }
        }
        return result
    }
}
