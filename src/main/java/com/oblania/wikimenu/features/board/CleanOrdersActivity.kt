/*
 * Runs a screen that lists old orders with checkboxes and lets the user check all, uncheck all, or
 * clear the checked ones. onCreate binds the views, then registers observers, then hands the
 * intent's init data to the view model and adds it as a lifecycle observer, whose onStart fetches
 * the list. The view model replies through one event stream. A list event refills the adapter and
 * switches between the help card and the list. An action event enables or disables the clear
 * button. User input goes back to the view model: checkbox changes to updateChecked, toolbar items
 * to checkAll, and the button to clearSelected.
 */
package com.oblania.wikimenu.features.board

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setAlertEnable
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class CleanOrdersActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: CleanOrdersViewModel

    @Inject
    lateinit var logApp: LogHelper

    lateinit var help: HelpEmptyListCardView

    private lateinit var recyclerView: RecyclerView

    lateinit var adapter: CleanOrderAdapter

    lateinit var toolbar: MaterialToolbar

    private lateinit var clearAction: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clean_order)
        // Views are bound before observers are set, because the event handlers use the lateinit
        // view fields.
        binViews()
        setObservers()

        viewModel.run {
            onCreateView(intent.getInitData(), savedInstanceState)
            // As a lifecycle observer, the view model's onStart runs fetch each time the activity
            // starts, so the list reloads whenever the screen comes back.
            lifecycle.addObserver(this)
        }
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.ordersComponent.inject(this)
    }

    override fun setObservers() {
        viewModel.run {
            setupObservers(this, findViewById(R.id.cleanOrderProgress))
            // Any event that is neither of these two types is ignored.
            onOrderListEvents(this@CleanOrdersActivity) {
                if (it is CleanOrderListEvent) {
                    onOrderList(it)
                }
                else if (it is CleanOrderActionsEvent) {
                    onCleanActions(it)
                }
            }
        }
    }

    override fun binViews() {
        help = findViewById(R.id.cleanOrderInfo)
        help.setVisible(false)

        recyclerView = findViewById(R.id.cleanOrderRecyclerView)
        adapter = CleanOrderAdapter()
        recyclerView.adapter = adapter

        // Each checkbox toggle sends the changed item to the view model, which replaces the entry
        // with the same order id.
        adapter.onCheckedChange = {
            onItemClick(it)
        }

        toolbar = findViewById(R.id.cleanOrderToolbar)

        toolbar.run {
            setNavigationOnClickListener {
                onBackPressed()
            }
            // Returning true marks every menu click as handled, including ids matched by neither
            // branch.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.actionCheckAll -> {
                        viewModel.checkAll(true)
                    }
                    R.id.actionUncheckAll -> {
                        viewModel.checkAll(false)
                    }
                }
                true
            }
            setTintIcons(R.color.colorSecondaryTitle)

            // Check all and uncheck all stay hidden until the first list event shows them.
            showActions(false)
        }

        clearAction = findViewById(R.id.clearOrderAction)
        clearAction.run {
            setOnClickListener {
                viewModel.clearSelected()
            }
            // The clear button starts disabled. Only an action event reporting at least one
            // checked item enables it.
            setAlertEnable(false)
        }
    }

    private fun onOrderList(event: CleanOrderListEvent) {
        getLog().debug("onOrderList: ${event.list.size}")
        val list = event.list
        // An empty list shows the help card in place of the list.
        help.setVisible(list.isEmpty())
        recyclerView.setVisible(list.isNotEmpty())

        adapter.update(list)
        // The toolbar actions are shown after every list event, even when the list is empty.
        toolbar.showActions(true)
    }

    private fun onCleanActions(it: CleanOrderActionsEvent) {
        clearAction.setAlertEnable(it.actionDelete)
    }

    private fun onItemClick(item: ItemOrderClean) {
        viewModel.updateChecked(item)
    }

}

/**
 * Visibility changes only when both items are found in the menu. If either is missing, neither
 * item changes.
 */
private fun MaterialToolbar.showActions(show: Boolean) {
    menu.findItem(R.id.actionCheckAll)?.also {
        menu.findItem(R.id.actionUncheckAll)?.also { otherOption ->
            it.isVisible = show
            otherOption.isVisible = show
        }
    }
}
