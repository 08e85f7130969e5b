/*
 * Exercises the location editor end to end. One test creates a store whose name, currency and
 * address come from typing, the backend's IP lookup and the address search screen; the other
 * renames and then deletes an existing store. Activities are built by hand with Robolectric. Each
 * screen started for a result is created from the recorded intent, and its result is handed back
 * with receiveResult before the editor continues. Outcomes are checked in the repository, not only
 * on screen.
 */
package com.oblania.wikimenu.features.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.features.places.SearchAddressActivity
import com.oblania.wikimenu.features.places.SearchPlaceView
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toParams
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {

    /**
     * Passes the InitData as intent extras through toParams, runs the full setup lifecycle and
     * then settles. It returns the controller so a test can drive pause and resume later.
     */
    private fun start(data: InitData) = Robolectric.buildActivity(LocationActivity::class.java,
        Intent(AppDriver.app, LocationActivity::class.java).putExtras(data.toParams())).setup()
        .also { AppDriver.settle() }

    /**
     * Reads back the LocationEntity the editor sets as its result, stored as JSON under the
     * "results" extra; the create test takes the new store's id from it.
     */
    private fun result(screen: Activity) = Gson().fromJson(
        shadowOf(screen).resultIntent.getStringExtra("results"), LocationEntity::class.java)

    @Test
    fun aNewStoreTakesItsNameTheIpCurrencyAndAnAddressPickedBySearch() {
        // Set before the editor starts, so this locale is already in place when the screen fills
        // its currency field.
        Locale.setDefault(Locale.GERMANY)
        AppDriver.signUp("store")
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = start(InitData(action = Action.NEW))
        val screen = controller.get()
        // The IP lookup of the backend answers US: dollars, not the euros of the device's locale.
        assertTrue(screen.findViewById<AutoCompleteTextView>(R.id.locationCurrencyAuto).text.contains("USD"))
        screen.findViewById<TextView>(R.id.locationNameEditText).text = "Bistro"
        screen.findViewById<android.view.View>(R.id.locationPlaceAddress)
            .findViewById<android.view.View>(R.id.placeEditAddressAction).performClick()

        // Robolectric records the start request without running it. The address search is
        // therefore built from the recorded intent, and the same intent is needed later to route
        // the result back.
        val asked = shadowOf(screen).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchAddressActivity::class.java, asked.intent).setup().get()
        AppDriver.settle()
        val searchView = search.findViewById<SearchPlaceView>(R.id.mapSearchView)
        searchView.searchText.requestFocus()
        searchView.searchText.setText("Calle Mayor 5")
        val list = search.findViewById<RecyclerView>(R.id.searchRecyclerView)
        // Search results arrive asynchronously, so the test waits until the adapter has at least
        // one row.
        AppDriver.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView has no child views until it is measured and laid out. Without this step
        // findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.waitFor { search.findViewById<TextView>(R.id.placeDetailsEditText).isShown }
        search.findViewById<TextView>(R.id.placeDetailsEditText).text = "2nd floor"
        search.findViewById<android.view.View>(R.id.placeDoneAction).performClick()
        AppDriver.waitFor { search.isFinishing }
        // The phone of the picked place starts with the code of the IP lookup's country.
        assertEquals("1", Gson().fromJson(shadowOf(search).resultIntent.getStringExtra("results"),
            com.oblania.wikimenu.domine.place.PlaceAddress::class.java).phone?.code)
        // Delivers the search screen's result code and intent to the editor under the original
        // request, as the system would.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // Cycling through pause and resume after the result is delivered runs the editor's resume
        // path before the create button is pressed.
        controller.pause().resume()
        AppDriver.settle()
        screen.findViewById<android.view.View>(R.id.placeCreateAction).performClick()
        AppDriver.waitFor { screen.isFinishing }

        // The id comes from the editor's result and the entity is read from storage, so name,
        // currency and address are checked as persisted.
        val created = runBlocking { AppDriver.graph().locationRepository.fetchRaw(result(screen).id!!) }
        assertEquals("Bistro", created.name)
        assertEquals(LocalCurrency.USD, created.currency)
        assertEquals("Calle Mayor 5", created.address)
    }

    @Test
    fun aStoreIsRenamedThenDeleted() {
        val user = AppDriver.signUp("edit")
        val store = AppDriver.store(user, "Bistro Old")
        // The type is set outside the editor before it opens. The check after the rename shows
        // that publishing a new name keeps DELIVERY.
        runBlocking { AppDriver.graph().locationRepository.update(store.copy(type = LocationType.DELIVERY)) }
        val edit = start(InitData(action = Action.EDIT, locationId = store.id)).get()
        edit.findViewById<TextView>(R.id.locationNameEditText).text = "Bistro New"
        AppDriver.settle()
        // performIdentifierAction triggers the publish item directly, without opening the
        // toolbar's overflow.
        edit.findViewById<MaterialToolbar>(R.id.editLocationToolbar).menu.performIdentifierAction(R.id.actionPublish, 0)
        AppDriver.waitFor { edit.isFinishing }
        val renamed = runBlocking { AppDriver.graph().locationRepository.fetchRaw(store.id!!) }
        assertEquals("Bistro New", renamed.name)
        assertEquals(LocationType.DELIVERY, renamed.type)

        val delete = start(InitData(action = Action.EDIT, locationId = store.id)).get()
        delete.findViewById<MaterialToolbar>(R.id.editLocationToolbar).menu.performIdentifierAction(R.id.actionDelete, 0)
        // Deleting asks for confirmation; after settling, the latest dialog's positive button
        // confirms it.
        AppDriver.settle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.waitFor { delete.isFinishing }
        // Only the simple class name is compared, so the package of the started activity does not
        // matter. The following assertion checks that the store is gone from the stored list.
        assertEquals("SplashActivity", AppDriver.nextStarted()?.component?.shortClassName?.substringAfterLast('.'))
        assertTrue(runBlocking { AppDriver.graph().locationRepository.listLocations() }.none { it.id == store.id })
    }
}
