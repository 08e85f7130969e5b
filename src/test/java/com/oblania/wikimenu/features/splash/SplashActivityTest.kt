/*
 * Checks where the splash screen sends the user. Each case builds a fresh splash intent and is
 * judged by the next screen started. Signed-in users are routed by role and by whether they have a
 * store. Links to localhost:1337 choose the screen by path and copy the id or code into InitData.
 * A JSON file opened with the app is imported. The last two tests tamper with the stored
 * credentials first. A refused token that can be refreshed lets the user on with a new token. One
 * that cannot be refreshed clears the local user and returns to sign-in.
 */
package com.oblania.wikimenu.features.splash

import android.content.Intent
import android.net.Uri
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.email
import com.oblania.wikimenu.AppDriver.graph
import com.oblania.wikimenu.AppDriver.initData
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.signIn
import com.oblania.wikimenu.AppDriver.target
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.ui.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Where the splash sends the user: by role, by deep link, and after a refused token. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Builds the splash intent; with a link, the URI and optional MIME type become the intent's
     * data, which is how a deep link or opened file reaches the screen. Returns the intent of the
     * next screen the splash starts.
     */
    private fun splash(link: String? = null, type: String? = null): Intent? {
        val intent = Intent(app, SplashActivity::class.java)
        link?.let { intent.setDataAndType(Uri.parse(it), type) }
        launch<SplashActivity>(intent)
        return awaitScreen()
    }

    @Test
    fun aSignedInAdminWithNoStoreIsSentToBuildOne() {
        // signIn returns the screen started after signing in; the splash must come next before
        // this test launches its own.
        assertEquals("SplashActivity", signIn(email("admin"))?.target())

        val home = splash()
        assertEquals("HomeActivity", home?.target())
        assertEquals(Action.HOME_STORE, home?.initData()?.action)
    }

    @Test
    fun aSignedInAdminWithAStoreIsSentToItsContents() {
        val mail = email("store")
        signIn(mail)
        val graph = graph()
        // Adds a store for the signed-in user straight through the repository, so the splash finds
        // one on its next run.
        runBlocking {
            val user = graph.userRepository.localAppUser()!!
            graph.locationRepository.create(user.id, LocationEntity(name = "Bistro"))
        }

        val home = splash()
        assertEquals("HomeActivity", home?.target())
        assertEquals(Action.HOME_CONTAINERS, home?.initData()?.action)
    }

    @Test
    fun aCourierIsSentToTheBoard() {
        // Signing in with the COURIER view leads to the board rather than to any store screen.
        signIn(email("courier"), AppView.COURIER)

        assertEquals("BoardActivity", splash()?.target())
    }

    @Test
    fun aTicketLinkOpensTheOrder() {
        // The last path segment becomes the order id as text: the link's 42 arrives as the string
        // "42".
        val order = splash("http://localhost:1337/ticket/42")
        assertEquals("OrderActivity", order?.target())
        assertEquals("42", order?.initData()?.orderId)
    }

    @Test
    fun aWhatsappInviteOpensTheInvitationWithItsCode() {
        // The code query parameter is passed on as given, and the invitation carries the POS role
        // though the link names none.
        val invite = splash("http://localhost:1337/invite-whatsapp?code=AB12")
        assertEquals("InviteWhatsappWebActivity", invite?.target())
        assertEquals("AB12", invite?.initData()?.code)
        assertEquals(TeamRole.POS, invite?.initData()?.role)
    }

    @Test
    fun aWallLinkOpensThePlans() {
        assertEquals("PurchasesWallActivity", splash("http://localhost:1337/wall")?.target())
    }

    @Test
    fun aSettingsLinkOpensTheCurrentStore() {
        signIn(email("settings"))
        val graph = graph()
        // Creates a store and makes it current, returning the created store so its id can be
        // compared with what the link delivers.
        val store = runBlocking {
            val user = graph.userRepository.localAppUser()!!
            graph.locationRepository.create(user.id, LocationEntity(name = "Settings"))
                .also { graph.locationRepository.setCurrentLocation(it.id!!) }
        }

        // The settings link carries no id; the locationId on the started screen must come from the
        // current store set above.
        val settings = splash("http://localhost:1337/settings-store")
        assertEquals("LocationActivity", settings?.target())
        assertEquals(store.id, settings?.initData()?.locationId)
    }

    @Test
    fun aJsonMenuFileOpenedWithTheAppIsImportedIntoTheStore() {
        // Serves the bundled services_es.json asset under a content URI, so the splash reads it as
        // a file handed to the app.
        val file = Uri.parse("content://test.files/menu.json")
        shadowOf(app.contentResolver).registerInputStream(file, app.assets.open("services_es.json"))

        // The application/json type is what marks this URI as a menu file to import.
        splash(file.toString(), "application/json")
        // waitFor keeps checking until the container list is exactly one container named
        // Servicios.
        assertTrue(waitFor { runBlocking { graph().containerRepository.list() }.map { it.name } == listOf("Servicios") })
    }

    @Test
    fun aRefusedTokenIsRefreshedAndTheUserGoesOn() {
        signIn(email("refresh"))
        val graph = graph()
        // Replaces the stored auth token with "expired", running the credential calls on
        // Dispatchers.IO.
        runBlocking(Dispatchers.IO) {
            graph.credentialsSource.update(graph.credentialsSource.find()!!.copy(auth = "expired"))
        }

        assertEquals("HomeActivity", splash()?.target())
        // The splash must have stored a new token in place of "expired".
        assertNotEquals("expired", runBlocking(Dispatchers.IO) { graph.credentialsSource.find()?.auth })
    }

    @Test
    fun aTokenThatCannotBeRefreshedLogsOutBackToSignIn() {
        signIn(email("logout"))
        val graph = graph()
        runBlocking(Dispatchers.IO) {
            // Both the token and the password are spoiled, so a refresh cannot succeed and the
            // splash must sign the user out.
            val credentials = graph.credentialsSource.find()!!
            graph.credentialsSource.update(credentials.copy(auth = "expired", password = "changed-pass"))
        }

        val next = splash()
        assertEquals("AuthProviderActivity", next?.target())
        // Signing out removes the local user, so localAppUser returns null.
        assertNull(runBlocking { graph.userRepository.localAppUser() })
    }
}
