/*
 * Edits a menu-type container: it supplies a blank menu for new content, and each edit
 * (categories, items, title, currency flag, ordering, deletions) runs in launchWithProgress,
 * writes through MenuRepository or ContainerRepository, then hands the result to
 * notifyContentChange or notify from ContentViewModel. Most edits read the menu from the inherited
 * container, so they expect its content to be a saved MenuEntity. Publishing reports the item
 * count to tracking and, at ten or more items, requests a review flow whose count reaches the UI
 * through onReview; the UI then calls startFlow.
 */
package com.oblania.wikimenu.features.menu

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.observe
import com.oblania.wikimenu.analytics.Reviewer
import com.oblania.wikimenu.analytics.StartReviewFlow
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.HelpActionContainer
import com.oblania.wikimenu.domine.ItemEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.moveDown
import com.oblania.wikimenu.domine.moveUp
import com.oblania.wikimenu.features.base.ContentViewModel
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.repository.SubscriptionLimits
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData

class MenuEditModelView(
    private val menuRepository: MenuRepository,
    containerRepository: ContainerRepository,
    locationRepository: LocationRepository,
    helpController: MenuHelpController,
    actionsController: MenuActionsController,
    subscriptionLimits: SubscriptionLimits,
    private val trackerEvents: TrackerEvents,
    private val reviewer: Reviewer
) :
    ContentViewModel(
        containerRepository,
        locationRepository,
        helpController,
        actionsController,
        subscriptionLimits
    ) {

    /**
     * Kept as a field so closeActionHelp can reach the same controller that was passed to the base
     * class.
     */
    private val helpController = helpController

    /**
     * Receives the item count from the callback given to requestReviewFlow; screens subscribe
     * through onReview(owner, observer).
     */
    private val onReview = MutableLiveData<Int>()

    fun onReview(owner: LifecycleOwner, observer: (Int) -> Unit) {
        onReview.observe(owner, observer)
    }

    override
    /**
     * Blank menu with version "1.0", empty title, no categories and currency shown.
     */
    fun getNewContent(): ContainerEntity {
        return ContainerEntity(
            content = MenuEntity(version = "1.0", title = "", categories = mutableListOf(), showCurrency = true),
            type = ContentType.Menu
        )
    }

    /**
     * A null or empty list is a no-op. Items of every category with items are written first, then
     * the category list, and the menu returned by that last update is what gets notified.
     */
    fun updateCategories(categories: List<CategoryEntity>) {
        if (categories.isNullOrEmpty()) {
            return
        }
        launchWithProgress {

            for (category in categories) {
                if (!category.items.isNullOrEmpty()) {
                    menuRepository.updateItems(category.items!!)
                }
            }

            val menu = menuRepository.update(categories)
            notifyContentChange(menu)
        }
    }

    fun updateForm(name: String, title: String) {

        // Skips containers or menus not yet stored, that is, with uid 0 or no content uid.
        if (container.uid == 0L || container.content?.uid == 0L || container.content?.uid == null)
            return


        val menu = container.content as MenuEntity


        // Nothing is written when neither the name nor the title changed.
        if (name == container.name && title == menu.title)
            return


        launchWithProgress {

            val newMenu = menu.copy(title = title)
            // The menu row is written only for a title change, but the container is always updated
            // with the new name and newMenu.
            if (title != menu.title) {
                menuRepository.update(newMenu)
            }

            val container = containerRepository.update(container.copy(name = name, content = newMenu))
            notify(container)

        }
    }

    fun updateCurrency(symbol: Boolean) {

        if (container.uid == 0L || container.content?.uid == null)
            return


        val menu = container.content as MenuEntity


        // No-op when the flag already matches the stored menu.
        if (symbol == menu.showCurrency)
            return

        launchWithProgress {

            menuRepository.update(
                menu.copy(
                    showCurrency = symbol
                )
            )

            // The container is read back from storage instead of being rebuilt locally, so notify
            // gets the stored state.
            val newContainer = containerRepository.find(container.uid)
            notify(newContainer)
        }
    }

    fun deleteItem(item: ItemEntity) {
        launchWithProgress {
            // Deletes by an entity carrying only the uid, then reloads the menu; the non-null
            // assertions require a saved menu to exist.
            menuRepository.delete(ItemEntity(item.uid))
            val menu = menuRepository.find(container.content?.uid!!)!!
            notifyContentChange(menu)
        }
    }

    fun deleteCategory(category: CategoryEntity) {
        launchWithProgress {
            menuRepository.delete(CategoryEntity(category.uid))
            val menu = menuRepository.find(container.content?.uid!!)!!
            notifyContentChange(menu)
        }
    }

    fun moveUpCategory(category: CategoryEntity) {
        launchWithProgress {
            val menu = menuRepository.find(container.content?.uid!!)!!
            val categories = menu.categories
            // moveUp builds the reordered list, which is stored through the same
            // update(categories) path as updateCategories.
            val newCategories = categories.moveUp(category)
            val updateMenu = menuRepository.update(newCategories)
            notifyContentChange(updateMenu)
        }
    }

    fun moveDownCategory(category: CategoryEntity) {
        launchWithProgress {
            val menu = menuRepository.find(container.content?.uid!!)!!
            val categories = menu.categories
            val newCategories = categories.moveDown(category)
            val updateMenu = menuRepository.update(newCategories)
            notifyContentChange(updateMenu)
        }
    }

    fun closeActionHelp(action: HelpActionContainer, showLater: Boolean) {
        helpController.setShowHelpAction(action, true, showLater)
    }


    /**
     * Closes the HELP_NEW hint without "show later", then re-notifies the current container so the
     * screen refreshes.
     */
    fun updateHelpNew() {
        closeActionHelp(HelpActionContainer.HELP_NEW, false)

        launchWithProgress {
            notify(container)
        }
    }


    fun launchNewItem(category: CategoryEntity) {
        launchWithProgress {
            val menu = container.content as MenuEntity
            // A non-null result means the item limit is reached and is sent to onError; otherwise
            // the new-item editor is launched.
            val i = menuRepository.checkItemsLimit(menu)

            if (i != null) {
                onError.value = i
            } else {
                onLaunch.value = InitData(
                    action = Action.NEW,
                    menuId = menu.uid,
                    categoryId = category.uid,
                    requestCode = 10001
                )

                // reset so the launch is not repeated on re-observe
                onLaunch.value = InitData()
            }
        }
    }


    override fun onPublish(result: ContainerEntity) {

        val entity = result.content as? MenuEntity ?: return

        val count = entity.countItems()

        trackerEvents.publish(count)

        // Below ten items only tracking happens: 9 items gives publish(9) and returns, while 10
        // also requests a review.
        if (count < 10)
            return
        
        launchTry {
            reviewer.requestReviewFlow {
                onReview.value = count
            }
        }

    }

    /**
     * Runs the review flow the UI got after onReview and records flowReview in its callback.
     */
    fun startFlow(startReviewFlow: StartReviewFlow) {

        launchTry {
            reviewer.startFlow(startReviewFlow) {
                trackerEvents.flowReview()
            }
        }

    }

}
