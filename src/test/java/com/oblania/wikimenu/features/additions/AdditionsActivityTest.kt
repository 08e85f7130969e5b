/*
 * Drives the add-on group screens against the test backend: listing a store's groups, creating and
 * editing them with options in the editor, cloning and deleting from a row's toolbar menu, and the
 * editor's checks on name and maximum. Each test makes its own admin store, seeds data through
 * AppDriver, clicks real views, waits on the asynchronous UI and reads the stored groups back.
 * Screens the app starts are captured by awaitScreen and then launched by hand from that intent.
 */
package com.oblania.wikimenu.features.additions

import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.MaterialToolbar
import com.oblania.wikimenu.AppDriver.adminStore
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.group
import com.oblania.wikimenu.AppDriver.groups
import com.oblania.wikimenu.AppDriver.initData
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.page
import com.oblania.wikimenu.AppDriver.rows
import com.oblania.wikimenu.AppDriver.shows
import com.oblania.wikimenu.AppDriver.target
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Add-on groups: listed for a store, created and edited in their editor, cloned and deleted. */
@RunWith(RobolectricTestRunner::class)
class AdditionsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // The backend is started once for the class, before any test builds a store on it.
            Backend.start()
        }
    }

    /** The list as the home screen opens it. */
    private fun list(store: String) = launch<AdditionsActivity>(InitData(Action.EDIT_ADDITION, locationId = store))

    /**
     * Fires a menu action on the given row's own toolbar, as tapping that row's menu item would;
     * row indexes follow the list's order on screen.
     */
    private fun action(screen: AdditionsActivity, row: Int, action: Int) =
        rows(screen, R.id.additionsRecyclerView)[row].findViewById<MaterialToolbar>(R.id.additionsItemToolbar).menu
            .performIdentifierAction(action, 0)

    /**
     * Each row of the editor's list is cast to OptionView, which exposes its name and price
     * fields.
     */
    private fun options(editor: EditAdditionsActivity) = rows(editor, R.id.additionRecyclerView).map { it as OptionView }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun aGroupIsCreatedWithItsOptionsAndListed() {
        val store = adminStore("create").id!!
        val list = list(store)
        // A store with no groups shows the help panel.
        assertTrue(waitFor { list.findViewById<View>(R.id.additionsHelp).visibility == View.VISIBLE })
        list.findViewById<View>(R.id.newAdditionsPlaceFab).performClick()
        // The fab starts the editor; the captured intent is launched by hand below.
        val start = checkNotNull(awaitScreen())
        assertEquals("EditAdditionsActivity", start.target())

        val editor = launch<EditAdditionsActivity>(start)
        waitFor { editor.findViewById<View>(R.id.additionActionCreate).visibility == View.VISIBLE }
        editor.findViewById<TextView>(R.id.additionNameEdit).text = "Sauces"
        editor.findViewById<View>(R.id.additionActionCreateOption).performClick()
        assertTrue(waitFor { options(editor).size == 1 })
        options(editor)[0].name.setText("Ketchup")
        options(editor)[0].price.setText("0.5")
        val create = editor.findViewById<View>(R.id.additionActionCreate)
        // Create is enabled only once the group has a name and an option.
        assertTrue(create.isEnabled)
        create.performClick()

        assertTrue(waitFor { editor.isFinishing })
        // The stored price is the Float 0.5 parsed from the text "0.5".
        assertEquals(listOf("Sauces" to listOf("Ketchup" to 0.5f)), groups(store).map { it.name to it.options.map { o -> o.name to o.price } })
        // A freshly opened list reads the new group back from storage and shows its option.
        assertTrue(waitFor { list(store).shows("Ketchup") })
    }

    @Test
    fun aGroupIsClonedThenTheCloneDeleted() {
        val store = adminStore("clone").id!!
        group(store, "Sauces", "Ketchup" to 0.5f)
        val list = list(store)
        assertTrue(waitFor { rows(list, R.id.additionsRecyclerView).size == 1 })

        action(list, 0, R.id.actionClone)
        // The clone is named with a CLONE prefix, is stored after the original and carries equal
        // options.
        assertTrue(waitFor { list.shows("CLONE Sauces") })
        assertEquals(listOf("Sauces", "CLONE Sauces"), groups(store).map { it.name })
        assertEquals(groups(store)[0].options, groups(store)[1].options)

        action(list, 1, R.id.actionDelete)
        assertTrue(waitFor { groups(store).map { it.name } == listOf("Sauces") })
        assertTrue(waitFor { !list.shows("CLONE") })
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun aGroupInUseIsNotDeletedAndItsPricesAndLimitAreEditedAfterConfirming() {
        val shop = adminStore("busy")
        val store = shop.id!!
        // Mayo has no price, which must survive the edit as null.
        val sauces = group(store, "Sauces", "Ketchup" to 0.5f, "Mayo" to null)
        // A Fries item on a page points at the group, which puts the group in use.
        page(shop, ItemEntity(name = "Fries", price = "3", position = 0, additions = setOf(sauces.uid!!)))
        val list = list(store)
        assertTrue(waitFor { list.shows(app.getString(R.string.additions_label_usage, 1)) })

        // Deleting a group in use only opens a dialog naming the item that uses it; the group
        // stays stored.
        action(list, 0, R.id.actionDelete)
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(dialog().findViewById<TextView>(android.R.id.message)!!.text.contains("Fries"))
        assertEquals(listOf("Sauces"), groups(store).map { it.name })
        dialog().dismiss()

        action(list, 0, R.id.actionEdit)
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(awaitScreen(1) == null)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val start = checkNotNull(awaitScreen())
        // The editor is asked to open the existing group by its uid.
        assertEquals(sauces.uid, start.initData().additionId)

        val editor = launch<EditAdditionsActivity>(start)
        assertTrue(waitFor { options(editor).isNotEmpty() })
        options(editor)[0].price.setText("0.75")
        val max = editor.findViewById<AutoCompleteTextView>(R.id.maxOptionsAuto)
        // setText with filtering off does not fire the dropdown's listener, so the choice is
        // clicked by hand; in these tests position 1 pairs with 2 and position 2 with 3.
        max.setText("2", false)
        max.onItemClickListener.onItemClick(null, null, 1, 0)
        val done = editor.findViewById<View>(R.id.additionActionDone)
        assertTrue(waitFor { done.isEnabled })
        done.performClick()
        // Saving a group in use asks for confirmation before it is stored.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(waitFor { editor.isFinishing })
        val saved = groups(store).single()
        assertEquals(2, saved.maxOptions)
        // Only the first price changed; the unpriced option keeps null.
        assertEquals(listOf(0.75f, null), saved.options.map { it.price })
    }

    @Test
    fun theEditorAsksForANameAndRefusesAMaximumAboveTheOptions() {
        val store = adminStore("form").id!!
        // Opened with only the store, the editor starts a new group.
        val editor = launch<EditAdditionsActivity>(InitData(locationId = store))
        val info = editor.findViewById<View>(R.id.additionInfo)
        val create = editor.findViewById<View>(R.id.additionActionCreate)
        editor.findViewById<View>(R.id.additionActionCreateOption).performClick()
        assertTrue(waitFor { options(editor).size == 1 })
        options(editor)[0].name.setText("Ketchup")
        // With a named option but no group name, the info panel shows the help title and Create
        // stays off.
        assertTrue(waitFor { info.visibility == View.VISIBLE && editor.shows(app.getString(R.string.additions_info_help_title)) })
        assertFalse(create.isEnabled)

        editor.findViewById<TextView>(R.id.additionNameEdit).text = "Sauces"
        assertTrue(waitFor { create.isEnabled && info.visibility != View.VISIBLE })
        val max = editor.findViewById<AutoCompleteTextView>(R.id.maxOptionsAuto)
        max.setText("3", false)
        max.onItemClickListener.onItemClick(null, null, 2, 0)
        // A maximum of 3 over a single option is refused with an error naming both counts.
        assertTrue(waitFor { editor.shows(app.getString(R.string.additions_info_error_max_options, 3, 1)) })
        assertFalse(create.isEnabled)
    }
}
