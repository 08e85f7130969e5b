/*
 * Decides which actions a menu container offers and which step the user must take next. getActions
 * uses the editing set for unpublished containers. For published but edited containers it uses the
 * editing set with three more-actions flags forced on, and for published unedited ones a separate
 * fixed set. It then overwrites requiresAction with the result of getRequires. getRequires checks
 * name, categories, items, location, publish and sync in that order, and the editing set is itself
 * chosen from that same requirement.
 */
package com.oblania.wikimenu.features.menu

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentStatus
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.features.base.ActionsController
import javax.inject.Inject

class MenuActionsController @Inject constructor() : ActionsController() {

    override fun getActions(container: ContainerEntity): Actions {
        var actions = if (!container.published)
            getActionsEditing(container)
        else if(container.published && container.edited)
            // Keeps the editing set but sets the second, fifth and sixth MoreActions arguments to
            // true by position. The other four are copied through component1, component3,
            // component4 and component7, so this relies on that seven-property order.
            getActionsEditing(container).run {
                copy(moreActions = moreActions.run {
                    copy(component1(), true, component3(), component4(), true, true, component7())
                })
            }
        else
            getActionsPublishedNotEdited(container)

        // requiresAction is set after the branch so every path carries it, since neither builder
        // sets it when constructing Actions.
        actions = actions.copy(requiresAction = getRequires(container) )

        return actions
    }

    private fun getRequires(container: ContainerEntity ): RequiresAction {
        val menu = container.content as MenuEntity
        val hasCategories = menu.hasCategories()
        val countItems = menu.countItems()
        val name = container.name.isNullOrBlank()
        val location = container.location == null
        val changes = getStatus(container) == ContentStatus.DIFF
        val itemsCategory = menu.hasCategoryImage()
        // Items count as missing only when the count is below MINIMUM_ITEMS_BEFORE_PUBLISH (1, so
        // zero items) and hasCategoryImage is false. For example, zero items with a category image
        // counts as satisfied.
        val items: Boolean = countItems < MINIMUM_ITEMS_BEFORE_PUBLISH && !itemsCategory
        val published = container.published
        
        // The cases are ordered, and the first true one wins, so a blank name masks every later
        // requirement. For example, a named menu with one category, zero items and no category
        // image gives ITEMS even without a location. PUBLISH needs an unpublished container. A
        // complete published one gets SYNC when the status is DIFF, and NONE otherwise.
        return when {
            name -> RequiresAction.NAME
            !name && !hasCategories -> RequiresAction.CATEGORY
            hasCategories && items -> RequiresAction.ITEMS
            hasCategories && location && !items -> RequiresAction.LOCATION
            (hasCategories && !location && !items) && !published -> RequiresAction.PUBLISH
            changes -> RequiresAction.SYNC
            else -> RequiresAction.NONE
        }
    }

    private fun getActionsPublishedNotEdited(container: ContainerEntity): Actions {
        val menu = container.content as MenuEntity
        val hasCategory = menu.hasCategories()
        val hasLocation = container.location != null
        val countItems = menu.countItems()

        val mActions: MainActions
        val moreActions: MoreActions

        when {
            // MINIMUM_ITEMS_BEFORE_PREVIEW is 0, so any non-negative item count passes, and
            // preview then depends only on having a location and categories.
            hasLocation && hasCategory && countItems >= MINIMUM_ITEMS_BEFORE_PREVIEW ->{
                mActions = MainActions(preview = true, newCategory = true)
                moreActions = MoreActions(false, false, false, true, true, false, true)
            }
            else ->{
                mActions = MainActions( newCategory = true)
                moreActions = MoreActions(false, false, false, false, true, false, true)
            }
        }

        // The status is read again here through getStatus, and the more actions are built with
        // copyAdd from the chosen main actions.
        return Actions(
            status =  getStatus(container),
            mainActions =  mActions,
            moreActions =  moreActions.copyAdd(mActions)
        )
    }

    private fun getActionsEditing(container: ContainerEntity): Actions {
        var mActions = MainActions()
        var moreActions = MoreActions()
        // The main and more actions come from the same requirement getRequires reports. For
        // example, LOCATION turns on newLocation, and PUBLISH turns on publish and preview.
        val requires = getRequires(container)

        when (requires) {
            RequiresAction.NAME -> {
                // MainActions(newLocation = false) equals the defaults, so NAME leaves every main
                // action off.
                mActions = MainActions(newLocation = false)
                moreActions = MoreActions(false, false, false, false, false, false, true)
            }
            RequiresAction.CATEGORY -> {
                mActions = mActions.copy(newCategory = true)
                moreActions = MoreActions(false, false, false, false, false, false, true)
            }
            RequiresAction.ITEMS -> {
                mActions = mActions.copy(newLocation = false)
                moreActions = MoreActions(false, false, true, false, false, false, true)
            }
            RequiresAction.LOCATION -> {
                mActions = mActions.copy(newLocation = true)
                moreActions = MoreActions(false, false, true, true, false, false, true)
            }
            RequiresAction.PUBLISH -> {
                mActions = mActions.copy(publish = true, preview = true)
                moreActions = MoreActions(false, false, true, false, false, false, true)
            }
            RequiresAction.SYNC ->{
                mActions = mActions.copy(publish = true )
                moreActions = MoreActions(true, false, true, false, false, false, true)
            }
            else -> {
                // NONE leaves all main actions off and turns on the first and third more-actions
                // flags, the same more actions as SYNC.
                mActions = mActions.copy(newCategory = false)
                moreActions = MoreActions(true, false, true, false, false, false, true)
            }
        }
        return Actions(
            status = getStatus(container),
            mainActions = mActions,
            moreActions = moreActions.copyAdd(mActions)
        )
    }

    /**
     * Thresholds read by getRequires and getActionsPublishedNotEdited.
     */
    companion object{
        const val MINIMUM_ITEMS_BEFORE_PREVIEW = 0
        const val MINIMUM_ITEMS_BEFORE_PUBLISH = 1
    }
}
