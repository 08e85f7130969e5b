package com.oblania.wikimenu.features.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.J11Session.app
import com.oblania.wikimenu.J11Session.await
import com.oblania.wikimenu.J11Session.email
import com.oblania.wikimenu.J11Session.graph
import com.oblania.wikimenu.J11Session.initData
import com.oblania.wikimenu.J11Session.launch
import com.oblania.wikimenu.J11Session.settle
import com.oblania.wikimenu.J11Session.shows
import com.oblania.wikimenu.J11Session.signIn
import com.oblania.wikimenu.J11Session.target
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.LocationEntity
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
            Backend.start()
        }
    }

    private val graph by lazy { graph() }

    /** A signed-in admin with a current store holding the pages named. */
    private fun store(name: String, vararg pages: String): LocationEntity = runBlocking {
        if (graph.userRepository.localAppUser() == null) signIn(email("home"))
        val user = graph.userRepository.localAppUser()!!
        val store = graph.locationRepository.create(user.id, LocationEntity(name = name))
        graph.locationRepository.setCurrentLocation(store.id!!)
        pages.forEach {
            graph.containerRepository.insertWithContent(
                ContainerEntity(name = it, content = MenuEntity(title = it), location = store.toLocationInfo()))
        }
        store
    }

    private fun home(): HomeActivity = launch<HomeActivity>(InitData(Action.HOME_CONTAINERS)).also { settle(2) }

    private fun HomeActivity.pages(): List<ContainerEntity> =
        (findViewById<RecyclerView>(R.id.listMenuRecyclerView).adapter as ContentAdapter).containers

    private fun HomeActivity.sheet(action: Int) {
        findViewById<View>(R.id.navigation_create).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(action).findViewById<View>(R.id.actionParentCard).performClick()
    }

    @Test
    fun theCurrentStoresPagesAreListed() {
        store("J11 Bistro", "Lunch", "Drinks")
        val home = home()

        assertTrue(await { home.pages().map { it.name } == listOf("Lunch", "Drinks") })
        assertTrue(home.shows("Lunch"))
    }

    @Test
    fun switchingStoreListsItsPages() {
        store("J11 First", "Lunch")
        val second = store("J11 Second", "Tapas")
        val first = runBlocking { graph.locationRepository.listLocations().first { it.name == "J11 First" } }
        val home = home()
        assertTrue(await { home.pages().map { it.name } == listOf("Tapas") })

        home.homeViewModel.updateLocation(first.id!!)
        assertTrue(await { home.pages().map { it.name } == listOf("Lunch") })
        assertEquals(first.id, home.currentLocation?.id)
        assertTrue(second.id != first.id)
    }

    @Test
    fun publishedPagesReorderedHiddenAndSentAreStored() {
        store("J11 Order", "Lunch", "Drinks")
        runBlocking { graph.containerRepository.list().forEach { graph.containerRepository.publish(it.uid) } }
        val home = home()
        await { home.pages().size == 2 }
        home.containerViewModel.moveDown(home.pages()[0], home.pages())
        await { home.pages()[0].name == "Drinks" }
        home.containerViewModel.toggleHide(home.pages()[1], home.pages())
        await { home.pages()[1].hide }
        home.findViewById<View>(R.id.statusChanges).findViewById<View>(R.id.statusActionButton).performClick()
        settle(3)

        val stored = runBlocking { graph.containerRepository.list() }.sortedBy { it.position }
        assertEquals(listOf("Drinks", "Lunch"), stored.map { it.name })
        assertEquals(listOf(false, true), stored.map { it.hide })
        val sent = runBlocking { stored.map { graph.containerRepository.get(it.id!!) } }
        assertEquals(stored.map { it.position to it.hide }, sent.map { it.position to it.hide })
    }

    @Test
    fun aDeletedPageLeavesTheStoreAndTheBackend() {
        store("J11 Delete", "Lunch", "Drinks")
        val lunch = runBlocking { graph.containerRepository.list().first { it.name == "Lunch" }.let { graph.containerRepository.publish(it.uid) } }
        val home = home()
        await { home.pages().size == 2 }
        home.containerViewModel.removeContent(home.pages().first { it.name == "Lunch" })

        assertTrue(await { home.pages().map { it.name } == listOf("Drinks") })
        assertEquals(listOf("Drinks"), runBlocking { graph.containerRepository.list() }.map { it.name })
        assertTrue(runCatching { runBlocking { graph.containerRepository.get(lunch.id!!) } }.isFailure)
        assertEquals(null, runBlocking { graph.menuRepository.find((lunch.content as MenuEntity).uid) })
    }

    @Test
    fun aNewMenuPageOpensTheMenuEditorForTheStore() {
        val store = store("J11 New")
        home().sheet(R.id.actionNewMenu)

        val editor = settle()
        assertEquals("EditMenuActivity", editor?.target())
        assertEquals(Action.NEW, editor?.initData()?.action)
        assertEquals(store.id, editor?.initData()?.locationId)
    }

    @Test
    fun theWebMenuOpensInTheBrowserAndIsSharedFromTheLinks() {
        val store = store("J11 Web")
        val home = home()
        home.sheet(R.id.actionPreviewRemote)
        val browser = settle()
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        assertTrue(browser?.dataString!!.endsWith("/${store.id}"))

        home.sheet(R.id.actionShareWeb)
        assertEquals("LinksActivity", settle()?.target())
    }

    @Test
    fun aNewServicesPageComesFromTheTemplateOnce() {
        val store = store("J11 Services")
        val home = home()
        home.sheet(R.id.actionNewServices)

        assertTrue(await { home.pages().map { it.name } == listOf("Servicios") })
        val saved = runBlocking { graph.containerRepository.list() }.single()
        assertEquals(store.id, saved.location?.id)
        val page = runBlocking { graph.containerRepository.find(saved.uid) }
        assertTrue((page.content as MenuEntity).categories.first().items!!.isNotEmpty())
    }

    @Test
    fun aPageExportedToJsonIsImportedIntoAnotherStoreAndPublishedAsANewPage() {
        store("J11 Export", "Lunch")
        val original = runBlocking { graph.containerRepository.publish(graph.containerRepository.list().single().uid) }
        val home = home()
        await { home.pages().size == 1 }
        val file = Uri.parse("content://j11.files/lunch.json")
        val written = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(file, written)
        home.launchExportContent(home.pages().single())
        val save = settle()!!
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.action)
        shadowOf(home).receiveResult(save, Activity.RESULT_OK, Intent().setData(file))
        assertTrue(await { written.size() > 0 })
        assertTrue(written.toString().contains("\"name\":\"Lunch\""))

        store("J11 Import")
        val other = home()
        shadowOf(app.contentResolver).registerInputStream(file, ByteArrayInputStream(written.toByteArray()))
        other.sheet(R.id.actionImportContent)
        val open = settle()!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.action)
        shadowOf(other).receiveResult(open, Activity.RESULT_OK, Intent().setData(file))
        assertTrue(await { other.pages().map { it.name } == listOf("Lunch") })
        val copy = runBlocking { graph.containerRepository.list() }.single { it.location?.id == other.currentLocation?.id }
        assertTrue(copy.id == null && !copy.published)
        assertTrue(runBlocking { graph.containerRepository.publish(copy.uid) }.id !in listOf(null, original.id))

        val broken = Uri.parse("content://j11.files/broken.json")
        shadowOf(app.contentResolver).registerInputStream(broken, ByteArrayInputStream("{\"name\": [".toByteArray()))
        other.sheet(R.id.actionImportContent)
        shadowOf(other).receiveResult(settle()!!, Activity.RESULT_OK, Intent().setData(broken))
        assertTrue(await { other.shows(app.getString(R.string.error_file_bad_format)) })
    }

    @Test
    fun theSettingsTipShowsOverAPublishedStoreUntilTurnedOff() {
        store("J11 Tip", "Lunch")
        runBlocking { graph.containerRepository.list().forEach { graph.containerRepository.publish(it.uid) } }
        val home = home()
        val tip = home.findViewById<ShowCaseView>(R.id.homeShowcase)
        assertTrue(await { tip.isShowed() })
        assertTrue(home.shows(app.getString(R.string.home_help_title_home_settings)))

        tip.findViewById<CheckBox>(R.id.helpCheckbox).isChecked = false
        tip.findViewById<View>(R.id.helpAction).performClick()
        assertFalse(tip.isShowed())
        val again = home()
        settle(2)
        assertFalse(again.findViewById<ShowCaseView>(R.id.homeShowcase).isShowed())
    }

    @Test
    fun theHelpButtonOpensTheSupportChat() {
        store("Help")
        val home = home()
        assertTrue(await {
            home.findViewById<View>(R.id.helpFab).performClick()
            shadowOf(app).peekNextStartedActivity()?.data?.host == "wa.me"
        })
        assertEquals("/12025550143", shadowOf(app).nextStartedActivity.data?.path)
    }
}
