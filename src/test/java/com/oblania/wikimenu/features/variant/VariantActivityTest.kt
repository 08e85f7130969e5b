/*
 * Exercises the variant screen, where an item with add-on groups gets its options picked. The
 * first test runs the whole POS path. It publishes a page with a required Size group, and the POS
 * asks for a variant when the item is added. The choice comes back as an activity result, and the
 * closed order carries Big. The second test builds the screen as the POS does for a new line. The
 * update button must stay disabled until the required group has a choice, even across a stop and
 * restart. The third reopens an ordered line: only a change enables saving, and the line's key is
 * kept. The views and option helpers find option widgets by walking each list row.
 */
package com.oblania.wikimenu.features.variant

import android.view.View
import com.google.gson.Gson
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.AppDriver.adminStore
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.group
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.page
import com.oblania.wikimenu.AppDriver.rows
import com.oblania.wikimenu.AppDriver.shows
import com.oblania.wikimenu.AppDriver.target
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import android.content.Intent
import com.oblania.wikimenu.features.pos.AddOrRemoveAction
import com.oblania.wikimenu.features.pos.PosActivity
import com.oblania.wikimenu.features.pos.PosResults
import com.oblania.wikimenu.ui.toParams
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.AdditionsOptionType
import com.oblania.wikimenu.domine.additions.AdditionsType
import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.common.VariantItem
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
import org.robolectric.Shadows.shadowOf

/** Choosing an item's variant at the POS: its add-on groups' options, the required ones first. */
@RunWith(RobolectricTestRunner::class)
class VariantActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Flattens a view tree depth-first, the view itself first, then each child's subtree in child
     * order; a view that is not a group yields just itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Every view of type T inside the variant list's rows, in row order and then tree order, so
     * index 1 is the second such view found.
     */
    private inline fun <reified T : View> option(screen: VariantActivity) =
        rows(screen, R.id.variantRecyclerView).flatMap { views(it) }.filterIsInstance<T>()

    @Test
    fun atThePosAnItemWithGroupsAsksForItsVariantAndTheOrderTakesIt() {
        val shop = adminStore("pos")
        // A required group with two options, Small paired with null and Big with 1.5f.
        val size = group(shop.id!!, "Size", "Small" to null, "Big" to 1.5f, type = AdditionsType.REQUIRED)
        // page puts the item on a page of the store and returns its items; single fails unless
        // exactly one came back.
        val paella = page(shop, ItemEntity(name = "Paella", price = "12.5", position = 0, additions = setOf(size.uid!!))).single()
        val graph = AppDriver.graph()
        // Publishes the store's container before the POS opens; single fails if the store has none
        // or several.
        runBlocking { graph.containerRepository.publish(graph.containerRepository.list().single { it.location?.id == shop.id }.uid) }
        // Built through a controller rather than launch, so the test can pause, stop, restart and
        // resume the POS around the variant result.
        val controller = Robolectric.buildActivity(PosActivity::class.java,
            Intent(app, PosActivity::class.java).putExtras(InitData(locationId = shop.id).toParams())).setup()
        val pos = controller.get()
        assertTrue(waitFor { pos.shows("Paella") })

        // Adding an item that has groups starts the variant screen, whose intent is taken next.
        pos.viewModel.addRemove(paella, AddOrRemoveAction.ADD, null)
        val start = checkNotNull(awaitScreen())
        assertEquals("VariantActivity", start.target())
        val screen = launch<VariantActivity>(start)
        assertTrue(waitFor { option<RadioOptionView>(screen).size == 2 })
        // Index 1 is Big, the second option of Size.
        option<RadioOptionView>(screen)[1].radio.performClick()
        assertTrue(waitFor { screen.findViewById<View>(R.id.actionUpdate).isEnabled })
        screen.findViewById<View>(R.id.actionUpdate).performClick()

        // The POS is stopped while the variant screen is on top, and gets the result before it
        // restarts, as when returning from another activity.
        controller.pause().stop()
        shadowOf(pos).receiveResult(start, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        controller.restart().resume()
        AppDriver.settle()
        pos.findViewById<View>(R.id.actionCloseOrder).performClick()
        assertTrue(waitFor { pos.isFinishing })
        // Closing the order finishes the POS with PosResults as JSON under results; each line's
        // single variant lists its option names.
        val order = Gson().fromJson(shadowOf(pos).resultIntent.getStringExtra("results"), PosResults::class.java).list
        assertEquals(listOf("Paella" to listOf("Big")), order.map { it.name to it.variants!!.single().options.map { o -> o.name } })
    }

    @Test
    fun aVariantIsChosenOnlyWithItsRequiredOptionAndReturned() {
        val store = adminStore("variant").id!!
        val size = group(store, "Size", "Small" to null, "Big" to 1.5f, type = AdditionsType.REQUIRED)
        val extras = group(store, "Extras", "Cheese" to 1f, max = 3, optionType = AdditionsOptionType.COUNTER)
        val paella = ItemEntity(uid = 7, name = "Paella", price = "12.5", additions = setOf(size.uid!!, extras.uid!!))
        // As the POS starts it for a new line of the order.
        val controller = Robolectric.buildActivity(VariantActivity::class.java, Intent(app, VariantActivity::class.java)
            .putExtras(InitData(Action.NEW, locationId = store, data = ParamsVariant(paella, null)).toParams())).setup()
        val screen = controller.get()
        // Two rows, one per add-on group.
        assertTrue(waitFor { rows(screen, R.id.variantRecyclerView).size == 2 })
        val update = screen.findViewById<View>(R.id.actionUpdate)

        // Adds one Cheese. Extras was not made REQUIRED, so this shows the update button but must
        // not enable it.
        option<CounterOptionView>(screen).first { it.optionText.text.startsWith("Cheese") }.add.performClick()
        assertTrue(waitFor { update.visibility == View.VISIBLE })
        assertFalse(update.isEnabled)
        // Leaving the screen and coming back still asks for the required size.
        controller.pause().stop()
        controller.restart().resume()
        AppDriver.settle()
        // The required size is still missing after the restart, so update stays disabled.
        assertFalse(update.isEnabled)

        option<RadioOptionView>(screen).first { it.radio.text.startsWith("Big") }.radio.performClick()
        assertTrue(waitFor { update.isEnabled })
        update.performClick()

        // Update finishes the screen with the line as JSON under results.
        assertTrue(screen.isFinishing)
        val line = Gson().fromJson(shadowOf(screen).resultIntent.getStringExtra("results"), ItemOrderVariant::class.java)
        assertEquals(7L, line.uid)
        // The line keeps the item's uid 7 and lists options in the order shown: Cheese with
        // counter 1, then Big with counter 0.
        assertEquals(listOf("Cheese" to 1, "Big" to 0), line.variant!!.options.map { it.name to it.counter })
    }

    @Test
    fun anOrderedLineReopensWithItsOptionsAndSavesOnlyAChange() {
        val store = adminStore("line").id!!
        val size = group(store, "Size", "Small" to null, "Big" to 1.5f, type = AdditionsType.REQUIRED)
        val paella = ItemEntity(uid = 7, name = "Paella", price = "12.5", additions = setOf(size.uid!!))
        // An ordered line with Big chosen under key k1; options[1] is Big, and toOptionItem ties
        // it to the group's uid.
        val line = ItemOrderVariant(7, 1, "Paella", "12.5", VariantItem("k1", listOf(size.options[1].toOptionItem(size.uid!!))))
        val screen = launch<VariantActivity>(InitData(Action.EDIT, locationId = store, data = ParamsVariant(paella, line)))
        assertTrue(waitFor { option<RadioOptionView>(screen).size == 2 })
        val (small, big) = option<RadioOptionView>(screen).map { it.radio }
        // Big starts checked and Small disabled, with nothing yet to save.
        assertTrue(big.isChecked)
        assertFalse(small.isEnabled)
        val update = screen.findViewById<View>(R.id.actionUpdate)
        assertFalse(update.isEnabled)

        // Big is clicked before Small is chosen; the resulting change is what enables update.
        big.performClick()
        small.performClick()
        assertTrue(waitFor { update.isEnabled })
        update.performClick()
        val edited = Gson().fromJson(shadowOf(screen).resultIntent.getStringExtra("results"), ItemOrderVariant::class.java)
        // The edited line keeps its key k1 and now holds only Small.
        assertEquals("k1" to listOf("Small"), edited.variant!!.key to edited.variant!!.options.map { it.name })
    }
}
