/*
 * Drives editing of a menu page: a container whose content is a MenuEntity holding categories and
 * their items. Starting a new page creates nothing at first; it stores the store id and emits
 * ShowImportOptions, and the page is only made later by the base newContent, called either from
 * startFromScratch or from the image path (imageSelected, then crop, then imageOcr) with a
 * catalogue read from the cropped image. Edits run inside launchWithProgress: they write through
 * menuRepository or containerRepository, then pass the saved or reloaded entity to notify or
 * notifyContentChange. One-off view requests go out through onEditContentEvent. Limits from
 * subscriptionRepository are checked before adding items, publishing or adding stores, and any
 * error goes to onError.
 */
package com.oblania.wikimenu.features.menu

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.Reviewer
import com.oblania.wikimenu.analytics.StartReviewFlow
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.HelpActionContainer
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.moveDown
import com.oblania.wikimenu.domine.moveUp
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.item.ItemType
import com.oblania.wikimenu.features.base.ContentViewModel
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.GalleryRepository
import com.oblania.wikimenu.repository.IaController
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.repository.SubscriptionRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MenuEditViewModel @Inject constructor(
    containerRepository: ContainerRepository,
    locationRepository: LocationRepository,
    actionsController: MenuActionsController,
    configRepository: ConfigRepository,
    authDataRepository: AuthDataRepository,
    subscriptionRepository: SubscriptionRepository,
    private val helpController: MenuHelpController,
    val menuRepository: MenuRepository,
    trackerEvents: TrackerEvents,
    private val reviewer: Reviewer,
    private val iaController: IaController,
    private val imageRepository: GalleryRepository
) : ContentViewModel(
    containerRepository,
    locationRepository,
    helpController,
    actionsController,
    configRepository,
    subscriptionRepository,
    trackerEvents,
    authDataRepository
) {

    val onEditContentEvent = MutableLiveData<EditContentEvent>()

    /**
     * Wraps the LiveData observe call so the view gets each event as a plain lambda, bound to the
     * owner's lifecycle.
     */
    fun onEditContentEvent(owner: LifecycleOwner, observer: (editContentEvent: EditContentEvent) -> Unit) {
        onEditContentEvent.observe(owner) {
            observer(it)
        }
    }

    /**
     * A fresh menu has version "1.0", an empty title, no categories and currency shown.
     */
    override fun getNewContent(): ContainerEntity {
        val item = MenuEntity(version = "1.0", title = "", categories = ArrayList(), showCurrency = true)
        return ContainerEntity(content = item, type = ContentType.Menu)
    }

    // The store a new page is made for; the fresh container has none until the page is started.
    private var newLocationId: String? = null

    /**
     * Creates no content here and ignores initial. It keeps the store id and asks the view how to
     * import; startFromScratch and imageOcr fall back to newLocationId when the container has no
     * location.
     */
    override fun newContent(locationId: String?, initial: ContainerEntity?) {
        newLocationId = locationId
        launchWithProgress {

            onEditContentEvent.setValue ( ShowImportOptions() )
        }
    }

    fun updateCategories(categories: List<CategoryEntity>) {
        if (categories.isEmpty()) return
        // An empty list returns before any coroutine starts. Each category's items are saved
        // first, skipping null or empty lists, then the categories, and the entity returned by
        // that last update is what gets notified.
        launchWithProgress {
            categories.forEach { cat ->
                cat.items?.let { items ->
                    if (items.isNotEmpty()) {
                        menuRepository.updateItems(items)
                    }
                }
            }
            val entity = menuRepository.update(categories)
            notifyContentChange(entity)
        }
    }

    fun updateForm(name: String, title: String) {
        // Runs only for a saved container (uid not 0) whose content has a non-null, non-zero uid;
        // the cast expects that content to be a MenuEntity.
        if (container.uid != 0L && container.content?.uid != null && container.content?.uid != 0L) {
            container.content?.let {
                val content = it as MenuEntity
                // Nothing is launched when neither value changed. Inside the coroutine the menu
                // row is only rewritten when the title differs, while the container is always
                // updated with the name and that title, so its menu keeps the new title.
                if (name != container.name || title != content.title) {
                    launchWithProgress {
                        if (title != content.title)
                            menuRepository.update(content.copy(title = title))
                        val entity = containerRepository.update(container.copy(name = name, content = content.copy(title = title)))
                        notify(entity)
                    }
                }
            }
        }
    }

    fun updateCurrency(symbol: Boolean) {
        // Uses the same guard as updateForm, and work starts only when the flag changes. After the
        // menu is written, the container is read back by uid so the notified entity carries the
        // stored flag.
        if (container.uid != 0L && container.content?.uid != null && container.content?.uid != 0L) {
            container.content?.let {
                val content = it as MenuEntity
                if (symbol != content.showCurrency) {
                    launchWithProgress {
                        menuRepository.update(content.copy(showCurrency = symbol))
                        val entity = containerRepository.find(container.uid)
                        notify(entity)
                    }
                }
            }
        }
    }

    fun deleteItem(item: ItemEntity) {
        launchWithProgress {
            // The delete gets a new ItemEntity carrying only the uid. The whole menu is then
            // reloaded by the content uid, and checkNotNull throws if that uid or the reloaded
            // menu is null.
            menuRepository.delete(ItemEntity(item.uid))
            val entity =
                menuRepository.find(checkNotNull(container.content?.uid))
            notifyContentChange(checkNotNull(entity))
        }
    }

    fun deleteCategory(category: CategoryEntity) {
        launchWithProgress {
            // Same pattern as deleteItem: delete by uid only, then reload the menu and notify it.
            menuRepository.delete(CategoryEntity(category.uid))
            val entity = menuRepository.find(checkNotNull(container.content?.uid))

            notifyContentChange(checkNotNull(entity))
        }
    }

    fun moveUpCategory(category: CategoryEntity) {
        launchWithProgress {
            // Reorders the stored menu rather than the in-memory container. moveUp returns the
            // reordered list, and the whole list is saved in one update.
            val contentEntity = menuRepository.find(checkNotNull(container.content?.uid))
            val categories = checkNotNull(contentEntity).categories.moveUp(category)
            val entity = menuRepository.update(categories)
            notifyContentChange(entity)
        }
    }

    fun moveDownCategory(category: CategoryEntity) {
        launchWithProgress {
            // Mirror of moveUpCategory using moveDown.
            val contentEntity = menuRepository.find(checkNotNull(container.content?.uid))
            val categories = checkNotNull(contentEntity).categories.moveDown(category)
            val entity = menuRepository.update(categories)
            notifyContentChange(entity)
        }
    }

    fun closeActionHelp(action: HelpActionContainer, showLater: Boolean) {
        helpController.setShowHelpAction(action, true, showLater)
    }

    /**
     * Closes the HELP_NEW help with showLater false, then re-sends the current container through
     * notify.
     */
    fun updateHelpNew() {
        closeActionHelp(HelpActionContainer.HELP_NEW, false)
        launchWithProgress {
            notify(container)
        }
    }

    fun launchNewItem(category: CategoryEntity, type: ItemType) {
        launchWithProgress {
            val content = (container.content as MenuEntity)
            // When the limit check returns an error, it goes to onError and no launch is emitted.
            // Otherwise the item type travels as its enum name in data.
            val errorError = subscriptionRepository.checkMaxItems(content)
            if (errorError != null) {
                onError.setValue(errorError)
                return@launchWithProgress
            }
            val initData = InitData(
                action = Action.NEW,
                containerUid = content.uid,
                categoryUid = category.uid,
                launch = InitData.NEW_ITEM,
                data = type.name
            )

            onLaunch.setValue(initData)
            // Resets onLaunch to an empty InitData right after the launch, so LiveData does not
            // replay the new-item launch to a later observer.
            onLaunch.setValue(InitData())
        }
    }

    override fun onPublish(result: ContainerEntity) {
        // Each publish of a menu tracks its item count, but a review is only requested from 10
        // items. For example, 9 items are only tracked, while 12 call requestReviewFlow, whose
        // callback posts RequestReview(12).
        val content = result.content as? MenuEntity ?: return
        val numItems = content.countItems()
        trackerEvents.publish(numItems)
        if (numItems < 10) return
        launchTry {
            reviewer.requestReviewFlow(
                callback = {
                    onEditContentEvent.setValue(RequestReview(numItems))
                })
        }
    }

    fun startFlow(startReviewFlow: StartReviewFlow) {
        launchTry {
            // Runs the review flow with the StartReviewFlow the view got back, and tracks
            // flowReview when it completes.
            reviewer.startFlow(startReviewFlow = startReviewFlow, callback = {
                trackerEvents.flowReview()
            })
        }
    }

    override fun publish() {
        launchTry {
            // With no current location the publish ends silently. The page limit is checked with
            // the store uid and the container id.
            val locationId = (currentLocation ?: return@launchTry).uid
            val errorError = subscriptionRepository.checkMaxPages(locationId, container.id)
            if (errorError != null) {
                onError.setValue(errorError)
                return@launchTry
            }
            // Read before super.publish() runs, where a null or empty id marks a page never
            // published. The first_published event is sent only after the base publish returns.
            val isNewPublication = container.id.isNullOrEmpty()
            super.publish()
            if (isNewPublication)
                trackerEvents.catalogueEvent("first_published")
        }
    }

    fun clone(item: ItemEntity) {
        launchWithProgress {
            val content = (container.content as MenuEntity)
            // Checks the item limit before cloning, the same way launchNewItem does.
            val errorError = subscriptionRepository.checkMaxItems(content)
            if (errorError != null) {
                onError.setValue(errorError)
                return@launchWithProgress
            }

            // The category is read back by the item's categoryUid. The copy gets uid 0, a "CLONE "
            // name prefix and the position after the current count: with 3 items, the clone takes
            // position 4.
            val category = checkNotNull(menuRepository.find(CategoryEntity(item.categoryUid)))
            val items = category.items.orEmpty()
            val clone = item.copy(
                uid = 0,
                name = "CLONE ${item.name}",
                description = item.description,
                price = item.price,
                position = items.size + 1
            )
            val entity = menuRepository.insert(clone)
            notifyContentChange(content)
        }
    }

    override fun launchNewLocation() {
        launchWithProgress {
            log.debug("launchNewLocation")
            // Without a local user the view is asked to authenticate, and the pending creation is
            // recorded in taskCreateNewLocation. Otherwise the store limit is checked before the
            // NEW_LOCATION launch.
            val user = authDataRepository.localAppUser()
            if (user == null) {
                onEditContentEvent.setValue(RequestAuth(true))
                taskCreateNewLocation = true
                return@launchWithProgress
            }
            val errorError = subscriptionRepository.checkMaxLocations()
            if (errorError != null) {
                onError.setValue(errorError)
                return@launchWithProgress
            }
            val initData = InitData(action = Action.NEW, launch = InitData.NEW_LOCATION)
            onLaunch.setValue(initData)
        }
    }

    fun startFromScratch() {
        // Calls the base newContent directly, bypassing this class's override, with no initial
        // content. The store comes from the container's location, else newLocationId.
        super.newContent(locationId = container.location?.id ?: newLocationId, initial = null)
    }

    fun imageSelected(uri: Uri?) {
        log.debug("URI: $uri")
        // A null uri means no image came back: the error is tracked, PickErrorEvent(1) is shown
        // and an empty page is started instead.
        if (uri == null) {
            trackerEvents.page("error_selecting")
            onEditContentEvent.setValue(PickErrorEvent(1))
            startFromScratch()
            return
        }
        launchWithProgress {
            trackerEvents.page("selecting_success")
            // The crop request built for the picked image goes to the view as RequestCropService,
            // and its result comes back into imageOcr.
            val crop = imageRepository.requestOcrCrop(uri)
            onEditContentEvent.setValue(RequestCropService(crop))
        }
    }

    fun imageOcr(uri: Uri?) {
        log.debug("URI: $uri")
        // A failed crop is handled like a failed pick, with CropErrorEvent(2) and an empty page.
        if (uri == null) {
            trackerEvents.page("error_cropping")
            onEditContentEvent.setValue(CropErrorEvent(2))
            startFromScratch()
            return
        }
        launchWithProgress {
            // Loading is shown before the catalogue is read from the cropped image, and that
            // catalogue becomes the initial content given to the base newContent.
            onEditContentEvent.setValue(LoadingEvent(true))
            val locationId = container.location?.id ?: newLocationId
            trackerEvents.page("crop_success")
            val catalogueEntity = iaController.getCatalogue(uri)
            log.debug("content $catalogueEntity")
            trackerEvents.page("ia_success")
            super.newContent(locationId, catalogueEntity)
        }
    }
}
