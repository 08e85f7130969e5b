/*
 * Robolectric test that creates a delivery order through the signed-in store's repository, opens
 * it in OrderActivity, and checks the intents fired by the three actions on the destination's
 * toolbar. StoreAdmin signs in once per test instance, and launch, waitFor and nextStarted come
 * from AppDriver. Each action is performed through the toolbar menu and then consumes the next
 * started intent, so the checks must run one after another.
 */
package com.oblania.wikimenu.features.order

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.nextStarted
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.R
import com.oblania.wikimenu.StoreAdmin
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.domine.order.DetailsOrder
import com.oblania.wikimenu.domine.order.FullAddressOrder
import com.oblania.wikimenu.domine.order.ItemOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClientContactJobsTest {

    private val s = StoreAdmin().signIn()

    @Test
    fun theClientOfADeliveryIsCalledMessagedAndMapped() {
        // The address contains a space, and the phone carries country code 34; each appears in one
        // of the expected URIs.
        val target = FullAddressOrder(
            name = "Ana", address = "Main St 1", latitude = 40.4, longitude = -3.7,
            phone = LocalPhone("34", "600111222")
        )
        val details = DetailsOrder(null, null, target, null, listOf(ItemOrder(1, 1, "Soup", "4.0")), null, 4f, null)
        // The order is created before launch so the screen can load it by id.
        val order = runBlocking {
            s.graph.orderRepository.create(
                OrderEntity("", s.storeId, StatusOrder.REQUEST, "", TypeOrder.DELIVERY, "", "Ana", details = details), true
            )
        }
        val screen = launch(OrderActivity::class.java, InitData(Action.EDIT, orderId = order.id))
        // The details panel becomes visible once the order has loaded.
        waitFor { screen.findViewById<View>(R.id.orderDetails).visibility == View.VISIBLE }
        val actions = screen.findViewById<View>(R.id.placeDestination).findViewById<Toolbar>(R.id.addressActions)

        fun open(item: Int): Intent {
            actions.menu.performIdentifierAction(item, 0)
            return checkNotNull(nextStarted())
        }

        // Call uses the bare number, chat prefixes the country code on wa.me, and the map URI
        // gives latitude,longitude with the address URL-encoded (space becomes %20).
        assertEquals("tel:600111222", open(R.id.actionCall).dataString)
        assertEquals("https://wa.me/34600111222", open(R.id.actionChat).dataString)
        assertEquals("geo:40.4,-3.7?q=Main%20St%201", open(R.id.actionLocation).dataString)
    }
}
