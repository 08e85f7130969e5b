/*
 * Tests attaching and removing an add-on group in the item editor, and the free plan's path to the
 * plans screen. The helpers start the editor for an item by its uid, press the add action on the
 * add-ons title toolbar, and read the item back from the menu repository. The picker is not opened
 * by the editor itself. Instead, the intent the editor started is launched by hand, and the
 * picker's result is handed back while the editor is stopped, as on a return from another screen.
 */
package com.oblania.wikimenu.features.item

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.google.android.material.appbar.MaterialToolbar
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.AppDriver.adminStore
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.group
import com.oblania.wikimenu.AppDriver.initData
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.page
import com.oblania.wikimenu.AppDriver.paidPlan
import com.oblania.wikimenu.AppDriver.rows
import com.oblania.wikimenu.AppDriver.shows
import com.oblania.wikimenu.AppDriver.target
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.features.additions.AdditionsActivity
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toParams
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The item editor's add-on groups: one picked from the store's list and attached, then removed. */
@RunWith(RobolectricTestRunner::class)
class EditItemActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Runs after each test and clears the test purchases, so a paid plan set by one test does not
     * carry into the next.
     */
    @After
    fun unpaid() = BillingClient.setPurchasesForTest()

    /**
     * Built through a controller rather than launch, so a test can pause, stop, restart and resume
     * the editor.
     */
    private fun editor(item: ItemEntity) = Robolectric.buildActivity(EditItemActivity::class.java,
        Intent(app, EditItemActivity::class.java).putExtras(InitData(Action.EDIT, itemUid = item.uid).toParams())).setup()

    /**
     * The add action is on the toolbar inside the additions title view, not on the screen's own
     * toolbar.
     */
    private fun addGroup(editor: EditItemActivity) = editor.findViewById<View>(R.id.additionsTitle)
        .findViewById<MaterialToolbar>(R.id.infoToolbar).menu.performIdentifierAction(R.id.actionAdd, 0)

    /**
     * Reads the stored item by uid; the !! fails the test if the item is missing.
     */
    private fun stored(item: ItemEntity) = runBlocking { AppDriver.graph().menuRepository.find(ItemEntity(item.uid)) }!!

    @Test
    fun aGroupIsPickedForAnItemThenRemoved() {
        paidPlan()
        val shop = adminStore("pick")
        // A group named "Sauces" with one option, "Ketchup", at 0.5.
        val sauces = group(shop.id!!, "Sauces", "Ketchup" to 0.5f)
        val fries = page(shop, ItemEntity(name = "Fries", price = "3", description = "Crisp", position = 0)).single()
        val controller = editor(fries)
        val editor = controller.get()
        // The additions section becoming visible marks the editor as loaded.
        assertTrue(waitFor { editor.findViewById<View>(R.id.additionsGroup).visibility == View.VISIBLE })

        addGroup(editor)
        val pick = checkNotNull(awaitScreen())
        assertEquals("AdditionsActivity", pick.target())
        // The picker is asked for the item's store, so it lists that store's groups, here exactly
        // one.
        assertEquals(shop.id, pick.initData().locationId)
        val picker = launch<AdditionsActivity>(pick)
        assertTrue(waitFor { rows(picker, R.id.additionsRecyclerView).size == 1 })
        rows(picker, R.id.additionsRecyclerView)[0].findViewById<View>(R.id.additionsItemCard).performClick()
        assertTrue(waitFor { picker.isFinishing })

        // The editor is paused and stopped before the result arrives and restarted after it,
        // matching the lifecycle of a return from the picker.
        controller.pause().stop()
        shadowOf(editor).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        controller.restart().resume()
        // The result stores exactly the Sauces uid on the item, and the editor then lists the
        // group by name.
        assertTrue(waitFor { stored(fries).additions == setOf(sauces.uid) })
        assertTrue(waitFor { editor.shows("Sauces") })

        rows(editor, R.id.additionsRecyclerView)[0].findViewById<MaterialToolbar>(R.id.additionsItemToolbar).menu
            .performIdentifierAction(R.id.actionRemove, 0)
        // Either a null or an empty set passes as removed. The help view showing again means the
        // list on screen is empty too.
        assertTrue(waitFor { stored(fries).additions.isNullOrEmpty() })
        assertTrue(waitFor { editor.findViewById<View>(R.id.additionsHelp).visibility == View.VISIBLE })
    }

    @Test
    fun onTheFreePlanAddingAGroupExplainsAndLeadsToThePlans() {
        // No purchases, so the free plan applies.
        BillingClient.setPurchasesForTest()
        val shop = adminStore("help")
        val fries = page(shop, ItemEntity(name = "Fries", price = "3", position = 0)).single()
        val editor = editor(fries).get()
        assertTrue(waitFor { editor.findViewById<View>(R.id.additionsGroup).visibility == View.VISIBLE })

        addGroup(editor)
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val wall = checkNotNull(awaitScreen())
        assertEquals("PurchasesWallActivity", wall.target())
        assertEquals(ResourceType.ADDITIONS, wall.initData().resource)
    }
}
