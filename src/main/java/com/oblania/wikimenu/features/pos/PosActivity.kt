/*
 * Shows a point-of-sale list of products and returns the built order to the caller. onCreate binds
 * the views, registers observers and passes the intent's InitData (a list of ProductItem) to
 * PosViewModel. Everything after that is driven by view model events. A FetchPosEvent refreshes
 * the adapter, the drawer menu, the toolbar title and the checkout button. Variant events open
 * VariantActivity, and its result goes back to the view model. A CheckoutEvent ends the activity
 * with the order serialized as JSON. hasMenuItem links drawer entries to page container ids and is
 * rebuilt on each fetch event.
 */
package com.oblania.wikimenu.features.pos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.features.order.entity.PricingController
import com.oblania.wikimenu.features.variant.ParamsVariant
import com.oblania.wikimenu.features.variant.VariantActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.getActivityLauncher
import com.oblania.wikimenu.ui.getInitDataWithList
import com.oblania.wikimenu.ui.setExtendedEnable
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import javax.inject.Inject

class PosActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: PosViewModel

    @Inject
    lateinit var customCurrency: CustomCurrency

    @Inject
    lateinit var pricingController: PricingController

    /**
     * Maps each catalogue page's containerId, as an Int, to its drawer menu item, so ids and menu
     * items can be translated in both directions.
     */
    private val hasMenuItem = HashMap<Int, MenuItem>()
    private lateinit var postAdapter: PosAdapter
    private lateinit var launcherVariant: ActivityResultLauncher<InitData>
    private lateinit var posToolbar: MaterialToolbar
    private lateinit var openAction: FloatingActionButton
    private lateinit var closeOrder: ExtendedFloatingActionButton
    private lateinit var recyclerView: RecyclerView
    private lateinit var postNavView: NavigationView

    val style = StyleList.LIST

    /**
     * On an OK result, the returned ItemOrderVariant is forwarded to viewModel.notifyResultEdit.
     * Error results do nothing.
     */
    private fun providerActivityVariant() = SolveResult<ItemOrderVariant>()
        .onActivityResultOk {
            log.info("onResults EditVariant, variant: $it")
            viewModel.notifyResultEdit(it)
        }
        .onActivityResultError {
        }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model's state is written into the same bundle that onCreate later hands back
        // through onCreateView.
        viewModel.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pos)

        // Created in onCreate, before any variant event can call launch on it.
        launcherVariant = getActivityLauncher<VariantActivity, ItemOrderVariant>(providerActivityVariant())

        // Views are bound before observers are set, because the event handlers use postAdapter,
        // posToolbar and the other lateinit views.
        binViews()
        setObservers()

        val initData = intent.getInitDataWithList<ProductItem>()
        log.debug("params: $initData")

        // Called last, so any event it emits finds the views and observers already in place.
        viewModel.onCreateView(initData, savedInstanceState)
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.postComponent.inject(this)
    }

    override fun setObservers() {
        setupObservers(viewModel, findViewById(R.id.posProgress))

        // Routes each event type to its handler. Unlisted event types are ignored.
        viewModel.onPosEvent(this) { event ->
            when (event) {
                is FetchPosEvent -> onPosEvent(event)
                is LaunchRequestNewVariantEvent -> onRequestAdditions(event)
                is LaunchEditVariantEvent -> onLaunchEditVariant(event)
                else -> {}
            }
        }

        viewModel.onCheckout(this) {
            onCheckout(it)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun binViews() {
        posToolbar = findViewById(R.id.posToolbar)
        setupAdapter()
        setupDrawer()
        closeOrder = findViewById(R.id.actionCloseOrder)
        // Stays disabled until a FetchPosEvent reports closeAction as true.
        closeOrder.setExtendedEnable(false)
        closeOrder.setOnClickListener {
            viewModel.checkout()
        }
    }

    private fun setupDrawer() {
        postNavView = findViewById(R.id.posNavView)
        val drawerLayout: DrawerLayout = findViewById(R.id.drawerLayout)

        posToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        postNavView.setNavigationItemSelectedListener { menuItem ->

                drawerLayout.close()
                onSelectedPage(menuItem)
                true

        }

        openAction = findViewById(R.id.actionOpen)
        // Hidden until populateNavigationView finds more than one catalogue page.
        openAction.setVisible(false)
        openAction.setOnClickListener {
            drawerLayout.open()
        }
    }

    private fun setupAdapter() {
        recyclerView = findViewById(R.id.posRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        postAdapter = PosAdapter(pricingController, customCurrency)
        recyclerView.adapter = postAdapter
    }

    private fun onRequestAdditions(event: LaunchRequestNewVariantEvent) {
        log.debug("onRequestAdditions:")
        // A new variant is requested with Action.NEW and a null existing variant.
        launcherVariant.launch(
            InitData(
                action = Action.NEW,
                locationId = event.location,
                data = ParamsVariant(event.itemEntity, null)
            )
        )
    }

    private fun onLaunchEditVariant(event: LaunchEditVariantEvent) {
        log.debug("onLaunchEditVariant: ${event.itemOrderVariant}")
        // An edit passes the current ItemOrderVariant so VariantActivity can start from it.
        launcherVariant.launch(
            InitData(
                action = Action.EDIT,
                locationId = event.location,
                data = ParamsVariant(event.itemEntity, event.itemOrderVariant)
            )
        )
    }


    private fun onPosEvent(event: FetchPosEvent) {
        log.debug("Event: ${event.javaClass}")
        postAdapter.update(event)
        // Both click listeners are set again on every fetch event, and they route add/remove and
        // variant taps back to the view model.
        postAdapter.setOnClickAddRemoveItem { posItem, counter, entityVariant ->
            viewModel.addRemove(posItem.entity, counter, entityVariant)
        }
        postAdapter.setOnClickVariant { posItem, entityVariant ->
            viewModel.editVariant(posItem.entity, entityVariant!!)
        }

        populateNavigationView(event)

        val title = event.page?.title.orEmpty()
        posToolbar.title = title

        closeOrder.setExtendedEnable(event.closeAction)

        // Index 0 means no scroll. For any other index, the scroll runs 1000 ms later, after the
        // adapter update above has been applied.
        if (event.index > 0) {
            recyclerView.postDelayed({
                recyclerView.smoothScrollToPosition(event.index)
            }, 1000)
        }

    }

    private fun populateNavigationView(event: FetchPosEvent) {
        // The page entries live in the submenu of the nav_title item. The menu is cleared even
        // when page is null, so old pages do not stay listed.
        val menu = postNavView.menu.findItem(R.id.nav_title).subMenu!!
        menu.clear()
        hasMenuItem.clear()

        val page = event.page ?: return

        val catalogue = event.catalogue
        // A page named Drinks with a total counter of 3 is shown as "Drinks (3)". With a counter
        // of 0 it is shown as "Drinks".
        catalogue.forEach { availablePage ->
            val title = if (availablePage.getTotalCounter() > 0) {
                "${availablePage.name} (${availablePage.getTotalCounter()})"
            } else {
                "${availablePage.name}"
            }
            val menuItem = menu.add(title)

            // If two pages share a containerId, the later one overwrites the earlier one, and only
            // its menu item is tracked.
            hasMenuItem[availablePage.containerId.toInt()] = menuItem
        }

        // The current page's containerId must appear in the catalogue; otherwise the !! throws.
        val select = hasMenuItem[page.containerId.toInt()]!!
        selectedMenuItem(select)

        openAction.setVisible(catalogue.size > 1)
    }

    private fun selectedMenuItem(item: MenuItem) {
        // Items that are not in the map are ignored.
        hasMenuItem.values.firstOrNull { it == item } ?: return

        // Every item is made checkable and unchecked, and its icon is cleared, so that only the
        // selected item ends up checked.
        hasMenuItem.values.forEach {
            it.isCheckable = true
            it.isChecked = false
            it.icon = null
        }

        item.isChecked = true
        postNavView.invalidate()
    }

    private fun onSelectedPage(menuItem: MenuItem) {
        // Looks up the container id that belongs to the tapped menu item. If no item matches, the
        // result falls back to 0.
        val menuIndex = hasMenuItem.keys.lastOrNull {
            hasMenuItem[it] == menuItem
        } ?: 0

        // a container id of 0 is treated as no selection
        if (menuIndex == 0) return

        // The container id is handed to the view model as a String.
        viewModel.selectPage(menuIndex.toString())
    }

    private fun onCheckout(event: CheckoutEvent) {
        log.info("onCheckout ${event.list}")

        val results = PosResults(event.list)
        val resultIntent = Intent()
        val bundle = Bundle()
        // The order is stored as Gson JSON of PosResults under the "results" key, so the caller
        // must parse that string to read it.
        bundle.putString("results", Gson().toJson(results))

        resultIntent.putExtras(bundle)
        // The result is returned with RESULT_OK and the activity then closes.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }


    override fun onErrorListener(error: ErrorData) {
        solveOnError(error)
    }

}
