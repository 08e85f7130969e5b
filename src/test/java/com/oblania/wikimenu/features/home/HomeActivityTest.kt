/*
 * Robolectric tests drive the admin's home screen against a backend started once for the class.
 * Each test first builds its state directly through the graph's repositories: sign-in, a new
 * current store, pages and, where needed, publishing. It then launches HomeActivity and reads the
 * list adapter, started intents or shown texts. store() must run before home(), because the screen
 * lists whichever store was made current last. Loading is asynchronous, so most checks poll with
 * waitFor rather than asserting once.
 */
package com.oblania.wikimenu.features.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.email
import com.oblania.wikimenu.AppDriver.graph
import com.oblania.wikimenu.AppDriver.initData
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.shows
import com.oblania.wikimenu.AppDriver.signIn
import com.oblania.wikimenu.AppDriver.target
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.HelpActionHome
import com.oblania.wikimenu.features.help.ShowCaseView
import com.oblania.wikimenu.repository.get
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** The admin's home: the current store's pages, and what can be done with them. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Started in @BeforeClass so it runs once, before any test's repository calls or
            // publishing need it.
            Backend.start()
        }
    }

    /**
     * JUnit makes a new instance per test, so this graph is resolved on first use and then shared
     * by the helpers and assertions of that one test.
     */
    private val graph by lazy { graph() }

    /** A signed-in admin with a current store holding the pages named. */
    private fun store(name: String, vararg pages: String): LocationEntity = runBlocking {
        // Signs in only when no local user exists, so a second store() in the same test reuses the
        // same admin; switchingStoreListsItsPages relies on this.
        if (graph.userRepository.localAppUser() == null) signIn(email("home"))
        val user = graph.userRepository.localAppUser()!!
        val store = graph.locationRepository.create(user.id, LocationEntity(name = name))
        // Every call makes its new store current, so after store("First cafe") and store("Second
        // cafe") the home screen opens on the second.
        graph.locationRepository.setCurrentLocation(store.id!!)
        // Pages are inserted in vararg order; theCurrentStoresPagesAreListed expects the list to
        // show exactly that order.
        pages.forEach {
            graph.containerRepository.insertWithContent(
                ContainerEntity(name = it, content = MenuEntity(title = it), location = store.toLocationInfo()))
        }
        store
    }

    private fun home(): HomeActivity = launch<HomeActivity>(InitData(Action.HOME_CONTAINERS)).also { awaitScreen(2) }

    /**
     * Reads the adapter's containers rather than view text, so order and flags such as hide can be
     * asserted; the cast throws if the list holds another adapter type.
     */
    private fun HomeActivity.pages(): List<ContainerEntity> =
        (findViewById<RecyclerView>(R.id.listMenuRecyclerView).adapter as ContentAdapter).containers

    private fun HomeActivity.sheet(action: Int) {
        findViewById<View>(R.id.navigation_create).performClick()
        // Idling the main looper lets the bottom sheet dialog appear before getLatestDialog is
        // read; without it the click would target no dialog or an older one.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The action id picks a row in the sheet, and the click goes to that row's
        // actionParentCard.
        ShadowDialog.getLatestDialog().findViewById<View>(action).findViewById<View>(R.id.actionParentCard).performClick()
    }

    @Test
    fun theCurrentStoresPagesAreListed() {
        store("Bistro cafe", "Lunch", "Drinks")
        val home = home()

        assertTrue(waitFor { home.pages().map { it.name } == listOf("Lunch", "Drinks") })
        assertTrue(home.shows("Lunch"))
    }

    @Test
    fun switchingStoreListsItsPages() {
        store("First cafe", "Lunch")
        val second = store("Second cafe", "Tapas")
        val first = runBlocking { graph.locationRepository.listLocations().first { it.name == "First cafe" } }
        val home = home()
        assertTrue(waitFor { home.pages().map { it.name } == listOf("Tapas") })

        // Typed text leaves every store offered in the picker, and picking one switches to it.
        val picker = home.homeAppBar.locationsAuto
        // -1 marks "callback not yet called", so waiting for >= 0 still ends when the filter
        // reports zero matches.
        var offered = -1
        (picker.adapter as Filterable).filter.filter("Fi") { offered = it }
        waitFor { offered >= 0 }
        assertTrue(offered > 0 && offered == picker.adapter.count)
        val pick = (0 until picker.adapter.count).first { (picker.adapter.getItem(it) as LocationInfo).id == first.id }
        // The listener is called directly with null views, so only the position and the adapter
        // item it points to matter.
        picker.onItemClickListener.onItemClick(null, null, pick, 0)
        assertTrue(waitFor { home.pages().map { it.name } == listOf("Lunch") })
        assertEquals(first.id, home.currentLocation?.id)
        assertTrue(second.id != first.id)
    }

    @Test
    fun publishedPagesReorderedHiddenAndSentAreStored() {
        store("Order cafe", "Lunch", "Drinks")
        // Publishing before launch gives each page a backend id, which the final comparison needs
        // for get(it.id!!).
        runBlocking { graph.containerRepository.list().forEach { graph.containerRepository.publish(it.uid) } }
        val home = home()
        waitFor { home.pages().size == 2 }
        // With [Lunch, Drinks], moving index 0 down gives [Drinks, Lunch]; toggling index 1 then
        // hides Lunch, giving hide flags [false, true].
        home.containerViewModel.moveDown(home.pages()[0], home.pages())
        waitFor { home.pages()[0].name == "Drinks" }
        home.containerViewModel.toggleHide(home.pages()[1], home.pages())
        waitFor { home.pages()[1].hide }
        // The button inside statusChanges sends the pending order and hide changes; the stored and
        // sent rows are only read afterwards.
        home.findViewById<View>(R.id.statusChanges).findViewById<View>(R.id.statusActionButton).performClick()
        awaitScreen(3)

        // Sorted by position so the names and flags are compared in display order, whatever order
        // list() returns.
        val stored = runBlocking { graph.containerRepository.list() }.sortedBy { it.position }
        assertEquals(listOf("Drinks", "Lunch"), stored.map { it.name })
        assertEquals(listOf(false, true), stored.map { it.hide })
        val sent = runBlocking { stored.map { graph.containerRepository.get(it.id!!) } }
        // Each local page's position and hide pair must match the copy fetched from the backend by
        // the same id.
        assertEquals(stored.map { it.position to it.hide }, sent.map { it.position to it.hide })
    }

    @Test
    fun aDeletedPageLeavesTheStoreAndTheBackend() {
        store("Delete cafe", "Lunch", "Drinks")
        // Only Lunch is published, so lunch carries the backend id that must stop resolving once
        // it is deleted.
        val lunch = runBlocking { graph.containerRepository.list().first { it.name == "Lunch" }.let { graph.containerRepository.publish(it.uid) } }
        val home = home()
        waitFor { home.pages().size == 2 }
        home.containerViewModel.removeContent(home.pages().first { it.name == "Lunch" })

        assertTrue(waitFor { home.pages().map { it.name } == listOf("Drinks") })
        assertEquals(listOf("Drinks"), runBlocking { graph.containerRepository.list() }.map { it.name })
        // A deleted page is expected to make get throw; runCatching turns that into a failure
        // result.
        assertTrue(runCatching { runBlocking { graph.containerRepository.get(lunch.id!!) } }.isFailure)
        // The page's menu content must go too, so finding it by its uid gives null.
        assertEquals(null, runBlocking { graph.menuRepository.find((lunch.content as MenuEntity).uid) })
    }

    @Test
    fun aNewMenuPageOpensTheMenuEditorForTheStore() {
        val store = store("New cafe")
        home().sheet(R.id.actionNewMenu)

        val editor = awaitScreen()
        assertEquals("EditMenuActivity", editor?.target())
        assertEquals(Action.NEW, editor?.initData()?.action)
        assertEquals(store.id, editor?.initData()?.locationId)
    }

    @Test
    fun theWebMenuOpensInTheBrowserAndIsSharedFromTheLinks() {
        val store = store("Web cafe")
        val home = home()
        home.sheet(R.id.actionPreviewRemote)
        val browser = awaitScreen()
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        // The preview address must end with the current store's id.
        assertTrue(browser?.dataString!!.endsWith("/${store.id}"))

        home.sheet(R.id.actionShareWeb)
        assertEquals("LinksActivity", awaitScreen()?.target())
    }

    @Test
    fun aNewServicesPageComesFromTheTemplateOnce() {
        val store = store("Services cafe")
        val home = home()
        home.sheet(R.id.actionNewServices)

        assertTrue(waitFor { home.pages().map { it.name } == listOf("Servicios") })
        // single() fails if the template produced more than one page, which is the "once" in the
        // test name.
        val saved = runBlocking { graph.containerRepository.list() }.single()
        assertEquals(store.id, saved.location?.id)
        val page = runBlocking { graph.containerRepository.find(saved.uid) }
        assertTrue((page.content as MenuEntity).categories.first().items!!.isNotEmpty())
    }

    @Test
    fun aPageExportedToJsonIsImportedIntoAnotherStoreAndPublishedAsANewPage() {
        store("Export cafe", "Lunch")
        // Published first so the original id can later be compared with the imported copy's id.
        val original = runBlocking { graph.containerRepository.publish(graph.containerRepository.list().single().uid) }
        val home = home()
        waitFor { home.pages().size == 1 }
        val file = Uri.parse("content://test.files/lunch.json")
        val written = ByteArrayOutputStream()
        // Bytes the activity writes to this uri through the content resolver land in written.
        shadowOf(app.contentResolver).registerOutputStream(file, written)
        home.launchExportContent(home.pages().single())
        val save = awaitScreen()!!
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.action)
        // Answers the create-document request with the test uri, as the system file picker would.
        shadowOf(home).receiveResult(save, Activity.RESULT_OK, Intent().setData(file))
        assertTrue(waitFor { written.size() > 0 })
        assertTrue(written.toString().contains("\"name\":\"Lunch\""))

        // The new store becomes current, so the second home screen lists only its pages.
        store("Import cafe")
        val other = home()
        shadowOf(app.contentResolver).registerInputStream(file, ByteArrayInputStream(written.toByteArray()))
        other.sheet(R.id.actionImportContent)
        val open = awaitScreen()!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.action)
        shadowOf(other).receiveResult(open, Activity.RESULT_OK, Intent().setData(file))
        assertTrue(waitFor { other.pages().map { it.name } == listOf("Lunch") })
        val copy = runBlocking { graph.containerRepository.list() }.single { it.location?.id == other.currentLocation?.id }
        // The imported page is a local copy: no backend id yet and not published.
        assertTrue(copy.id == null && !copy.published)
        // Publishing the copy must yield a fresh id, neither null nor the exported page's id.
        assertTrue(runBlocking { graph.containerRepository.publish(copy.uid) }.id !in listOf(null, original.id))

        val broken = Uri.parse("content://test.files/broken.json")
        // Truncated JSON, used to check that a bad file shows the format error instead of
        // importing.
        shadowOf(app.contentResolver).registerInputStream(broken, ByteArrayInputStream("{\"name\": [".toByteArray()))
        other.sheet(R.id.actionImportContent)
        shadowOf(other).receiveResult(awaitScreen()!!, Activity.RESULT_OK, Intent().setData(broken))
        assertTrue(waitFor { other.shows(app.getString(R.string.error_file_bad_format)) })
    }

    @Test
    fun theSettingsTipShowsOverAPublishedStoreUntilTurnedOff() {
        store("Tip cafe", "Lunch")
        runBlocking { graph.containerRepository.list().forEach { graph.containerRepository.publish(it.uid) } }
        val home = home()
        val tip = home.findViewById<ShowCaseView>(R.id.homeShowcase)
        assertTrue(waitFor { tip.isShowed() })
        assertTrue(home.shows(app.getString(R.string.home_help_title_home_settings)))

        // Unchecking the box before pressing the action turns the tip off; the relaunch below
        // checks that this persists.
        tip.findViewById<CheckBox>(R.id.helpCheckbox).isChecked = false
        tip.findViewById<View>(R.id.helpAction).performClick()
        assertFalse(tip.isShowed())
        val again = home()
        awaitScreen(2)
        assertFalse(again.findViewById<ShowCaseView>(R.id.homeShowcase).isShowed())
    }

    @Test
    fun theHelpButtonOpensTheSupportChat() {
        store("Help")
        val home = home()
        // Clicks inside the poll until an intent with the expected host is started; peek leaves it
        // queued, so nextStartedActivity reads the same intent.
        assertTrue(waitFor {
            home.findViewById<View>(R.id.helpFab).performClick()
            shadowOf(app).peekNextStartedActivity()?.data?.host == "wa.me"
        })
        assertEquals("/12025550143", shadowOf(app).nextStartedActivity.data?.path)
    }
}
