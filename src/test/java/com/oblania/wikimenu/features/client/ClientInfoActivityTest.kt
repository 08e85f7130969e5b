/*
 * Tests the screen that sets which client data a store asks for, on a store owned by a newly
 * signed-up user. open starts the screen for an action and returns it together with the store id.
 * check ticks a control and lets the screen settle. One test publishes the choice and reads
 * takeOrder.clientInfo back from the location repository. The other checks the warning shown for
 * self-order when no option is chosen.
 */
package com.oblania.wikimenu.features.client

import android.widget.CompoundButton
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClientInfoActivityTest {

    private fun open(action: Action): Pair<ClientInfoActivity, String> {
        val store = AppDriver.store(AppDriver.signUp("client"), "Client")
        return AppDriver.launch(ClientInfoActivity::class.java, InitData(action = action, locationId = store.id)).also { AppDriver.settle() } to store.id!!
    }

    /**
     * Setting isChecked directly changes the control's state and fires its change listener without
     * a click. settle lets the screen react before the next step.
     */
    private fun ClientInfoActivity.check(id: Int) { findViewById<CompoundButton>(id).isChecked = true; AppDriver.settle() }

    @Test
    fun theClientDataAskedOnlineIsChosenAndPublished() {
        val (screen, id) = open(Action.EDIT)
        screen.check(R.id.switchFeatureSwitch)
        screen.check(R.id.clientNameInputRadio)
        screen.check(R.id.clientPhoneInputRadio)
        // Publishing goes through the toolbar's menu item, as a tap on it would.
        screen.findViewById<MaterialToolbar>(R.id.clientToolbar).menu.performIdentifierAction(R.id.actionPublish, 0)
        AppDriver.settle()
        // message stays false because its radio was never checked.
        assertEquals(ClientInfo(active = true, name = true, phone = true, message = false),
            runBlocking { AppDriver.graph().locationRepository.fetchRaw(id) }.takeOrder!!.clientInfo)
    }

    @Test
    fun selfOrderAskingNoDataWarnsThatAnOptionIsNeeded() {
        val (screen, _) = open(Action.SELFORDER)
        screen.check(R.id.switchFeatureSwitch)
        // The warning is looked for among every text in the window's view tree.
        assertTrue(AppDriver.texts(screen.window.decorView).contains(screen.getString(R.string.client_info_not_options)))
    }
}
