/*
 * Tests the store's settings hub. Each feature entry must launch its screen, and a long press on
 * the toolbar reveals the mute-help toggle. Signing out must clear the local user and restart at
 * the splash screen, and the tasks entry must show a dialog when the store has no online ordering.
 * The hub helper signs up, creates a store, optionally switches on WhatsApp ordering with
 * updateTakeOrder, and opens the hub in edit mode for that store.
 */
package com.oblania.wikimenu.features.location

import android.view.View
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.features.location.team.TeamMembersActivity
import com.oblania.wikimenu.features.online.OnlineStoreActivity
import com.oblania.wikimenu.features.order.OrderTaskActivity
import com.oblania.wikimenu.features.printer.PrinterSettingsActivity
import com.oblania.wikimenu.features.selforder.SelfOrderActivity
import com.oblania.wikimenu.features.splash.SplashActivity
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsLocationActivityTest {

    private fun hub(online: Boolean): SettingsLocationActivity {
        val store = AppDriver.store(AppDriver.signUp("hub"), "Hub")
        // With online true the store gets an active, open WhatsApp take-order, and the tasks entry
        // then opens its screen. The third test leaves it off and expects a dialog instead.
        if (online) runBlocking {
            AppDriver.graph().locationRepository.updateTakeOrder(store.id!!,
                TakeOrder(whatsapp = Whatsapp(active = true, open = true)))
        }
        return AppDriver.launch(SettingsLocationActivity::class.java,
            InitData(action = Action.EDIT, locationId = store.id)).also { AppDriver.settle() }
    }

    @Test
    fun eachEntryOfTheHubOpensItsScreen() {
        // Bluetooth permissions are granted before the hub opens, because the printer entry is
        // among those clicked; with them held, its click must start the printer screen.
        shadowOf(AppDriver.app).grantPermissions("android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN")
        val hub = hub(online = true)
        mapOf(
            R.id.featureLocation to LocationActivity::class.java,
            R.id.featureWhatsapp to OnlineStoreActivity::class.java,
            R.id.featureTeam to TeamMembersActivity::class.java,
            R.id.featureSelfOrder to SelfOrderActivity::class.java,
            R.id.featurePrinter to PrinterSettingsActivity::class.java,
            R.id.featureTodo to OrderTaskActivity::class.java
        ).forEach { (entry, screen) ->
            hub.findViewById<View>(entry).performClick()
            AppDriver.settle()
            // After each click, the most recently started intent must name the mapped activity. An
            // entry that opens nothing or the wrong screen fails the loop at that entry.
            assertEquals(screen.name, AppDriver.nextStarted()?.component?.className)
        }
    }

    @Test
    fun muteHelpIsShownByALongPressAndToggledThenLogOutRestartsSignedOut() {
        val hub = hub(online = false)
        val toolbar = hub.findViewById<MaterialToolbar>(R.id.settingsToolbar)
        // The help item's visibility is checked right after the long press, before any settle.
        toolbar.performLongClick()
        assertTrue(toolbar.menu.findItem(R.id.actionHelpFab).isVisible)
        toolbar.menu.performIdentifierAction(R.id.actionHelpFab, 0)
        AppDriver.settle()
        // The toggle is checked in two places: as the stored mute flag in the config repository
        // and as the checked state of the menu item.
        assertTrue(runBlocking { AppDriver.graph().configRepository.isMuteHelp() })
        assertTrue(toolbar.menu.findItem(R.id.actionHelpFab).isChecked)

        toolbar.menu.performIdentifierAction(R.id.actionSignOut, 0)
        AppDriver.waitFor { hub.isFinishing }
        assertEquals(SplashActivity::class.java.name, AppDriver.nextStarted()?.component?.className)
        assertNull(runBlocking { AppDriver.graph().userRepository.localAppUser() })
    }

    @Test
    fun withoutOnlineOrdersTheTasksEntryExplainsInsteadOfOpening() {
        val hub = hub(online = false)
        hub.findViewById<View>(R.id.featureTodo).performClick()
        AppDriver.settle()
        // No activity may have been started, and the dialog shown in its place is the explanation.
        assertNull(AppDriver.nextStarted())
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }
}
