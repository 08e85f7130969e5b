/*
 * Backs an image gallery screen: it loads the signed-in user's gallery, creating it when the user
 * has none, and pushes the result to observers through three LiveData streams. Every load or
 * change goes through getGallery and then notify, which caches the gallery and publishes its
 * files, the active filter, the file count and the plan's size limit. The filter is set once, on
 * the first onCreateView, and later calls reuse the cached gallery. Upload limits, deletion guards
 * and crop requests are checked against the cached gallery and user.
 */
package com.oblania.wikimenu.features.gallery

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.net.toFile
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.GalleryEntity
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.domine.crop.RequestCrop
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.bills.ProductDetailsEntity
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.GalleryRepository
import com.oblania.wikimenu.repository.ImageFilter
import com.oblania.wikimenu.repository.SubscriptionRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class GalleryViewModel @Inject constructor(
    private val galleryRepository: GalleryRepository,
    private val authRepository: AuthDataRepository,
    private val actionHelpController: GalleryActionHelpController,
    private val containerRepository: ContainerRepository,
    private val subscriptionRepository: SubscriptionRepository
) : BaseViewModel() {

    private val onGallery = MutableLiveData<OnGalleryEvent>()
    private val onHelpAction = MutableLiveData<GalleryHelpAction>()
    private val onRequestCrop = MutableLiveData<RequestCrop>()

    /**
     * Cached after the first load; onCreateView and getGallery reuse it instead of reloading.
     */
    private var gallery: GalleryEntity? = null
    private var user: UserApp? = null
    private var subscription: ProductDetailsEntity? = null

    fun onGallery(owner: LifecycleOwner, observer: (OnGalleryEvent) -> Unit) {
        observe(onGallery, owner, observer)
    }

    fun onHelpAction(owner: LifecycleOwner, observer: (GalleryHelpAction?) -> Unit) {
        observe(onHelpAction, owner, observer)
    }

    fun onRequestCrop(owner: LifecycleOwner, observer: (RequestCrop) -> Unit) {
        observe(onRequestCrop, owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        // The filter is only set on the first load, so a recreated view keeps the filter it
        // started with.
        if (gallery == null) {
            galleryRepository.filter = getImageType(initData)
            fetchGallery()
        } else {
            launchTry { notify(gallery!!) }
        }
    }

    private fun fetchGallery() {
        launchWithProgress {
            Log.d("WikiMenuDebug", "fetch")
            val gallery = getGallery()
            notify(gallery)
        }
    }

    private suspend fun notify(gallery: GalleryEntity) {
        this.gallery = gallery
        onGallery.value = OnGalleryEvent(
            gallery.files,
            galleryRepository.filter,
            gallery.files.size, getMaxPlan()
        )
        onHelpAction.value = actionHelpController.getAction(gallery.files)
    }

    /**
     * Uses the subscription field when set, otherwise asks the repository, then picks the limit
     * matching the current filter, e.g. BRAND reads galleryBrandSize.
     */
    private suspend fun getMaxPlan(): Int {
        val orResult = (subscription ?: subscriptionRepository.getCurrentSubscription())
        return when (galleryRepository.filter) {
            ImageFilter.SQUARE_ITEM ->
                orResult.features.galleryItemSize
            ImageFilter.FEATURED_VERTICAL ->
                orResult.features.galleryFeatureSize
            ImageFilter.BRAND ->
                orResult.features.galleryBrandSize
        }
    }

    /**
     * Any action other than the two gallery ones falls back to SQUARE_ITEM.
     */
    private fun getImageType(initData: InitData): ImageFilter = when (initData.action) {
        Action.GALLERY_BRAND ->
            ImageFilter.BRAND
        Action.GALLERY_VERTICAL ->
            ImageFilter.FEATURED_VERTICAL
        else ->
            ImageFilter.SQUARE_ITEM
    }

    fun authResults() {
        launchWithProgress {
            val gallery = getGallery()
            notify(gallery)
        }
    }

    fun delete(item: GalleryItem) {
        launchWithProgress {
            val url = item.url
            val found = containerRepository.findWithImage(url)
            // An image still referenced by a container is not deleted; the error carries the
            // containers found so the screen can show them.
            if (found.isNotEmpty()) {
                onError.value = ErrorData(code = ErrorData.NOT_ALLOW, message = "The image is been used", data = found)
                return@launchWithProgress
            }
            val gallery = getGallery()
            val updated = galleryRepository.delete(gallery.id, item)
            notify(updated)
        }
    }

    fun add(uri: Uri) {
        launchWithProgress {
            val gallery = getGallery()
            inProgress.value = true
            val updated = galleryRepository.add(
                gallery.id,
                uri.toFile()
            )
            notify(updated)
        }
    }

    /**
     * Builds a crop request from the picked image, the user's id and the gallery, and hands it to
     * the crop observer instead of uploading.
     */
    fun format(uri: Uri) {
        launchWithProgress {
            val gallery = getGallery()
            val appUser = getAppUser()
            val requestCrop = galleryRepository.requestCrop(
                uri, appUser.id, gallery
            )
            onRequestCrop.value = requestCrop
        }
    }

    fun selectNewImage() {
        launchWithProgress {
            // Requires the gallery to be loaded first, since it is dereferenced with !!; a
            // non-null result is the error to show.
            val maxSize = subscriptionRepository.checkMaxGallery(gallery!!, galleryRepository.filter)
            if (maxSize != null) {
                onError.value = maxSize
            } else {
                onLaunch.value = InitData(action = Action.NEW, launch = InitData.NEW_IMAGE)
                // Resetting straight away leaves the LiveData holding an empty InitData, so an
                // observer that attaches later does not receive the launch request again.
                onLaunch.value = InitData()
            }
        }
    }

    private suspend fun getAppUser(): UserApp {
        // A cached user without a gallery id takes the fetch branch again, which is what lets
        // getGallery pick up the id after creating the gallery.
        var appUser = user ?: authRepository.localAppUser()
        if (appUser == null) {
            throw ErrorDataException(ErrorData(code = ErrorData.NOT_APP_USER, message = "This operation needs a userId, login before"))
        } else if (appUser.gallery != null) {
            user = appUser
        } else {
            appUser = authRepository.fetchAppUser() ?: throw ErrorDataException(
                ErrorData(
                    code = ErrorData.NOT_APP_USER,
                    message = "This operation needs a userId, login before"
                )
            )
            user = appUser
        }
        return appUser
    }

    private suspend fun getGallery(): GalleryEntity {
        val gallery = gallery
        if (gallery != null) {
            return gallery
        }
        // If the reloaded user still has no gallery id, the !! below throws.
        var appUser = getAppUser()
        if (appUser.gallery == null) {
            // Create the user's gallery, then reload the user to get its id
            galleryRepository.create(appUser.id)
            appUser = getAppUser()
        }
        val galleryId = appUser.gallery!!
        this.gallery = galleryRepository.find(galleryId)
        return this.gallery!!
    }

    fun closeActionHelp(action: GalleryHelpAction, showLater: Boolean = false) {
        // The true argument is passed on every call; showLater decides whether the help action may
        // come back.
        actionHelpController.setShowHelpAction(action, true, showLater)
    }
}
