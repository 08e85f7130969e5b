/*
 * Shows a free-plan store that already holds one add-on group refusing a second: the new-group fab
 * opens a dialog, and confirming it starts the purchase wall, told that the add-ons limit was met.
 * The store and the group are made straight through the repositories, and the screen is built with
 * Robolectric from an intent carrying InitData.
 */
package com.oblania.wikimenu.features.additions

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsType
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.bills.PurchasesWallActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.toParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A plan limit met on a screen: the free plan's one add-on list, and the way to the purchase wall. */
@RunWith(RobolectricTestRunner::class)
class AdditionsLimitTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun aSecondAddOnListOnTheFreePlanIsRefusedAndLeadsToThePlans() {
        // With no purchases set, the signed-up user stays on the free plan.
        BillingClient.setPurchasesForTest()
        val graph = AppDriver.graph()
        val user = AppDriver.signUp("additions", AppView.ADMIN)
        val store = runBlocking {
            // nanoTime keeps store names apart across runs on the shared backend.
            graph.locationRepository.create(user.id, LocationEntity(name = "Add-ons store ${System.nanoTime()}")).id!!
        }
        runBlocking {
            // The one group the free plan allows, so the next one is over the limit.
            graph.additionsRepository.insert(store, AdditionsItemEntity(null, "Sauces", 1, AdditionsType.values().first(), options = emptyList()))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), AdditionsActivity::class.java)
            .putExtras(InitData(locationId = store).toParams())
        // setup takes the activity through create, start and resume, so the list loads.
        val screen = Robolectric.buildActivity(AdditionsActivity::class.java, intent).setup().get()
        // Waits for the seeded group to reach the list before the fab is tried.
        assertTrue(waitFor { screen.findViewById<RecyclerView>(R.id.additionsRecyclerView).adapter?.itemCount == 1 })

        screen.findViewById<View>(R.id.newAdditionsPlaceFab).performClick()
        assertTrue(waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Peeking waits without consuming; nextStartedActivity then takes that same intent.
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        val wall = shadowOf(screen).nextStartedActivity
        assertEquals(PurchasesWallActivity::class.java.name, wall.component?.className)
        // The wall is told which resource ran out.
        assertEquals(ResourceType.ADDITIONS, wall.getInitData().resource)
    }
}
