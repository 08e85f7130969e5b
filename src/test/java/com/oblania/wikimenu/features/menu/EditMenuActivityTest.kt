/*
 * Runs the menu page editor and its neighbouring category and item editors against a backend
 * started once per class. Each test builds its own fixture with page, drives either the view model
 * or the views, and then checks the repositories. It polls with waitFor because the writes finish
 * asynchronously. categories, items and stored re-read the repositories on each call, so
 * assertions see persisted state rather than objects held by the test. Screens started by another
 * screen are taken from awaitScreen as intents, and each is then launched or answered with
 * receiveResult.
 */
package com.oblania.wikimenu.features.menu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.email
import com.oblania.wikimenu.AppDriver.graph
import com.oblania.wikimenu.AppDriver.initData
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.shows
import com.oblania.wikimenu.AppDriver.settle
import com.oblania.wikimenu.AppDriver.signIn
import com.oblania.wikimenu.AppDriver.target
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.features.category.EditCategoryActivity
import com.oblania.wikimenu.features.item.EditItemActivity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.crop.DimVerticalOcd
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.repository.get
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The menu page editor: the page's categories and items, publishing, preview and a menu from a photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditMenuActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Backend.start runs once, before any test of the class, and every test below talks to
            // it.
            Backend.start()
        }
    }

    private val graph by lazy { graph() }

    /** A signed-in admin's store with a page "Lunch": Starters (Soup, Salad) and Mains (Steak). */
    private fun page(): ContainerEntity = runBlocking {
        // The fixture signs in, creates the store, makes it current and inserts the container with
        // its menu, all in one blocking call. The returned container's uid is what the other
        // helpers look the page up by.
        signIn(email("menu"))
        val user = graph.userRepository.localAppUser()!!
        val store = graph.locationRepository.create(user.id, LocationEntity(name = "Menu"))
        graph.locationRepository.setCurrentLocation(store.id!!)
        val menu = MenuEntity(title = "Lunch", categories = listOf(
            CategoryEntity(name = "Starters", position = 0, items = listOf(
                ItemEntity(name = "Soup", price = "4.5", position = 0), ItemEntity(name = "Salad", price = "5", position = 1))),
            CategoryEntity(name = "Mains", position = 1, items = listOf(ItemEntity(name = "Steak", price = "12", position = 0)))))
        graph.containerRepository.insertWithContent(ContainerEntity(name = "Lunch", content = menu, location = store.toLocationInfo()))
    }

    private fun editor(page: ContainerEntity) =
        launch<EditMenuActivity>(InitData(Action.EDIT, containerUid = page.uid)).also { awaitScreen(2) }

    /**
     * Looks the menu up by the uid of the page's MenuEntity, so the result is the stored
     * categories rather than the fixture's list; the !! fails if the menu is missing.
     */
    private fun categories(page: ContainerEntity) =
        runBlocking { graph.menuRepository.find((page.content as MenuEntity).uid) }!!.categories

    @Test
    fun categoriesAndItemsAreReorderedAndDeleted() {
        val page = page()
        val editor = editor(page)
        // Starters sits at position 0 and Mains at 1. Moving Starters down swaps them, so sorting
        // by position gives Mains then Starters.
        editor.viewModel.moveDownCategory(categories(page).first { it.name == "Starters" })
        assertTrue(waitFor { categories(page).sortedBy { it.position }.map { it.name } == listOf("Mains", "Starters") })

        // Each lookup re-reads the categories, so the item and category passed in carry their
        // stored state after the previous change.
        editor.viewModel.deleteItem(categories(page).first { it.name == "Starters" }.items!!.first { it.name == "Soup" })
        assertTrue(waitFor { categories(page).first { it.name == "Starters" }.items!!.map { it.name } == listOf("Salad") })

        editor.viewModel.deleteCategory(categories(page).first { it.name == "Mains" })
        assertTrue(waitFor { categories(page).map { it.name } == listOf("Starters") })
        // The deleted category must also disappear from the editor's screen, not only from
        // storage.
        assertTrue(waitFor { !editor.shows("Mains") })
    }

    @Test
    fun aNewItemOpensTheItemEditorInItsCategory() {
        val page = page()
        val editor = editor(page)
        // Index 0 is taken from the repository's list both here and in the assertion, so the check
        // holds whichever category comes first.
        editor.viewModel.launchNewItem(categories(page)[0], com.oblania.wikimenu.domine.item.ItemType.STANDARD)

        val item = awaitScreen()
        assertEquals("EditItemActivity", item?.target())
        // The item editor must open for the category in which the item is being created.
        assertEquals(categories(page)[0].uid, item?.initData()?.categoryUid)
    }

    @Test
    fun aMenuFromAPhotoIsCroppedAndReadByTheAiIntoTheStoreItWasStartedFor() {
        val store = page().location!!
        // In NEW mode, with only the store's id, the editor shows a dialog, and its image option
        // is clicked.
        val editor = launch<EditMenuActivity>(InitData(Action.NEW, locationId = store.id)).also { awaitScreen(2) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionFromImage).findViewById<View>(R.id.actionParentCard)
            .performClick()
        val pick = checkNotNull(awaitScreen())

        val photo = File(app.cacheDir, "menu.jpg")
        // A 400 by 300 landscape JPEG is written to the cache, so the crop step has a real image
        // to work on.
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The picker is answered as if the user had chosen that file; the editor must then start
        // the crop screen.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = checkNotNull(awaitScreen())
        assertEquals("UCropActivity", crop.target())

        val cropper = launch<Activity>(crop)
        // The cropped file's URI is read from uCrop's output extra.
        val cropped = shadowOf(cropper).resultIntent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
        val size = BitmapFactory.decodeFile(cropped.path)
        // The cropped image's height over width must match DimVerticalOcd's rateY over rateX
        // within 0.02, even though the source photo is landscape.
        assertEquals(DimVerticalOcd().rateY / DimVerticalOcd().rateX, size.height.toFloat() / size.width, 0.02f)
        shadowOf(editor).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Reading the photo takes longer, so this wait gets a limit of 20. It passes once the
        // container holds a menu with at least one category.
        assertTrue(waitFor(20) { editor.viewModel.container.content.let { it is MenuEntity && it.categories.isNotEmpty() } })
        // The stored container must belong to the store whose id was passed in InitData.
        assertEquals(store.id, stored(editor.viewModel.container).location?.id)

        val item = (editor.viewModel.container.content as MenuEntity).categories.first().items!!.first()
        val itemEditor = launch<EditItemActivity>(InitData(Action.EDIT, itemUid = item.uid))
        // Opening the first item that was read from the photo in its editor must show the
        // additions group.
        assertTrue(waitFor { itemEditor.findViewById<View>(R.id.additionsGroup).visibility == View.VISIBLE })
    }

    @Test
    fun aPageIsRetitledPublishedThenUnpublished() {
        val page = page()
        val editor = editor(page)
        // The first argument is the page name and the second the menu title, as the two tests
        // show: here the title becomes Noche, and in the next test the name becomes Dinner.
        editor.viewModel.updateForm("Lunch", "Noche")
        assertTrue(waitFor { (stored(page).content as MenuEntity).title == "Noche" })
        editor.viewModel.publish()
        // Publishing gives the stored page a non-empty id, and the server's copy fetched by that
        // id must carry the new title.
        assertTrue(waitFor { stored(page).let { it.published && !it.id.isNullOrEmpty() } })
        assertEquals("Noche", (runBlocking { graph.containerRepository.get(stored(page).id!!) }.content as MenuEntity).title)

        editor.viewModel.unPublish()
        // Unpublishing clears both the flag and the id, and the view model's container must
        // follow.
        assertTrue(waitFor { stored(page).let { !it.published && it.id == null } })
        assertTrue(waitFor { editor.viewModel.container.published == false })
    }

    @Test
    fun aPublishedPageEditedHereSyncsBackToTheServersCopy() {
        val page = page()
        val editor = editor(page)
        editor.viewModel.publish()
        assertTrue(waitFor { stored(page).published && editor.viewModel.container.published })
        editor.viewModel.updateForm("Dinner", "Lunch")
        // Renaming a published page marks the stored copy as edited, and the editor then shows the
        // help text for content that differs.
        assertTrue(waitFor { stored(page).let { it.name == "Dinner" && it.edited } })
        assertTrue(waitFor { editor.shows(app.getString(R.string.help_requires_content_diff)) })

        // sync brings back the server's copy: the name returns to Lunch, the edited mark clears,
        // and the page stays published.
        editor.viewModel.sync()
        assertTrue(waitFor { stored(page).let { it.name == "Lunch" && !it.edited && it.published } })
    }

    @Test
    fun thePreviewShowsThePageAsHtml() {
        val page = page()
        // The preview action starts the preview screen, which is taken from the started intent and
        // launched.
        editor(page).findViewById<MaterialToolbar>(R.id.editMenuToolbar).menu.performIdentifierAction(R.id.actionPreview, 0)
        val preview = launch<PreviewActivity>(checkNotNull(awaitScreen()))
        val web = preview.findViewById<WebView>(R.id.previewWebView)

        // The preview passes once the HTML loaded into the web view contains Soup, an item name
        // from the fixture.
        assertTrue(waitFor { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("Soup") == true })
    }

    @Test
    fun aNewCategoryAndItemAreCreatedFromTheirEditors() {
        val page = page()
        // The category editor in NEW mode is given only the menu uid. The new category must be
        // stored as the single one named Desserts.
        val category = launch<EditCategoryActivity>(InitData(Action.NEW, menuUid = (page.content as MenuEntity).uid))
        category.findViewById<TextView>(R.id.editCategoryNameText).text = "Desserts"
        category.findViewById<View>(R.id.editCategoryCreateButton).performClick()
        assertTrue(waitFor { category.isFinishing })
        val desserts = categories(page).single { it.name == "Desserts" }

        // Prices are compared as strings, so the stored price must match the typed text exactly.
        val item = launch<EditItemActivity>(InitData(Action.NEW, categoryUid = desserts.uid)).also { awaitScreen(2) }
        item.findViewById<TextView>(R.id.editItemNameText).text = "Flan"
        item.findViewById<TextView>(R.id.editItemPriceText).text = "3.5"
        item.findViewById<View>(R.id.editItemCreateButton).performClick()
        assertTrue(waitFor { items(page, "Desserts").any { it.name == "Flan" && it.price == "3.5" } })
    }

    @Test
    fun anItemIsRenamedRepricedAndMovedToAnotherCategory() {
        val page = page()
        // A third category, Desserts, is inserted directly at position 2 so the item can be moved
        // into it later.
        runBlocking { graph.menuRepository.insert(CategoryEntity(menuUid = (page.content as MenuEntity).uid, name = "Desserts", position = 2)) }
        val soup = items(page, "Starters").first { it.name == "Soup" }
        val editor = launch<EditItemActivity>(InitData(Action.EDIT, itemUid = soup.uid)).also { awaitScreen(2) }
        val name = editor.findViewById<EditText>(R.id.editItemNameText)
        name.requestFocus()
        name.setText("Onion soup")
        editor.findViewById<EditText>(R.id.editItemPriceText).setText("5.25")
        // The name field is focused before and unfocused after both edits, and the stored change
        // is awaited only after focus leaves.
        name.clearFocus()
        assertTrue(waitFor { items(page, "Starters").any { it.name == "Onion soup" && it.price == "5.25" } })
        awaitScreen(1)

        val category = editor.findViewById<AutoCompleteTextView>(R.id.editItemCategoryAuto)
        // The Mains position is looked up among the dropdown's entries, and the click listener is
        // called with it directly, with null views.
        val mains = (0 until category.adapter.count).first { category.adapter.getItem(it).toString() == "Mains" }
        category.onItemClickListener.onItemClick(null, null, mains, 0)
        // This wait's result is not asserted; if the move did not happen, the assertEquals after
        // it fails instead.
        waitFor { items(page, "Mains").size == 2 }
        // Soup, now Onion soup, joins Steak in Mains and leaves only Salad in Starters.
        assertEquals(listOf("Onion soup", "Steak"), items(page, "Mains").mapNotNull { it.name }.sorted())
        assertEquals(listOf("Salad"), items(page, "Starters").map { it.name })

        // Typing part of a name filters the dropdown; the first filtered title is the one picked.
        waitFor { category.text.toString() == "Mains" }
        category.requestFocus()
        category.setText("Des")
        // Only Desserts matches "Des", so position 0 of the filtered adapter is Desserts.
        waitFor { category.adapter.count == 1 }
        category.onItemClickListener.onItemClick(null, null, 0, 0)
        assertTrue(waitFor { items(page, "Desserts").map { it.name } == listOf("Onion soup") })
        assertEquals(listOf("Steak"), items(page, "Mains").map { it.name })
    }

    @Test
    fun anEmptyNameLeavesTheEditedCategoryAsItWas() {
        val page = page()
        val starters = categories(page).first { it.name == "Starters" }
        val editor = launch<EditCategoryActivity>(InitData(Action.EDIT, categoryUid = starters.uid))
        val name = editor.findViewById<EditText>(R.id.editCategoryNameText)
        // Waits until the stored name has loaded into the field, so that clearing it replaces real
        // content.
        assertTrue(waitFor { name.text.toString() == "Starters" })
        name.requestFocus()
        name.setText("")
        name.clearFocus()
        settle()
        // The category keeps its stored name after the field is emptied and left.
        assertEquals("Starters", categories(page).first { it.uid == starters.uid }.name)
    }

    /**
     * Reads the page's container by uid on every call.
     */
    private fun stored(page: ContainerEntity) = runBlocking { graph.containerRepository.find(page.uid) }

    /**
     * Returns one category's items in position order; a category without items gives an empty
     * list.
     */
    private fun items(page: ContainerEntity, category: String) =
        categories(page).first { it.name == category }.items.orEmpty().sortedBy { it.position }
}
