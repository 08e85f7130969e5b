/*
 * Shows orders as a tabbed board, one tab per order status that the display settings enable,
 * filtered by the locations the user has checked. onCreate binds the views, registers observers on
 * the view model and then hands it the intent's init data. The view model answers with board
 * events (fetch result, member status) and kanban events (board full, order changes). A fetch
 * event builds the pager once and wires the toolbar and new-order button. Each order change event
 * is stored, filtered by location and split by status into the page fragments, which report back
 * through onRecreate and onAttachListView.
 */
package com.oblania.wikimenu.features.board

import android.os.Bundle
import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.DeliveredOrder
import com.oblania.wikimenu.domine.order.DeliveringOrder
import com.oblania.wikimenu.domine.order.DoingOrder
import com.oblania.wikimenu.domine.order.DoneOrder
import com.oblania.wikimenu.domine.order.EditOrder
import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.OnClickItem
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.toStatusOrder
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.order.EditOrderActivity
import com.oblania.wikimenu.features.order.view.toActionLabel
import com.oblania.wikimenu.features.order.view.toConfirmMoveMessage
import com.oblania.wikimenu.features.role.UserSettingsActivity
import com.oblania.wikimenu.features.settingsrole.RoleSettingsActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setItemAccent
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/**
 * Board
 * - show all orders filter by location
 */
class BoardActivity : BoardBaseActivity(), BoardFragmentObserver {

    /**
     * Read by setObservers and onCreateView inside onCreate, and later by click handlers to
     * accept, move and filter orders.
     */
    @Inject
    lateinit var viewModel: BoardViewModel

    private lateinit var actionNew: FloatingActionButton
    private lateinit var toolbar: MaterialToolbar
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout

    /**
     * Set only by onRecreate; provideBoardFragmentAdapter reuses these instances when present
     * instead of creating new fragments.
     */
    private var doingFragment: DoingOrdersFragment? = null
    private var deliveringFragment: DeliveringOrdersFragment? = null
    private var doneFragment: DoneOrdersFragment? = null

    /**
     * Kept so that a fragment attaching after the event arrived can be filled at once in
     * onAttachListView.
     */
    private var lastOrderEvent: OrderChangeEvent? = null
    private var badge: BadgeDrawable? = null

    /**
     * Replaced by every fetch event and every order change event; the toolbar menu listener reads
     * it at click time.
     */
    private var filterByLocation: List<FilterLocation>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_board)
        // Views must exist before observers are set, because the event handlers write to the
        // toolbar, pager, tabs and button.
        binViews()  // bin activity's UI
        setObservers() // setup observers
        val initData = intent.getInitData() // data to initialize UI
        viewModel.onCreateView(initData, savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    /** bin activity's UI **/
    override fun binViews() {
        actionNew = findViewById(R.id.orderAction)
        // Hidden until a fetch event decides whether new orders are allowed.
        actionNew.setVisible(false)
        toolbar = findViewById(R.id.ordersToolbar)
        setTintIcons(toolbar, R.color.colorText)
        viewPager = findViewById(R.id.orderViewPager)
        tabLayout = findViewById(R.id.ordersTabs)
    }


    /** inject dependencies  **/
    override fun onInject(appComponent: AppComponent) {
        appComponent.boardComponent.inject(this)
    }

    /** setup User interface observers  **/
    override fun setObservers() {
        setupObservers(
            viewModel,
            findViewById(R.id.ordersProgress)
        )
        viewModel.onBoardEvents(this) { event ->
            when (event) {
                is BoardFetchEvent -> onBoardFetch(event)
                is MemberStatusEvent -> onMemberStatus(event)
            }
        }
        viewModel.onKanban(this) { event ->
            when (event) {
                is BoardFullEvent -> showBoardFull(event)
                is OrderChangeEvent -> onOrderEvent(event)
            }
        }
    }

    private fun showBoardFull(event: BoardFullEvent) {
        // Only if the user confirms is the cleanup screen opened, scoped to the locations carried
        // by the event.
        runWithAlertInfo(
            R.string.board_label_board_full,
            R.string.board_label_board_full_info
        ) {
            startActivity<CleanOrdersActivity>(
                data = InitData(
                    locationIds = event.locations
                )
            )
        }
    }

    /**
     * Exactly one checked location gives its name as title; zero or several give the generic
     * title. Example: three locations with only the second checked shows the second one's name.
     */
    private fun setupTitle(filterByLocation: List<FilterLocation>) {
        val locations = filterByLocation.filter { location -> location.isChecked }
        if(locations.size == 1){
            val item = locations[0].location
            toolbar.title = item.name
        }else{
            toolbar.title = getString(R.string.board_label_title)
        }
    }

    /** on fetch data complete  **/
    private fun onBoardFetch(event: BoardFetchEvent) {
        filterByLocation = event.filterLocations
        setUpViewPager(event.user, event.display)
        setupActions(event.filterNewOrder, event.display,  event.role)
        // The listener reads the field rather than event.filterLocations, so a filter replaced
        // later by an order change event is the one used.
        toolbar.setOnMenuItemClickListener { item ->
            onToolbarAction(item, event.role, filterByLocation!!)
            true
        }
        setupTitle(filterByLocation?: emptyList())
    }

    /** register tabs with fragments  **/
    private fun setUpViewPager(userApp: UserApp, display: BoardDisplay) {
        // The adapter is built only once; later fetch events keep the existing pages even if the
        // display flags differ.
        if (pageAdapter != null) {
            log.debug("pageAdapter ready")
            return
        }
        log.debug("pageAdapter new")
        pageAdapter = provideBoardFragmentAdapter(userApp, display)
        viewPager.adapter = pageAdapter
        tabLayout.setupTitles(viewPager)
        tabLayout.setVisible()
    }

    /** setup some options menus    **/
    private fun setupActions(
        filterNewOrder: List<FilterLocation>,
        actions: BoardDisplay,
        role: TeamRole?
    ) {
        toolbar.setActions(actions)
        // Shown only when at least one location accepts new orders and the display allows creating
        // them.
        val showAction = filterNewOrder.isNotEmpty() && actions.newOrder
        actionNew.setVisible(showAction)
        if (showAction) {
            actionNew.setOnClickListener {
                launchNewOrderEdit(filterNewOrder)
            }
        }
        // Without back-to-home the navigation icon is removed, so there is no back arrow to tap.
        if (actions.backToHome) {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        } else {
            toolbar.navigationIcon = null
        }
    }

    /** register tabs with fragments : up to 3 tabs
     * recreate with same fragment instance  **/
    private fun provideBoardFragmentAdapter(
        userApp: UserApp,
        display: BoardDisplay
    ): OrderBoardFragmentAdapter {
        log.info("provideBoardFragmentAdapter new Fragments")
        val view = userApp.view
        val multiLocation = display.multiLocation
        // Pages are added in the order Doing, Done, Delivering, and only for enabled statuses, so
        // a tab's index depends on which flags are on. setBudget relies on this index matching the
        // tab.
        val pages = mutableListOf<BoardPage>()

        if (display.statusDoing) {
            pages.add(
                BoardPage(
                    fragment = doingFragment ?: DoingOrdersFragment(),
                    adapter = BoardAdapter(view, multiLocation),
                    status = StatusOrder.DOING
                )
            )
        }
        if (display.statusDone) {
            pages.add(
                BoardPage(
                    fragment = doneFragment ?: DoneOrdersFragment(),
                    adapter = BoardAdapter(view, multiLocation),
                    status = StatusOrder.DONE
                )
            )
        }
        if (display.statusDelivering) {
            pages.add(
                BoardPage(
                    fragment = deliveringFragment ?: DeliveringOrdersFragment(),
                    adapter = BoardAdapter(view, multiLocation),
                    status = StatusOrder.DELIVERING
                )
            )
        }

        // The adapter is tied to this activity's fragment manager and lifecycle.
        return OrderBoardFragmentAdapter(
            pages,
            supportFragmentManager,
            lifecycle
        )
    }

    // callback when fragment completely attached to view
    override fun onAttachListView(fragment: BoardFragment) {
        log.debug("onAttachListView")
        // The action callback is attached only once the fragment's list view exists; replaying the
        // stored event fills a fragment that attached after data arrived.
        fragment.setOnAction { order, action -> onClickAction(order, action) }
        lastOrderEvent?.let {
            onOrderEvent(it)
        }
    }

    // callback when fragment recreated on view
    override fun onRecreate(fragment: BoardFragment) {
        // Remembers recreated fragments by type so a rebuilt adapter reuses them; other fragment
        // types are ignored.
        when (fragment) {
            is DeliveringOrdersFragment -> this@BoardActivity.deliveringFragment = fragment
            is DoingOrdersFragment -> this@BoardActivity.doingFragment = fragment
            is DoneOrdersFragment -> this@BoardActivity.doneFragment = fragment
            else -> {}
        }
    }

    /** on member status presences update
     * - invitation -> team invitations
     * - pauses -> onPause members
     */
    private fun onMemberStatus(event: MemberStatusEvent) {
        val hasInvitation = event.invitations.isNotEmpty()
        val hasPause = event.pauses.isNotEmpty()
        toolbar.setInvitation(hasInvitation)
        // The invitation indicator takes precedence: while invitations exist, the pause indicator
        // is not updated and keeps its previous state.
        if (!hasInvitation) {
            toolbar.setPauses(hasPause)
        }
    }

    /** on Order list item button action   **/
    private fun onClickAction(order: OrderEntity, action: EventAction) {
        // EditOrder does not return here, so after launching the editor the action is still mapped
        // to a status below.
        if (action is EditOrder) {
            launchOrderEdit(order.id)
        }
        // A plain item click opens details and never asks for a status change.
        if (action is OnClickItem) {
            launchDetailsOrder(order)
            return
        }
        // Actions with no matching status stop here without a dialog.
        val status = action.toStatusOrder() ?: return
        runWithAlert(
            status.toActionLabel(), status.toConfirmMoveMessage(), R.string.action_confirm
        ) {
            // After the user confirms, orders still in DOING, REQUEST or NEW have their
            // notification cancelled, keyed by the order id as an Int.
            if (order.status == StatusOrder.DOING || order.status == StatusOrder.REQUEST || order.status == StatusOrder.NEW) {
                notifyCancel(order.id.toInt())
            }

            // The view model call is picked by action type; the chain has no else, so an action
            // that maps to a status but matches none of these only cancels the notification.
            if (action is DoingOrder) {
                viewModel.accept(order)
            } else if (action is DoneOrder) {
                viewModel.done(order)
            } else if (action is DeliveringOrder) {
                viewModel.delivering(order)
            } else if (action is DeliveredOrder) {
                viewModel.delivered(order)
            }
        }
    }

    /** on Order item  CRUD notified  **/
    private fun onOrderEvent(lastEvent: OrderChangeEvent) {
        log.info("onOrderEvent")
        // Stored before filtering so a fragment attaching later can replay it, even when the
        // adapter is not built yet.
        lastOrderEvent = lastEvent
        filterByLocation = lastEvent.filterByLocation
        // update filter locations in toolbar
        filterByLocation?.let { location ->
            if (location.isNotEmpty()) {
                setStatusFilterByLocation(location)
            }
        }
        setupTitle(filterByLocation?: emptyList())
        // With no adapter yet the orders are not shown; only the error is logged.
        pageAdapter?.let { adapter ->
            val list = lastEvent.list.filter { order ->
                applyFilterLocation(
                    order,
                    lastEvent.filterByLocation,
                )
            }
            log.debug("onOrderEvent filtered ${list.size}/${lastEvent.list.size}}")
            // Each page receives only the orders with its status, and its tab badge shows that
            // count. Example: 2 DOING and 3 DONE orders give page 0 two items and page 1 three; an
            // enabled Delivering page gets an empty list and its badge removed.
            adapter.pages.forEachIndexed { index, boardPage ->
                val current = list
                    .filter { item -> item.status == boardPage.status }
                boardPage.fragment.update(current)
                setBudget(current.size, index)
            }

        } ?: log.error("onOrderEvent page adapter is null")
    }


    /**
     * Returns true for every order when all locations are checked, which includes an empty filter
     * (0 == 0). Otherwise the order's location must equal a checked location's id. Example: 3
     * locations with 2 checked keeps orders of those 2; with none checked every order is dropped.
     */
    private fun applyFilterLocation(
        order: OrderEntity,
        filter: List<FilterLocation>,
    ): Boolean {
        val list = filter.filter { location -> location.isChecked }
        return if (list.size == filter.size) {
            // all locations selected
            true
        } else {
            list.any { it.location.id == order.location }
        }
    }


    /** on toolbar menu action **/
    private fun onToolbarAction(item: MenuItem?, role: TeamRole, filter: List<FilterLocation>) {
        log.debug("onToolbarAction")
        // A null item matches no branch and does nothing.
        when (item?.itemId) {
            R.id.actionListDelivered -> {
                val list = filter.filter { location -> location.isChecked }
                // A location id is passed only when exactly one location is checked; otherwise
                // null is passed.
                val locale = if (list.size == 1) list[0].location.id else null
                val data = InitData(locationId = locale, role = role)
                log.debug("onToolbarAction $locale")
                startActivity<OrderListActivity>(data = data)
            }
            R.id.actionListRequest -> {
                val list = filter.filter { location -> location.isChecked }
                val locale = if (list.size == 1) list[0].location.id else null
                val data = InitData(
                    locationId = locale,
                    role = role,
                    orderStatus = StatusOrder.REQUEST
                )
                log.debug("onToolbarAction $locale")
                startActivity<OrderListActivity>(data = data)
            }
            R.id.actionUserSettings -> {
                startActivity<UserSettingsActivity>(
                    data = InitData()
                )
            }
            R.id.actionRoleSettings -> {
                val list = filter.filter { location -> location.isChecked }
                // Role settings open only with exactly one checked location; otherwise the menu
                // item does nothing.
                if (list.size == 1) {
                    val locale = list[0].location.id
                    startActivity<RoleSettingsActivity>(
                        data = InitData(
                            role = role,
                            locationId = locale
                        )
                    )
                }
            }
            R.id.actionSelectLocations -> showFilterLocations(filter)
        }
    }

    /** highlight the locations filter action when some location is unchecked **/
    private fun setStatusFilterByLocation(filter: List<FilterLocation>) {
        val list = filter.filter { !it.isChecked }
        // True when at least one location is unchecked, which marks the filter action as active.
        val selected = list.any { !it.isChecked }
        setItemAccent(toolbar, R.id.actionSelectLocations, selected)
    }

    /** show filter locations **/
    private fun showFilterLocations(filter: List<FilterLocation>) {
        // The choice from the dialog goes to the view model's filterChange.
        MaterialAlertDialogBuilder(this).showFilterLocations(filter) {
            viewModel.filterChange(it)
        }
    }

    /**
     * Resolves one location id for onLocation: nothing happens for an empty list, a single
     * location is used directly, and more than one asks the user in a dialog.
     */
    private fun runWithLocations(filterNewOrder: List<FilterLocation>, onLocation: (String) -> Unit) {
        // The copy is what the confirm button indexes, so the chosen index maps to the same order
        // as the dialog labels.
        val locations = filterNewOrder.toMutableList()
        if (locations.isEmpty()) return
        if (locations.size == 1) {
            onLocation(locations[0].location.id)
            return
        }
        // selected option index
        var select = 0

        // set dialog options
        val items = filterNewOrder.map {
            it.location.name
        }.toTypedArray()

        val dialog = MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.board_label_select_location)
            setPositiveButton(R.string.action_continue) { _, _ ->
                onLocation(locations[select].location.id)
            }
            setSingleChoiceItems(items, select) { _, option ->
                select = option
            }
        }
        dialog.show()
    }

    /** set budget tab item  **/
    private fun setBudget(number: Int, index: Int) {
        // Counts above zero get an accent badge; zero removes it so empty tabs show no number.
        if (number > 0) {
            tabLayout.getTabAt(index)?.orCreateBadge?.apply {
                setNumber(number)
                backgroundColor = getColor(R.color.colorAccent)
            }
        } else {
            tabLayout.getTabAt(index)?.removeBadge()
        }
    }

    /** start activity edit order data  **/
    private fun launchNewOrderEdit(filter: List<FilterLocation>) {
        // Exactly one checked location opens the editor for it. Otherwise the user picks from the
        // whole list passed in, checked or not, via runWithLocations.
        val list = filter.filter { location -> location.isChecked }
        if (list.size == 1) {
            val data = InitData(locationId = list[0].location.id)
            startActivity<EditOrderActivity>(data = data)
        } else {
            runWithLocations(filter) { locationId ->
                val data = InitData(locationId = locationId)
                startActivity<EditOrderActivity>(data = data)
            }
        }
    }

    /** start activity edit order data  **/
    private fun launchOrderEdit(orderId: String) {
        // Opens the editor for an existing order, identified only by its id.
        val data = InitData(orderId = orderId)
        startActivity<EditOrderActivity>(
            data = data,
        )
    }


}
