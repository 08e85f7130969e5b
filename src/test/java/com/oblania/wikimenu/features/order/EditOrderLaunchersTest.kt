/*
 * A Robolectric test opens the order editor for a signed-in store admin, switches the order to
 * delivery and walks the edit icon of each place section. For each section, editAndAnswer checks
 * which screen the icon starts for a result and replies with a value as JSON. The test then checks
 * that the answers show up in the editor. Each answer changes which screen the next tap on that
 * section opens, so the steps must run in this order.
 */
package com.oblania.wikimenu.features.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.idle
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.texts
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.R
import com.oblania.wikimenu.StoreAdmin
import com.oblania.wikimenu.domine.Pickup
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.domine.place.PlaceType
import com.oblania.wikimenu.features.places.EditPlaceActivity
import com.oblania.wikimenu.features.places.PlacesActivity
import com.oblania.wikimenu.features.places.SearchAddressActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditOrderLaunchersTest {

    /**
     * Signed in once per test instance; its storeId and graph are used for setup and assertions.
     */
    private val s = StoreAdmin().signIn()

    /** Taps the edit icon of a section: the screen it opens is checked and answered with the value. */
    private fun editAndAnswer(screen: EditOrderActivity, section: Int, target: Class<*>, answer: Any): InitData {
        val menu = screen.findViewById<View>(section).findViewById<Toolbar>(R.id.infoToolbar).menu
        // The edit item is polled for because the section's toolbar menu may not be filled yet
        // when the screen first idles.
        waitFor { menu.findItem(R.id.actionEdit)?.isVisible }
        menu.performIdentifierAction(R.id.actionEdit, 0)
        // checkNotNull makes the test fail at once if the tap started no activity for a result.
        val started = checkNotNull(shadowOf(screen).nextStartedActivityForResult)
        assertEquals(target.name, started.intent.component?.className)
        // The reply carries the answer as Gson JSON under the "results" extra; idle() then lets
        // the screen process it before the next step.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("results", Gson().toJson(answer)))
        idle()
        // Returns the init data the editor sent, so callers can check values such as locationId.
        return started.intent.getInitData()
    }

    @Test
    fun aDeliveryTakesItsTargetFromTheSearchAndItsPickupFromThePlaces() {
        runBlocking {
            // Stored on the store before launch, so the editor loads these order settings when it
            // starts.
            s.graph.locationRepository.updateTakeOrder(s.storeId, TakeOrder(whatsapp = Whatsapp(active = true), pickup = Pickup(true)))
        }
        val screen = launch(EditOrderActivity::class.java, InitData(locationId = s.storeId))
        idle()
        screen.viewModel.notifyTypeOrder(TypeOrder.DELIVERY)
        // The destination section becomes visible only after the type is set to delivery.
        waitFor { screen.findViewById<View>(R.id.placeDestination).visibility == View.VISIBLE }

        editAndAnswer(screen, R.id.placeDestination, SearchAddressActivity::class.java, PlaceAddress(name = "Ana", address = "Main St 1"))
        // Once the order has a target, the search opens on it with its address locked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        screen.findViewById<View>(R.id.placeDestination).findViewById<Toolbar>(R.id.infoToolbar).menu.performIdentifierAction(R.id.actionEdit, 0)
        // This time the started search intent is built into a real activity instead of being
        // answered, so its controls can be inspected.
        val search = Robolectric.buildActivity(SearchAddressActivity::class.java, checkNotNull(shadowOf(screen).nextStartedActivityForResult).intent).setup().get()
        waitFor { search.findViewById<View>(R.id.closeAction).visibility == View.VISIBLE }
        assertTrue(search.findViewById<View>(R.id.placeEditAddressAction).visibility != View.VISIBLE)
        val asked = editAndAnswer(
            screen, R.id.placePick, PlacesActivity::class.java,
            PlaceEntity("9", s.storeId, PlaceType.PICK_UP_POINT, "Kiosk", "Dock 2", 1.0, 2.0)
        )
        // The places list must be opened for the store being edited.
        assertEquals(s.storeId, asked.locationId)
        // With a pickup point chosen, editing it opens the place editor instead.
        editAndAnswer(
            screen, R.id.placePick, EditPlaceActivity::class.java,
            PlaceEntity("9", s.storeId, PlaceType.PICK_UP_POINT, "Kiosk", "Dock 3", 1.0, 2.0)
        )

        val shown = texts(screen.findViewById<View>(R.id.editOrderView)).joinToString()
        // The joined text is the failure message, so a failing run prints what the editor actually
        // showed.
        assertTrue(shown, "Main St 1" in shown && "Dock 3" in shown)
    }
}
