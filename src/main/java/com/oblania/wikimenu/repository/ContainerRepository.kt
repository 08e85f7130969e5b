package com.oblania.wikimenu.repository

import android.net.Uri
import com.oblania.wikimenu.data.local.FileDataSource
import com.oblania.wikimenu.data.local.surces.BannerLocalDataSource
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource
import com.oblania.wikimenu.data.local.surces.LocationLocalDataSource
import com.oblania.wikimenu.data.local.surces.MenuLocalSource
import com.oblania.wikimenu.data.remote.RemoteLocationDataSource
import com.oblania.wikimenu.domine.BannerEntity
import com.oblania.wikimenu.domine.ContainerContent
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.PreviewEntity
import com.oblania.wikimenu.domine.WithImage
import com.oblania.wikimenu.domine.error.EntityNull
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.locale.legacyPriceToLocalCurrency
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *
 * The repository register the changes in the Local and after is processed the sync with the cloud.
 */


class  ContainerRepository(
    private val containerRemote: ContainerClient,
    private val containerLocal: ContainerLocalDataSource,
    private val menuLocal: MenuLocalSource,
    private val fileDataSource: FileDataSource,
    private val bannerLocal: BannerLocalDataSource,
    private val subscriptionInfo: SubscriptionInfo,
    private val locationRemote: RemoteLocationDataSource,
    private val locationLocal: LocationLocalDataSource,
    private val gson: Gson
    ) {

    suspend fun preview(menu: ContainerEntity): PreviewEntity = withContext(Dispatchers.IO){
        val html = containerRemote.preview(menu)
        // The preview always uses the same file name, so each call overwrites the previous
        // preview.
        val data = fileDataSource.writeText("preview.html", html)
        PreviewEntity(html, data)
    }

    suspend fun publish(containerUid: Long):  ContainerEntity = withContext(Dispatchers.IO)  {
        /*
        Publish or Republish the ContainerEntity linked with UID value. The method contactor the cloud the
        save the changes in the cloud and local database. The UID value represent individuality of the
        ContainerEntity in the local database
         */
        val container = find(containerUid)
        // A container already published to the cloud that has unsaved edits is first written
        // locally, which marks it edited again, so the publish below sends its latest local state.
        if(container.published && !container.id.isNullOrBlank() && container.edited) update(container)
        // Publishing needs the location alias; a missing location or alias throws EntityNull
        // before the cloud is contacted.
        val alias = container.location?.alias ?: throw EntityNull("alias")
        /**
         * If it an update, finally set the property edited to false to set that not has changes
         */
        val containerSynchronized = containerRemote.publish(container, alias).copy(edited = false)
        /**
         * The parameter false was been sent because the update is been done in the next line without
         * mark the entity as edited
         */
        update(containerSynchronized,false)
        containerSynchronized
    }

    @Throws
    suspend fun unpublish(container: ContainerEntity): ContainerEntity = withContext(Dispatchers.IO){
        containerRemote.unpublish(container)
    }

    /**
     * Obtiene el ContainerEntity con la informacion de la nube. El contenedor es identificado por el parametro containerId =>
     * el identificador en la nube
     */
    suspend fun get(containerId: String): ContainerEntity = withContext(Dispatchers.IO){
        containerRemote.get(containerId)
    }

    suspend fun download(container: ContainerEntity): ContainerEntity = withContext(Dispatchers.IO){
        // Download needs a cloud id; a container without one throws before any call is made.
        val containerSync = containerRemote.get(container.id!!)
        insertWithContent(containerSync)
    }

    suspend fun sync(remoteContainer: ContainerEntity): ContainerEntity = withContext(Dispatchers.IO){
        val content = remoteContainer.content!!
        // A banner is stored before the container that points to it. Null content throws.
        if(content is BannerEntity) bannerLocal.insert(content)
        containerLocal.insert(remoteContainer)
    }

    /**
     * Copy all containers that belong to the current user of the cloud to local.
     */
    suspend fun fetchByUser(userId: String): List<ContainerEntity> = withContext(Dispatchers.IO){
        val remoteContainers = containerRemote.fetchByUser(userId)
        val containers = mergeRemotes(remoteContainers)
        /**
         * Return the list of all container for user logged.
         */
        containers.filter { it.media?.type != null }
    }

    /**
     *
     * Merging the remotes Containers are save in the Local Database
     *
     * @return return the list of Containers saved
     */
    private suspend fun mergeRemotes(remoteContainers: List<ContainerEntity>): List<ContainerEntity> = withContext(Dispatchers.IO){

        var containers = remoteContainers.map{ remote ->
            /**
             * It finds the local container using the cloud id attribute
             */
            val contains = containerLocal.findByCloudId(remote.id!!)
            // With no local copy, the remote container is kept as received. Otherwise the remote
            // data wins except for uid, content and location, which stay local, and edited is
            // cleared because the row now matches the cloud.
            if(contains.isEmpty()) remote
            else contains[0].let{ local ->
                remote.copy(uid= local.uid, edited= false, content = local.content, location = local.location)
            }
        }
        // The uids are read by position, so they must come back in the same order and count as the
        // ids passed in. A container with an empty cloud id gets uid 0, so the insert below treats
        // it as a new row.
        containerLocal.resetUIdWiths(containers.map { it.id!! }).let { uids ->
            containers = containers.mapIndexed { index, container ->
                container.copy(uid = if(container.id.isNullOrEmpty()) 0 else uids[index] )
            }
        }
        /**
         * It saves the containers generated from the cloud client. The containers don't has the
         * UID and the LocationEntity
         */
        containerLocal.insert(containers)
        /**
         * look for the containers that is were not saved and this containers is added to the containers list.
         * This operation ensures that all containers are in the containers
         */
        containerLocal.list().let { localAllContainers ->
            containerLocal.uIdWithsNotNull().let { uids ->
                val containersFilter = containers.filter { it.uid !in uids }
                // Only the remote containers whose uid is not already stored locally are compared,
                // so local containers with a cloud id that none of them match are added to the
                // result.
                filterDiff(containersFilter, localAllContainers)
            }
        }.let{ containerDiffs->
            containers = containers.union(containerDiffs).toList()
        }
        containers
    }

    /**
     *
     * The method is trying to update the ContainerEntity[es] in the local database. The update is just
     * we fetchByUser the Containers[es] in the logging process. The DiffUtil Android Server class is not
     * implemented then all containers that is not synchronized is returned by this method.
     *
     * @param userId The id user to identify if has linked ContainerEntity[e] in the cloud
     */
    suspend fun mergeDiffs(userId: String) {
        withContext(Dispatchers.IO)  {
            var containers = containerRemote.fetchByUser(userId)
            mergeRemotes(containers)
        }
    }

    private fun filterDiff(
        remoteContainers: List<ContainerEntity>,
        localAllContainers: List<ContainerEntity>
    ): List<ContainerEntity> {

        val result = arrayListOf<ContainerEntity>()
        localAllContainers.forEach { local ->
            /**
             * !preCondition: All cloud containers has the id value that identified it
             */
            val remote = remoteContainers.firstOrNull { it.id == local.id }
            // Local containers without a cloud id are never returned, since they were never
            // uploaded and cannot be missing from the cloud.
            if(remote == null && !local.id.isNullOrEmpty()) result.add(local)
        }
        return result
    }

    suspend fun find(containerUid: Long): ContainerEntity = withContext(Dispatchers.IO){
        containerLocal.findWithContent(containerUid) ?: throw EntityNull("ContainerEntity:${containerUid}")
    }

    suspend fun update(container: ContainerEntity, edited: Boolean = true) = withContext(Dispatchers.IO){
        /**
         * Update the container in the local database
         */
        containerLocal.update(container.copy(edited = edited))
        /**
         * Update the content of the container. The content is with the containers that also
         * contains this content
         */
        updateContentData(container)
        container
    }

    suspend fun updateContent(container: ContainerEntity): ContainerEntity = withContext(Dispatchers.IO) {
        updateContentData(container)
        // Content is written directly and then written again by update, which also marks the
        // container as edited.
        update(container)
    }

    suspend fun updateLocation(location: LocationInfo, container: ContainerEntity): ContainerEntity = withContext(Dispatchers.IO) {
        // Changing the location goes through update, so the container is marked as edited.
        update(container.copy(location = location))
    }

    suspend fun updatePositions(containers: List<ContainerEntity>) {
        withContext(Dispatchers.IO) {
            containerLocal.update(containers)
        }
    }

    suspend fun updateHide(containers: List<ContainerEntity>) {
        withContext(Dispatchers.IO) {
            // Only published containers with pending edits and content that is not processing are
            // written again. A container with null content throws here.
            containerLocal.insert(containers.filter { it.edited && it.published && !it.content!!.processing})
        }
    }

    suspend fun insertWithContent(container: ContainerEntity, override: Boolean = true): ContainerEntity = withContext(Dispatchers.IO){
        /**
         * local saving
         */
        val newContainer = container.copy(content = insertContent(container, override))
        /**
         * When the content is inserted the webservice cloud the container[s] shouln't be update
         * because the update is done while the edition of the container
         */
        find(containerLocal.insertEntity(newContainer, save = override))
    }

    suspend fun list(): List<ContainerEntity> = withContext(Dispatchers.IO){
        containerLocal.list()
    }

    /**
     * Return the list of ContainerEntity linked with the LocationEntity that has the UID value in parameter
     * locationUid
     *
     * @param locationUid The LocationEntity uid
     */
    suspend fun list(locationUid: Long): List<ContainerEntity> = withContext(Dispatchers.IO) {
        containerLocal.list(locationUid)
    }

    suspend fun listItems(locationUid: Long): List<ItemEntity> = withContext(Dispatchers.IO) {
        val items = mutableListOf<ItemEntity>()
        list(locationUid).forEach { container->
            container.content?.let { content ->
                content.withItems?.let { itemsList->
                  items.addAll(itemsList.getLeaves())
                }
            }
        }
        items
    }

    suspend fun delete(entity: ContainerEntity) {
        withContext(Dispatchers.IO) {
            containerLocal.delete(entity)
        }
    }

    private fun insertContent(container: ContainerEntity, override: Boolean = true): ContainerContent =
        when (container.type) {
            ContentType.Menu -> {
                 // With save false the menu is not persisted. A null result throws
                 // EntityNull("MenuEntity").
                 menuLocal.insertMenuWithChild(container.content as MenuEntity, save = override)?: throw EntityNull("MenuEntity")
            }
            ContentType.Banner -> {
                 bannerLocal.insert(container.content as BannerEntity, save = override).let{
                     // The inserted banner is read back by its returned key, so the content holds
                     // what was stored.
                     bannerLocal.find(it)
                 }?: throw EntityNull("BannerEntity")
            }
            else -> throw RuntimeException("The content type is unknown")
        }
    /*
    Update a ContainerContent based in the ContainerEntity parameter. The ContainerContent update is executed
    depend on the ContainerEntity.type property.
    */
    private fun updateContentData(container: ContainerEntity) {
        when (container.type) {
            ContentType.Menu -> menuLocal.updateMenuWithChild(container.content as MenuEntity)
            ContentType.Banner -> bannerLocal.update(container.content as BannerEntity)
            else -> throw RuntimeException("The ContentType ${container.type} is known")
        }
    }

    @Deprecated("It is will be deleted")
    suspend fun legacyPriceToNumber(uid: Long){
        withContext(Dispatchers.IO){
            val container = containerLocal.findWithContent(uid) ?: return@withContext
            val id = container.id
            // A published container with a cloud id and unsaved edits is left out of the cloud
            // update below, so those edits go up on the next publish.
            val isFuture = container.edited && container.published && !id.isNullOrEmpty()
            val menu = (container.content as? MenuEntity) ?: return@withContext
            // A menu that already has a version has been converted, so running this again changes
            // nothing.
            if( !menu.version.isNullOrEmpty() ) return@withContext
            // A missing first price is read as empty text, and the currency counts as known only
            // when the legacy price maps to a currency other than NONE.
            val localCurrencyKnown = menu.firstPrice.orEmpty().let{ legacyPriceToLocalCurrency(it) != LocalCurrency.NONE}
            val newCategories = menu.forEachTransformItem { it.legacyPriceToNumber() }
            val newMenu = menu.copy(version= "1.0", categories=newCategories?: listOf(),
                localCurrencyKnown = localCurrencyKnown)
            // The cloud call comes first, so if it throws, the local menu is not converted and the
            // migration can run again.
            if ( container.published && !id.isNullOrEmpty() && !isFuture ) {
                /**
                 * The update on the cloud is done before the update in the local database
                 */
                containerRemote.update(container.copy(content = newMenu))
            }
            menuLocal.updateMenuWithChild(newMenu)
        }
    }

    suspend fun findWithImage(url: String): List<WithImage> = withContext(Dispatchers.IO){
        val entities = mutableListOf<WithImage>()
        containerLocal.list().forEach {
            if(it.type== ContentType.Menu){
                (it.content as MenuEntity).let{ menu ->
                    val categories = menu.findCategoryByImage(url)
                    val items: List<ItemEntity> = menu.findItemByImage(url)
                    entities.addAll(categories)
                    entities.addAll(items)
                }
            }else if(it.type == ContentType.Banner){
                (it.content as BannerEntity).let{ banner ->
                    if (banner.image == url) entities.add(banner)
                }
            }
        }
        entities
    }

    /**
     * Section of the Import/Export containers
     */

    /**
     * Export all containers of the Location that has the 'locationId' parameter like identifier
     * in the json type to file. Return filename exported.
     */
    suspend fun exportContainersToFile(locationId:String, uri: Uri):String = withContext(Dispatchers.IO) {
        // All local containers are loaded and then filtered by location id. Containers without a
        // location are not exported.
        val containers = list().filter { it.location?.id == locationId }
        fileDataSource.writeContainersJson(containers, locationId, uri)
    }

    suspend fun importContainersFromFile(locationId:String, toUri: Uri) {
        withContext(Dispatchers.IO) {
            val containers = fileDataSource.readContainersJSon(locationId, toUri)
            // Each container is inserted with override on, one after another. A failure stops the
            // loop, and containers inserted before it stay saved.
            containers.forEach { insertWithContent(it) }
        }
    }

    suspend fun exportToFile(containerUId: Long, uri: Uri): String = withContext(Dispatchers.IO){
        val container = find(containerUId)
        fileDataSource.writeJson(container, uri)
    }
    @Throws
    suspend fun importFromFile(locationId:String?, toUri: Uri): ContainerEntity = withContext(Dispatchers.IO){
        val json = try {
            // A null file read throws inside the try, so unreadable files and read errors both
            // surface as ErrorDataException with code 10001.
            fileDataSource.readTextFile(toUri)!!
        }catch (e: Exception){
            throw ErrorDataException( ErrorData( e, 10001, e.message?: "") )
        }
        importFromJson(locationId, json)
    }

    suspend fun importFromJson(locationId:String?, json: String): ContainerEntity = withContext(Dispatchers.IO){
        val container = gson.fromJson(json, ContainerEntity::class.java)
        // Uid 0 forces a new local row even if the JSON came from an existing container, and the
        // file's location is replaced by the target location id.
        insertWithContent(container.copy(uid = 0, location = LocationInfo(locationId)))
    }

    suspend fun importFromAssets(locationId:String, fileName: String): ContainerEntity = withContext(Dispatchers.IO) {
        val json = fileDataSource.readTextFileFromAsset(fileName)
        importFromJson(locationId, json)
     }

    suspend fun getBrandSize(locationId: String): Int {
        // Banners with no location id are counted for every location as well as the banners of
        // this location.
        return list().filter { it.type == ContentType.Banner && ( it.location?.id == locationId ||
                it.location?.id.isNullOrEmpty()) }.size
    }

    //End import/export containers
}
