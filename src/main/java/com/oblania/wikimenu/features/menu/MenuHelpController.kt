/*
 * Picks the next onboarding hint for a menu container from its current state. getAction reduces
 * the container and its MenuEntity to a few flags. It then walks the steps in order: new,
 * category, item, location, location assign, publish, published. showHelpAction from the base
 * controller decides for each hint whether it may still be shown.
 */
package com.oblania.wikimenu.features.menu

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.HelpActionContainer
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.features.base.ContainerHelpActionsController
import javax.inject.Inject

class MenuHelpController @Inject constructor(helpPreferences: HelpPreferencesDataSource) : ContainerHelpActionsController(helpPreferences) {

    override fun getAction(container: ContainerEntity, listInfo: List<LocationInfo?>): HelpActionContainer {
        // A container with no content gives NONE, which is distinct from HIDE. Content that is not
        // a MenuEntity throws on the cast.
        val menuEntity = (container.content ?: return HelpActionContainer.NONE) as MenuEntity

        val hasCategories = menuEntity.hasCategories()
        val hasLocation = container.location != null
        val countItems = menuEntity.countItems()
        val hasName = container.name.isNullOrBlank().not()
        val hasDescription = menuEntity.title.isNullOrBlank().not()
        // With the threshold at one, a menu has content once it has a single item or any category
        // image. For example, zero items plus a category image gives true.
        val hasContent = countItems >= MINIMUM_ITEMS_BEFORE_PUBLISH || menuEntity.hasCategoryImage()
        // A published container that has been edited counts as unpublished, so it is steered back
        // to the publish step.
        val isPublished = container.published && !container.edited
        // Only emptiness matters here: any entry, even a null one, counts as located.
        val isLocated = listInfo.isNotEmpty()

        // Branches are tried from the top and the first match wins. The new, category, item,
        // publish and published steps end in HIDE when their hint is turned off, while the two
        // location steps fall through instead. For example, with no location, categories, one
        // item, HELP_LOCATION turned off and a non-empty listInfo, the result is
        // HELP_LOCATION_ASSIGN if that hint is allowed.
        return when {
            // Step: Name, category, item, design description and location
            !hasLocation && !hasCategories && countItems == 0 && !hasName ->
                HelpActionContainer.HELP_NEW.takeIf { showHelpAction(it) } ?: HelpActionContainer.HIDE

            // Step: Category
            !hasLocation && !hasCategories -> HelpActionContainer.HELP_CATEGORY.takeIf { showHelpAction(it) } ?: HelpActionContainer.HIDE


            // Step: Item
            !hasLocation && hasCategories && !hasContent -> HelpActionContainer.HELP_ITEM.takeIf { showHelpAction(it) } ?: HelpActionContainer.HIDE

            // Step: Location
            !hasLocation && hasCategories && hasContent && showHelpAction(HelpActionContainer.HELP_LOCATION) ->
                HelpActionContainer.HELP_LOCATION

            // Step: Location Assign
            !hasLocation && hasCategories && hasContent && isLocated && showHelpAction(HelpActionContainer.HELP_LOCATION_ASSIGN) ->
                HelpActionContainer.HELP_LOCATION_ASSIGN

            // Step: Publish
            !isPublished && hasLocation && hasCategories && hasContent ->
                HelpActionContainer.HELP_PUBLISH.takeIf { showHelpAction(it) } ?: HelpActionContainer.HIDE

            // Step: Published
            isPublished ->
                HelpActionContainer.HELP_PUBLISHED.takeIf { showHelpAction(it) } ?: HelpActionContainer.HIDE

            else -> HelpActionContainer.HIDE
        }


    }


    companion object {
        private const val MINIMUM_ITEMS_BEFORE_PREVIEW = 0
        private const val MINIMUM_ITEMS_BEFORE_PUBLISH = 1

    }

}
