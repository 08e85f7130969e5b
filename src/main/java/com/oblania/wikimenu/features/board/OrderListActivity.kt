/*
 * Shows a paged list of orders from OrdersListViewModel in a RecyclerView, with a load-more button
 * and toolbar filters by time and by location. onCreate binds the views and registers the
 * observers before it passes the intent's init data and saved state to the view model, which is
 * then attached to the lifecycle. Each FetchOrders event updates the list, switches between the
 * empty-state help card and the list, shows load-more only while event.more is true, and rebinds
 * the toolbar menu to that event's filters. Tapping an order opens OrderActivity with the order id
 * as a JSON "params" extra.
 */
package com.oblania.wikimenu.features.board

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.features.order.OrderActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.setItemAccent
import com.oblania.wikimenu.ui.setItemVisible
import com.oblania.wikimenu.ui.setTextGrayEnable
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import javax.inject.Inject

class OrderListActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: OrdersListViewModel

    @Inject
    lateinit var logApp: LogHelper

    private lateinit var recyclerView: RecyclerView
    private var adapter: BoardAdapter? = null
    lateinit var toolbar: MaterialToolbar
    lateinit var help: HelpEmptyListCardView
    private lateinit var actionMore: MaterialButton
    private var action: Action? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
        binViews()
        setObservers()
        // Views are bound and observers registered first, so any event emitted here or later finds
        // the lateinit views already initialized.
        viewModel.onCreateView(intent.getInitData(), savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.ordersComponent.inject(this)
    }

    override fun setObservers() {
        setupObservers(viewModel, findViewById(R.id.orderListProgress))
        viewModel.onOrderListEvents(this, ::onEventOrders)
    }

    override fun binViews() {
        help = findViewById(R.id.orderListInfo)
        help.setVisible(false)
        recyclerView = findViewById(R.id.orderListRecyclerView)
        toolbar = findViewById(R.id.orderListToolbar)
        toolbar.setTintIcons(R.color.colorPrimary)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setTintIcons(R.color.colorSecondaryTitle)
        actionMore = findViewById(R.id.orderListLoadAction)
        actionMore.setOnClickListener {
            // Grays out the button while the next page loads; onFetchOrders sets its state again
            // from event.more.
            actionMore.setTextGrayEnable(false)
            viewModel.nextPage()
        }
        actionMore.setVisible(false)

    }

    private fun onEventOrders(event: OrderListEvent) {
        when (event) {
            is FetchOrders -> {
                onFetchOrders(event)
            }
        }
    }

    private fun onFetchOrders(event: FetchOrders) {
        log.debug("onFetchOrders: ")
        // The adapter is built only on the first event, so its view and multiLocation come from
        // that first event; later events only update its items.
        if (adapter == null) {
            adapter = BoardAdapter(event.view, event.multiLocation)
            recyclerView.adapter = adapter
                adapter?.setClickOrder {
                    onItemClick(it)
                }
        }
        val list = event.list
        // With an empty list, only the help card is visible; with one or more orders, only the
        // RecyclerView is visible.
        help.setVisible(list.isEmpty())
        recyclerView.setVisible(list.isNotEmpty())

        adapter?.update(list)
        actionMore.setVisible(event.more)
        actionMore.setTextGrayEnable(event.more)
        // The listener is replaced on every event, so each dialog opens with the filter lists from
        // the latest event, not stale ones.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.actionSelectTime -> {
                    showFilterTime(event.filterByTime)
                }
                R.id.actionSelectLocations -> {
                    showFilterLocations(event.filterByLocations)
                }
            }
            true
        }
        // The locations filter item is shown only when the event reports multiple locations.
        toolbar.setItemVisible(R.id.actionSelectLocations, event.multiLocation)

        setStatusFilterByLocation(event.filterByLocations)
    }

    // Highlights the locations filter when at least one location is unchecked
    private fun setStatusFilterByLocation(filter: List<FilterLocation>) =
        toolbar.setItemAccent(
            R.id.actionSelectLocations,
            filter.any { !it.isChecked}
        )

    private fun onItemClick(item: OrderEntity) {
        var initData = InitData(orderId = item.id)
        val intent = Intent(this, OrderActivity::class.java)
        val gson = Gson()
        // If data is set, it is first serialized to a JSON string, so the outer JSON carries it as
        // a plain string field.
        if (initData.data != null) {
            initData = initData.copy(
                data = gson.toJson(initData.data)
            )
        }
        val json = gson.toJson(initData)
        val bundle = Bundle()
        // The whole InitData travels as a single JSON string under the "params" key.
        bundle.putString("params", json)
        intent.putExtras(bundle)
        startActivity(intent)

    }

    private fun showFilterLocations(filter: List<FilterLocation>) {
        MaterialAlertDialogBuilder(this@OrderListActivity).showFilterLocations(
            filter
        ) {
            // The dialog passes the changed location selection to the view model; the list
            // refreshes only through a later FetchOrders event.
            viewModel.filterLocationsChange(it)
        }

    }

    private fun showFilterTime(filterByTime: List<FilterTime>) {
        MaterialAlertDialogBuilder(this@OrderListActivity).showFilterTime(
            filterByTime
        ) {
            // Works like the location filter: the time selection goes to the view model.
            viewModel.filterTimeChange(it)
        }
    }
}
