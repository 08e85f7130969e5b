/*
 * Robolectric test that inflates the menu editor's binding under the app theme, checks that the
 * views and toolbar actions the editor looks up are present, then loads a MenuAdapter with a
 * two-category menu and drives its drag callbacks directly. The menu fixture is wrapped in a
 * ContainerEntity and passed to update(). The adapter's category-change callback captures what the
 * adapter reports. Order matters: the root must be measured and laid out before holders can be
 * fetched by adapter position, and the report is read only after the drag is ended with the idle
 * state.
 */
package com.oblania.wikimenu.features.menu

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.data.local.CurrencyStylesDataSource
import com.oblania.wikimenu.databinding.ActivityEditMenuBinding
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.repository.CustomCurrencyImp
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The menu page editor's layout with its category list: the views the editor binds are there, and
 * dragging an item into the next category hands the editor the reordered categories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditMenuLayoutTest {

    /**
     * Inflating through the app theme rather than the bare application context lets themed widgets
     * in the layout resolve their attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Starters holds Soup and Salad, Mains holds Steak; item positions count from 1 within each
     * category, which the final position assertion relies on.
     */
    private val menu = MenuEntity(
        uid = 1, version = "1.0", title = "Lunch", showCurrency = true, categories = listOf(
            CategoryEntity(uid = 10, position = 1, name = "Starters", menuUid = 1, items = listOf(
                ItemEntity(uid = 100, position = 1, name = "Soup", categoryUid = 10, price = "4.5"),
                ItemEntity(uid = 101, position = 2, name = "Salad", categoryUid = 10, price = "5"),
            )),
            CategoryEntity(uid = 11, position = 2, name = "Mains", menuUid = 1, items = listOf(
                ItemEntity(uid = 102, position = 1, name = "Steak", categoryUid = 11, price = "12"),
            )),
        )
    )

    @Test
    fun menuPageShowsItsCategoriesAndAnItemDraggedIntoTheNextCategoryMovesThere() {
        val binding = ActivityEditMenuBinding.inflate(LayoutInflater.from(context))
        val root: View = binding.root
        // The editor binds these besides the binding's own views (name card, location card).
        listOf(R.id.editMenuStatusIcon, R.id.nameContentText, R.id.editMenuLocationAuto,
            R.id.editMenuLocationCard, R.id.editMenuEditLocationInput)
            .forEach { assertNotNull(root.findViewById<View>(it)) }
        // These ids are looked up in the toolbar's inflated menu, not in the view tree, so they
        // must belong to the toolbar's menu resource.
        listOf(R.id.actionNewLocation, R.id.actionPreview, R.id.actionPublish, R.id.editContentOverflow)
            .forEach { assertNotNull(binding.editMenuToolbar.menu.findItem(it)) }

        // The adapter formats prices through this currency source, which loads its styles from the
        // currencyStyles.json asset with Gson.
        val currency = CustomCurrencyImp(CurrencyStylesDataSource(context, "currencyStyles.json", Gson()))
        val adapter = MenuAdapter(currency)
        var reordered: List<CategoryEntity>? = null
        // Only the last reported list is kept; if the drag produces no report, reordered stays
        // null and checkNotNull below fails.
        adapter.setOnCategoryChange { reordered = it }
        val list = binding.editMenuRecyclerView
        list.adapter = adapter
        adapter.update(ContainerEntity(uid = 5, name = "Lunch", content = menu), LocalCurrency.EUR)
        // Exact specs of 1080 by 4000 pixels leave room to bind all seven rows; without a layout
        // pass, findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)

        // Starters: header, Soup, Salad, footer; Mains: header, Steak, footer.
        assertEquals(7, adapter.itemCount)
        // Rows 0 to 3 are the Starters header, Soup, Salad and footer, so adapter position 4 is
        // the Mains header.
        assertEquals(MenuObjectType.HEADER.value, adapter.getItemViewType(4))
        val salad = list.holder(2)
        assertEquals("Salad", salad.itemView.findViewById<android.widget.TextView>(R.id.itemTitle).text.toString())

        // An item can't be dropped on its own category's end, nor can a header be dragged.
        assertFalse(adapter.onMoveItem(salad, list.holder(3)))
        assertFalse(adapter.onMoveItem(list.holder(0), list.holder(1)))
        // Dropping Salad on the Mains header at position 4 is accepted.
        assertTrue(adapter.onMoveItem(salad, list.holder(4)))
        // Ending the drag with a null holder and the idle state, as ItemTouchHelper does when the
        // drag is released; the report is expected by then.
        adapter.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)

        val categories = checkNotNull(reordered)
        assertEquals(listOf("Soup"), categories[0].items!!.map { it.name })
        assertEquals(listOf("Salad", "Steak"), categories[1].items!!.map { it.name })
        // Salad takes the Mains uid 11, and both Mains items are renumbered 1 and 2, with Salad
        // ahead of Steak.
        assertEquals(listOf(11L, 11L), categories[1].items!!.map { it.categoryUid })
        assertEquals(listOf(1, 2), categories[1].items!!.map { it.position })
    }

    /**
     * Fails with the position in the message when that row is not bound.
     */
    private fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder =
        checkNotNull(findViewHolderForAdapterPosition(position)) { "no row at $position" }
}
