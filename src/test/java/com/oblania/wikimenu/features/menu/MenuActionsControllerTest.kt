/*
 * Plain JUnit test that feeds ContainerEntity pages built by page() to one MenuActionsController
 * and checks the requiresAction, status and action flags it returns. The first test walks five
 * pages, each adding the one thing the page before lacked: a name, a category, an item in it, then
 * a location. It expects the required action to advance from NAME to PUBLISH. The second test
 * marks a complete page as published and edited.
 */
package com.oblania.wikimenu.features.menu

import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentStatus
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.item.ItemEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * What the menu page editor asks for next, step by step, before a page can be published, and what
 * a published page that was edited offers.
 */
class MenuActionsControllerTest {

    private val controller = MenuActionsController()

    /**
     * Built without items; the steps that need an item add Soup through copy, so the bare-category
     * step still counts as having none.
     */
    private val category = CategoryEntity(uid = 10, name = "Starters", menuUid = 1)
    private val item = ItemEntity(uid = 100, name = "Soup", categoryUid = 10)
    private val store = LocationInfo(uid = 3, id = "7", name = "Bistro")

    /**
     * Every page has uid 5 and menu uid 1; only the name, categories and location change, so each
     * step differs from the previous one in a single field.
     */
    private fun page(name: String?, categories: List<CategoryEntity>, location: LocationInfo? = null) =
        ContainerEntity(uid = 5, name = name, location = location, content = MenuEntity(uid = 1, categories = categories))

    @Test
    fun pageAsksForNameThenCategoryThenItemThenStoreThenPublish() {
        val steps = listOf(
            page(null, emptyList()),
            page("Lunch", emptyList()),
            page("Lunch", listOf(category)),
            page("Lunch", listOf(category.copy(items = listOf(item)))),
            page("Lunch", listOf(category.copy(items = listOf(item))), store),
        ).map { controller.getActions(it) }

        // The expected list follows the five pages in order, one required action per step.
        assertEquals(
            listOf(RequiresAction.NAME, RequiresAction.CATEGORY, RequiresAction.ITEMS,
                RequiresAction.LOCATION, RequiresAction.PUBLISH),
            steps.map { it.requiresAction }
        )
        // Step 1 is the named page with no categories; step 3 has an item but no store.
        assertTrue(steps[1].mainActions.newCategory)
        assertTrue(steps[3].mainActions.newLocation)
        assertTrue(steps[4].mainActions.publish && steps[4].mainActions.preview)
        assertEquals(ContentStatus.UNPUBLISHED, steps[4].status)
    }

    @Test
    fun publishedPageWithLocalEditsAsksToSyncAndOffersUnpublish() {
        // The id "c1" gives the page a remote id, and published together with edited marks a
        // published page that has local changes.
        val edited = page("Lunch", listOf(category.copy(items = listOf(item))), store)
            .copy(id = "c1", published = true, edited = true)

        val actions = controller.getActions(edited)

        assertEquals(ContentStatus.DIFF, actions.status)
        assertEquals(RequiresAction.SYNC, actions.requiresAction)
        assertTrue(actions.mainActions.publish)
        assertTrue(actions.moreActions.unpublish && actions.moreActions.download)
    }
}
