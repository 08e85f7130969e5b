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
    internal val containerRemote: ContainerClient,
    internal val containerLocal: ContainerLocalDataSource,
    private val menuLocal: MenuLocalSource,
    internal val fileDataSource: FileDataSource,
    private val bannerLocal: BannerLocalDataSource,
    private val subscriptionInfo: SubscriptionInfo,
    internal val locationRemote: RemoteLocationDataSource,
    internal val locationLocal: LocationLocalDataSource,
    internal val gson: Gson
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
        PublishCoroutine(containerUid, this@ContainerRepository)()
    }

    /**
     *
     * Merging the remotes Containers are save in the Local Database
     *
     * @return return the list of all local Containers
     */
    internal suspend fun mergeRemotes(remoteContainers: List<ContainerEntity>): List<ContainerEntity> = withContext(Dispatchers.IO){
        MergeRemotesCoroutine(remoteContainers, this@ContainerRepository)()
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
        find(container.uid)
    }

    suspend fun insertWithContent(container: ContainerEntity, override: Boolean = true): ContainerEntity = withContext(Dispatchers.IO){
        /**
         * local saving
         *
         * When the content is inserted the webservice cloud the container[s] shouln't be update
         * because the update is done while the edition of the container
         */
        InsertWithContentCoroutine(container, this@ContainerRepository, override)()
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
        ListByLocationCoroutine(locationUid, this@ContainerRepository)()
    }

    suspend fun listItems(locationUid: Long): List<ItemEntity> = withContext(Dispatchers.IO) {
        ListItemsCoroutine(locationUid, this@ContainerRepository)()
    }

    internal fun insertContent(container: ContainerEntity, override: Boolean = true): ContainerContent =
        when (container.type) {
            ContentType.Menu -> {
                 // With save false the menu is not persisted. A null result throws
                 // EntityNull("MenuEntity").
                 menuLocal.insertMenuWithChild(container.content as MenuEntity, override = override)?: throw EntityNull("MenuEntity")
            }
            ContentType.Banner -> {
                 bannerLocal.insert(container.content as BannerEntity, override = override).let{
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
    internal fun updateContentData(container: ContainerEntity) {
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
            val localCurrencyKnown = menu.getFirstPrice().orEmpty().let{ legacyPriceToLocalCurrency(it) != LocalCurrency.NONE}
            val newCategories = menu.forEachTransformItem(NewCategoryPriceMapper)
            val newMenu = menu.copy(version= "1.0", categories=newCategories?: listOf(),
                showCurrency = localCurrencyKnown)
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

    @Throws
    suspend fun importFromFile(locationId:String?, toUri: Uri): ContainerEntity = withContext(Dispatchers.IO){
        val json = try {
            // A null file read throws inside the try, so unreadable files and read errors both
            // surface as ErrorDataException with code 10001.
            fileDataSource.readTextFile(toUri)!!
        }catch (e: Exception){
            throw ErrorDataException( ErrorData( e, ErrorData.FILE_READ, e.message?: "") )
        }
        importFromJson(locationId, json)
    }

    suspend fun importFromJson(locationId:String?, json: String): ContainerEntity = withContext(Dispatchers.IO){
        ImportFromJsonCoroutine(locationId, this@ContainerRepository, json)()
    }

    suspend fun getBrandSize(locationId: String?): Int {
        // Banners with no location id are counted for every location as well as the banners of
        // this location.
        return list().filter { it.type == ContentType.Banner && ( it.location?.id == locationId ||
                it.location?.id.isNullOrEmpty()) }.size
    }

    //End import/export containers
}
