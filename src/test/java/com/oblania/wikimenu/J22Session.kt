package com.oblania.wikimenu

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsOptionType
import com.oblania.wikimenu.domine.additions.AdditionsType
import com.oblania.wikimenu.domine.additions.OptionEntity
import com.oblania.wikimenu.domine.item.ItemEntity
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test helper of branch j22: a signed-in admin's store (J12Session), its add-on groups and a menu
 * page stored through the app's own repositories, and the rows a screen's list shows.
 */
object J22Session {
    init {
        if (System.getenv("J22_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out
    }

    fun store(tag: String): LocationEntity = J12Session.store(J12Session.signIn("j22-$tag"), "J22 $tag", place = false)

    fun group(
        store: String, name: String, vararg options: Pair<String, Float?>, max: Int = 1,
        type: AdditionsType = AdditionsType.OPTIONAL, optionType: AdditionsOptionType = AdditionsOptionType.ON_OFF
    ): AdditionsItemEntity = runBlocking {
        J12Session.graph().additionsRepository.insert(store, AdditionsItemEntity(0, name, max, type, optionType,
            options.mapIndexed { i, (option, price) -> OptionEntity(i + 1L, option, price) }))
    }

    fun groups(store: String) = runBlocking { J12Session.graph().additionsRepository.getByLocation(store) }.list

    /** A menu page "Lunch" of [store] with one category "Mains" holding [items]; gives its items as stored. */
    fun page(store: LocationEntity, vararg items: ItemEntity): List<ItemEntity> = runBlocking {
        val graph = J12Session.graph()
        val menu = MenuEntity(title = "Lunch", categories = listOf(CategoryEntity(name = "Mains", position = 0, items = items.toList())))
        val page = graph.containerRepository.insertWithContent(ContainerEntity(name = "Lunch", content = menu, location = store.toLocationInfo()))
        graph.menuRepository.find((page.content as MenuEntity).uid)!!.categories.single().items!!
    }

    fun rows(screen: Activity, list: Int): List<View> =
        screen.findViewById<RecyclerView>(list).let { view -> (0 until view.childCount).map { view.getChildAt(it) } }

    /** Runs the main looper, its clock moving on, until [done] holds or [seconds] pass. */
    fun await(seconds: Int = 20, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    fun paidPlan() = BillingClient.setPurchasesForTest(
        Purchase(listOf("store"), "j22-${System.nanoTime()}", Purchase.PurchaseState.PURCHASED, System.currentTimeMillis()))
}
