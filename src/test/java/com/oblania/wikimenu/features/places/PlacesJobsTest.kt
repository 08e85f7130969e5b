/*
 * Drives the places list and place editor under Robolectric for a store signed in through
 * StoreAdmin, checking what the screens show against what the repository holds. The list starts
 * the editor for a result, and Robolectric does not run that round trip on its own. So editor
 * rebuilds the editor from the intent the list sent, and answerEditor passes the editor's result
 * back to the list. The editor's address search is handled the same way, with its result injected
 * by hand. Each check reads the store's places straight from the repository, so saved data is
 * compared with what the list displays.
 */
package com.oblania.wikimenu.features.places

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.idle
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.texts
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.R
import com.oblania.wikimenu.StoreAdmin
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlacesJobsTest {

    /**
     * JUnit builds a new test instance for each test method, so this sign-in runs once per test
     * and the helpers below share its store id and graph.
     */
    private val s = StoreAdmin().signIn()

    /**
     * Blocks on the suspending repository call so assertions can compare the store's saved places
     * directly.
     */
    private fun places() = runBlocking { s.graph.placeRepository.fetchByLocation(s.storeId) }

    /**
     * Decodes the PlaceEntity that a finished screen put as JSON under the results extra of its
     * result intent.
     */
    private fun answer(screen: Activity): PlaceEntity =
        Gson().fromJson(shadowOf(screen).resultIntent.getStringExtra("results"), PlaceEntity::class.java)

    /** The place editor the list started, run from the intent the list sent. */
    private fun editor(list: Activity): Activity =
        Robolectric.buildActivity(EditPlaceActivity::class.java, checkNotNull(shadowOf(list).nextStartedActivityForResult).intent)
            .setup().get().also { idle() }

    /** Hands the editor's answer back to the list that started it. */
    private fun answerEditor(list: Activity, edit: Activity) =
        shadowOf(list).receiveResult(Intent(list, EditPlaceActivity::class.java), Activity.RESULT_OK, shadowOf(edit).resultIntent)

    @Test
    fun aPickupPointIsCreatedFromTheAddressSearchThenListedAndChosen() {
        // Both location permissions are granted before the list is launched, so they already hold
        // when the screens check them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val list = launch(PlacesActivity::class.java, InitData(locationId = s.storeId))
        waitFor { list.findViewById<View>(R.id.newPlaceFab).isEnabled }
        list.findViewById<View>(R.id.newPlaceFab).performClick()
        val edit = editor(list)
        waitFor { edit.findViewById<View>(R.id.placeCreateFab).visibility == View.VISIBLE }

        // The status row's action button inside the address info panel opens the address search,
        // which the editor starts for a result; the test reads that pending start from the shadow
        // instead of running the search screen.
        edit.findViewById<View>(R.id.placeSearchInfo).findViewById<View>(R.id.statusActionButton).performClick()
        val search = checkNotNull(shadowOf(edit).nextStartedActivityForResult)
        assertEquals(SearchAddressActivity::class.java.name, search.intent.component?.className)
        val found = PlaceAddress(address = "Dock 1", latitude = 40.4, longitude = 3.7)
        // Sends back the intent the editor started with, so Robolectric can match it to its
        // request, together with a found address in the same JSON results extra the screens
        // decode.
        shadowOf(edit).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("results", Gson().toJson(found)))
        edit.findViewById<EditText>(R.id.placeNameEdit).setText("Kiosk")
        // The save button is waited on only after both the searched address and the typed name are
        // in place.
        waitFor { edit.findViewById<View>(R.id.placeCreateFab).isEnabled }
        edit.findViewById<View>(R.id.placeCreateFab).performClick()

        waitFor { edit.isFinishing }
        val created = answer(edit)
        // The save reached the backend before the list heard of it: exactly one place, with the
        // typed name and the searched address.
        assertEquals(listOf("Kiosk" to "Dock 1"), places().map { it.name to it.address })

        // After the editor's result is handed to the list, the list is expected to show exactly
        // one row.
        answerEditor(list, edit)
        val rows = list.findViewById<RecyclerView>(R.id.searchRecyclerView)
        waitFor { rows.childCount == 1 }
        // In this flow, tapping a row finishes the list with that place as its result, and its id
        // matches the one the editor returned.
        rows.getChildAt(0).performClick()
        waitFor { list.isFinishing }
        assertEquals(created.id, answer(list).id)
    }

    @Test
    fun aPickupPointIsEditedThenDeleted() {
        // Created through the repository so the list opens with one row already there; the
        // returned entity's id is used later to reopen the editor.
        val place = runBlocking {
            s.graph.placeRepository.create(
                PlaceEntity("", s.storeId, com.oblania.wikimenu.domine.place.PlaceType.PICK_UP_POINT, "Kiosk", "Dock 1", 40.4, 3.7).toPost()
            )
        }
        val list = launch(PlacesActivity::class.java, InitData(locationId = s.storeId))
        val rows = list.findViewById<RecyclerView>(R.id.searchRecyclerView)
        waitFor { rows.childCount == 1 }
        // Edit is reached through the row's toolbar menu, which starts the editor for a result
        // just as the add button does.
        rows.getChildAt(0).findViewById<MaterialToolbar>(R.id.placeInfoToolbar).menu.performIdentifierAction(R.id.actionEdit, 0)
        val edit = editor(list)
        waitFor { edit.findViewById<View>(R.id.placeCreateFab).visibility == View.VISIBLE }
        edit.findViewById<EditText>(R.id.placeNameEdit).setText("Kiosk North")
        waitFor { edit.findViewById<View>(R.id.placeCreateFab).isEnabled }
        edit.findViewById<View>(R.id.placeCreateFab).performClick()
        waitFor { edit.isFinishing }
        assertEquals(listOf("Kiosk North"), places().map { it.name })
        answerEditor(list, edit)
        waitFor { "Kiosk North" in texts(list) }

        // A second editor is launched directly in edit mode by place id, not through the list, to
        // reach the toolbar's delete action.
        val again = launch(EditPlaceActivity::class.java, InitData(Action.EDIT, placeId = place.id))
        waitFor { again.findViewById<View>(R.id.placeCreateFab).visibility == View.VISIBLE }
        again.findViewById<MaterialToolbar>(R.id.editPlaceToolbar).menu.performIdentifierAction(R.id.actionDelete, 0)
        waitFor { again.isFinishing }
        // Deleting finishes the editor and leaves the store with no places.
        assertTrue(places().isEmpty())
    }
}
