package com.oblania.wikimenu.features.location

import android.view.View
import com.oblania.wikimenu.J12Session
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
        val store = J12Session.store(J12Session.signIn("hub"), "J12 Hub")
        if (online) runBlocking {
            J12Session.graph().locationRepository.updateTakeOrder(store.id!!,
                TakeOrder(whatsapp = Whatsapp(active = true, open = true)))
        }
        return J12Session.launch(SettingsLocationActivity::class.java,
            InitData(action = Action.EDIT, locationId = store.id))
    }

    @Test
    fun eachEntryOfTheHubOpensItsScreen() {
        shadowOf(J12Session.app).grantPermissions("android.permission.BLUETOOTH_SCAN",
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
            J12Session.settle()
            assertEquals(screen.name, J12Session.nextStarted()?.component?.className)
        }
    }

    @Test
    fun muteHelpIsShownByALongPressAndToggledThenLogOutRestartsSignedOut() {
        val hub = hub(online = false)
        val toolbar = hub.findViewById<MaterialToolbar>(R.id.settingsToolbar)
        toolbar.performLongClick()
        assertTrue(toolbar.menu.findItem(R.id.actionHelpFab).isVisible)
        toolbar.menu.performIdentifierAction(R.id.actionHelpFab, 0)
        J12Session.settle()
        assertTrue(runBlocking { J12Session.graph().configRepository.isMuteHelp() })
        assertTrue(toolbar.menu.findItem(R.id.actionHelpFab).isChecked)

        toolbar.menu.performIdentifierAction(R.id.actionSignOut, 0)
        J12Session.settle { hub.isFinishing }
        assertEquals(SplashActivity::class.java.name, J12Session.nextStarted()?.component?.className)
        assertNull(runBlocking { J12Session.graph().userRepository.localAppUser() })
    }

    @Test
    fun withoutOnlineOrdersTheTasksEntryExplainsInsteadOfOpening() {
        val hub = hub(online = false)
        hub.findViewById<View>(R.id.featureTodo).performClick()
        J12Session.settle()
        assertNull(J12Session.nextStarted())
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }
}
