/*
 * Drives the delivery fees screen under Robolectric against a store created for each test. It
 * checks three things: typed fees reach the stored location, a maximum range that is too short is
 * flagged, and a store without a place is sent on to place it first. The fees helper creates the
 * store, opens the screen in edit mode for it and returns the screen together with the store id.
 * Later assertions use that id to read the repository directly.
 */
package com.oblania.wikimenu.features.location

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryFeesSettingsActivityTest {

    /**
     * place goes straight to AppDriver.store; the third test passes false to get the redirect card
     * instead of the fee form.
     */
    private fun fees(place: Boolean): Pair<DeliveryFeesSettingsActivity, String> {
        val store = AppDriver.store(AppDriver.signUp("fees"), "Fees", place)
        return AppDriver.launch(DeliveryFeesSettingsActivity::class.java,
            InitData(action = Action.EDIT, locationId = store.id)).also { AppDriver.settle() } to store.id!!
    }

    private fun DeliveryFeesSettingsActivity.type(id: Int, text: String) { findViewById<TextView>(id).text = text }

    @Test
    fun feesAndRangesAreSetAndPublished() {
        val (screen, id) = fees(place = true)
        screen.findViewById<CompoundButton>(R.id.switchFeatureSwitch).isChecked = true
        screen.type(R.id.deliveryRadioEdit, "3")
        screen.type(R.id.deliveryPriceEdit, "2.5")
        screen.type(R.id.deliveryExtendedRadioEdit, "6")
        screen.type(R.id.deliveryExtendedPriceEdit, "0.5")
        AppDriver.settle()
        screen.findViewById<View>(R.id.confirmButton).performClick()
        AppDriver.settle()
        // The expected DeliveryRates mirrors the switch and the four typed fields in order:
        // enabled, base range 3, base price 2.5, extended range 6, extended price 0.5. takeOrder
        // must be non-null after the confirm click, or the !! fails.
        assertEquals(DeliveryRates(true, 3f, 2.5f, 6f, 0.5f),
            runBlocking { AppDriver.graph().locationRepository.fetchRaw(id) }.takeOrder!!.deliveryRates)
    }

    @Test
    fun aMaximumRangeNotBeyondTheBaseRangeIsMarked() {
        val (screen, _) = fees(place = true)
        screen.findViewById<CompoundButton>(R.id.switchFeatureSwitch).isChecked = true
        screen.type(R.id.deliveryRadioEdit, "3")
        screen.type(R.id.deliveryPriceEdit, "2")
        // The case checked is a maximum range of 2 against a base range of 3; the field's error
        // must be set without pressing confirm.
        screen.type(R.id.deliveryExtendedRadioEdit, "2")
        AppDriver.settle()
        assertNotNull(screen.findViewById<TextView>(R.id.deliveryExtendedRadioEdit).error)
    }

    @Test
    fun aStoreWithoutAPlaceIsSentToPlaceItFirst() {
        val (screen, id) = fees(place = false)
        assertTrue(screen.findViewById<View>(R.id.helpInfoCard).isShown)
        screen.findViewById<View>(R.id.helpInfoCard).findViewById<View>(R.id.actionButton).performClick()
        AppDriver.settle()
        val next = AppDriver.nextStarted()!!
        assertEquals(LocationActivity::class.java.name, next.component!!.className)
        assertEquals(id, com.oblania.wikimenu.ui.getInitData(next).locationId)
    }
}
