/*
 * Robolectric tests for EditOrderActivity: creating a table order at the counter, replacing an
 * existing order's items, and the state with no items. The POS screen itself is never run.
 * addFromPos clicks the add action, checks that the started intent targets PosActivity with the
 * store's id, and answers with RESULT_OK and PosResults serialized by Gson under "results". A
 * created order comes back the same way, as a Gson "results" extra on the finishing screen. It is
 * then fetched from the repository so the stored values are checked.
 */
package com.oblania.wikimenu.features.order

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import com.oblania.wikimenu.AppDriver.confirm
import com.oblania.wikimenu.AppDriver.idle
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.R
import com.oblania.wikimenu.StoreAdmin
import com.oblania.wikimenu.domine.common.OptionItem
import com.oblania.wikimenu.domine.common.VariantItem
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.features.pos.PosActivity
import com.oblania.wikimenu.features.pos.PosResults
import com.oblania.wikimenu.features.pos.ProductItem
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditOrderJobsTest {

    private val s = StoreAdmin().signIn()
    /**
     * Two pizzas at 8.0 with a Size variant whose Big option carries 1.5f; the expected total
     * comes from getItemTotalPrice rather than being worked out here.
     */
    private val pizza = ProductItem(
        uid = 11, count = 2, name = "Pizza", price = "8.0",
        variants = listOf(VariantItem("Size", listOf(OptionItem(1, 2, "Big", 1.5f, 1))))
    )

    /** The counter opens a new order for the store: the store takes table orders only, so it asks the table. */
    private fun newOrderAtTable(table: String): EditOrderActivity {
        val screen = launch(EditOrderActivity::class.java, InitData(locationId = s.storeId))
        // Waits for the store's tables to load before choosing one.
        waitFor { screen.tables }
        screen.viewModel.notifyTable(table)
        waitFor { screen.findViewById<View>(R.id.editOrderView).visibility == View.VISIBLE }
        return screen
    }

    /** Taps "add items": the POS opens with the store and the items so far, and answers with its list. */
    private fun addFromPos(screen: EditOrderActivity, vararg items: ProductItem) {
        screen.findViewById<View>(R.id.orderListAddAction).performClick()
        // checkNotNull fails the test if the click started nothing for a result.
        val pos = checkNotNull(shadowOf(screen).nextStartedActivityForResult)
        assertEquals(PosActivity::class.java.name, pos.intent.component?.className)
        assertEquals(s.storeId, pos.intent.getInitData().locationId)
        val answer = Intent().putExtra("results", Gson().toJson(PosResults(items.toList())))
        shadowOf(screen).receiveResult(pos.intent, Activity.RESULT_OK, answer)
        // Runs the queued main-thread work so the screen has handled the result before the caller
        // continues.
        idle()
    }

    @Test
    fun aTableOrderTakenAtTheCounterIsCreatedWithItsItemsAndTotal() {
        val screen = newOrderAtTable("3")
        addFromPos(screen, pizza)

        screen.findViewById<ExtendedFloatingActionButton>(R.id.actionCreate).performClick()

        // Creating finishes the screen with the new order as its result.
        waitFor { screen.isFinishing }
        val answer = Gson().fromJson(shadowOf(screen).resultIntent.getStringExtra("results"), OrderEntity::class.java)
        val stored = runBlocking { s.graph.orderRepository.fetch(answer.id) }
        assertEquals(StatusOrder.NEW, stored.status)
        // The chosen table becomes the order's place, and the type is LOCAL.
        assertEquals(TypeOrder.LOCAL, stored.type)
        assertEquals("3", stored.placeId)
        assertEquals(listOf("Pizza" to 2), stored.details!!.list.map { it.name to it.count })
        assertEquals("Big", stored.details!!.list[0].variants!![0].options[0].name)
        assertEquals(pizza.getItemTotalPrice(), stored.details!!.totalPrice)
    }

    @Test
    fun editingAnOrderSavesTheNewItemsAfterConfirming() {
        val order = s.order(client = "Edit client", status = StatusOrder.NEW)
        val screen = launch(EditOrderActivity::class.java, InitData(orderId = order.id))
        waitFor { screen.findViewById<View>(R.id.editOrderView).visibility == View.VISIBLE }
        addFromPos(screen, pizza, ProductItem(uid = 12, count = 1, name = "Water", price = "1.0"))

        screen.findViewById<View>(R.id.actionUpdate).performClick()
        // Updating asks for confirmation first; confirm() accepts the dialog.
        confirm()

        waitFor { screen.isFinishing }
        val stored = runBlocking { s.graph.orderRepository.fetch(order.id) }
        // The POS answers with the whole list, so the stored items are exactly the two returned,
        // in that order.
        assertEquals(listOf("Pizza", "Water"), stored.details!!.list.map { it.name })
    }

    @Test
    fun anOrderWithoutItemsCannotBeCreated() {
        val screen = newOrderAtTable("1")
        // With an empty list, create stays disabled and the info panel is shown.
        assertEquals(false, screen.findViewById<View>(R.id.actionCreate).isEnabled)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.editOrderInfo).visibility)
    }
}
