/*
 * Shows two groups of order task switches. The accept group has three switches, tied to ActionTask
 * PRINT, COURIER and FINISH_APP, and the create group has two, tied to PRINT and COURIER. Both
 * groups start hidden. When the view model emits an accept or create tasks event, the matching
 * switches take the event's active flags and that group is shown. Any switch toggle reads the
 * whole group back as FeatureActionTask values and hands the list to the view model. Start-up data
 * comes from the intent, with its JSON parsed first when present, and reaches the view model
 * before the view model is added as a lifecycle observer.
 */
package com.oblania.wikimenu.features.order

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.order.model.ActionTask
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import javax.inject.Inject

class OrderTaskActivity: BaseActivity(){



    /**
     * Filled in by onInject through the orders component.
     */
    @Inject
    lateinit var viewModel: OrderTaskViewModel

    /**
     * Both groups stay hidden from binViews until the view model emits the matching tasks event.
     */
    private lateinit var afterAcceptGroup: View
    private lateinit var afterCreateGroup: View

    /**
     * The order of items set in binViews is also the order of the lists that getSwitches returns.
     */
    private lateinit var listActionsAccept: List<ItemFeature>
    private lateinit var listActionsCreate: List<ItemFeature>

    lateinit var toolbar: MaterialToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_settings)
        // binViews has to run before setObservers, because the event handlers use the lateinit
        // switch lists. If an event arrived before those lists were set, reading them would throw.
        binViews()
        setObservers()
        val gson = Gson()
        val initData =  intent.getInitData(gson)
        // When jsonData is present, it is parsed as OrderTaskParams into the data field. Otherwise
        // initData is passed on unchanged.
        val initCore = if (initData.jsonData!=null){
            initData.copy(data = gson.fromJson(initData.jsonData, OrderTaskParams::class.java))
        }else initData
        viewModel.onCreateView(initCore, savedInstanceState)
        lifecycle.addObserver(viewModel)
    }



    override fun onRequestOrientation() {
        val version = Build.VERSION.SDK_INT
        // On API level O exactly, the requested orientation is left as it is. Every other version
        // sets it to unspecified.
        if (version != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onInject(appComponent: AppComponent) {
      // If ordersComponent is null, the !! throws a NullPointerException, so injection fails
      // loudly instead of leaving viewModel unset.
      appComponent!!
          .ordersComponent!!
          .inject(this)
    }

    override fun setObservers() {
        setupObservers(viewModel, findViewById(R.id.orderTaskProgress))
        viewModel.onOrderSettingsEvent(this){
             // Events are matched by their type. Any other event type falls through the when with
             // no effect.
             when (it) {
                is OrderTasksAcceptEvent -> onAcceptTasksOrderEvent(it)
                is OrderTasksCreateEvent -> onCreateTasksOrderEvent(it)
            }
        }
    }

    private fun onCreateTasksOrderEvent(event: OrderTasksCreateEvent) {
        val list = event.list
        listActionsCreate.setSwitches(list)
        afterCreateGroup.setVisible(true)
    }

    private fun onAcceptTasksOrderEvent(event: OrderTasksAcceptEvent) {
        val list = event.list
        listActionsAccept.setSwitches(list)
        afterAcceptGroup.setVisible(true)
    }

    override fun binViews() {

        afterAcceptGroup = findViewById(R.id.statusAfterAcceptGroup)
        afterCreateGroup = findViewById(R.id.statusAfterCreateGroup)
        afterAcceptGroup.setVisible(false)
        afterCreateGroup.setVisible( false)


        toolbar = findViewById(R.id.orderTaskToolbar)

        toolbar.setTintIcons(R.color.colorText)

        // Menu item clicks are consumed and do nothing else.
        toolbar.setOnMenuItemClickListener {

            return@setOnMenuItemClickListener true
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }

        listActionsAccept = mutableListOf(
                ItemFeature(
                        findViewById(R.id.orderTaskPrintSwitch),
                        ActionTask.PRINT
                ),
                ItemFeature(
                        findViewById(R.id.orderTaskCourierSwitch),
                        ActionTask.COURIER
                ),
                ItemFeature(
                        findViewById(R.id.orderTaskCloseSwitch),
                        ActionTask.FINISH_APP
                )
        )

        // Toggling any one switch sends the state of every switch in the group, not just the one
        // that changed.
        listActionsAccept.forEach {
            it.view.setOnCheckedChange {
                onOrderAcceptSwitchChange()
            }
        }

        listActionsCreate = mutableListOf(
                ItemFeature(
                        findViewById(R.id.createOrderTaskPrintSwitch),
                        ActionTask.PRINT
                ),
                ItemFeature(
                        findViewById(R.id.createOrderTaskCourierSwitch),
                        ActionTask.COURIER
                )
        )

        listActionsCreate.forEach {
            it.view.setOnCheckedChange {
                onOrderCreateSwitchChange()
            }
        }


    }

    private fun onOrderAcceptSwitchChange() {
        val list = listActionsAccept.getSwitches()
        viewModel.onAcceptItemChange(list)
    }

    private fun onOrderCreateSwitchChange() {
        val list = listActionsCreate.getSwitches()
        viewModel.onCreateItemChange(list)
    }
}

/**
 * For each incoming task, finds the first item whose id matches, sets that switch's active flag
 * and calls setVisible() on its view. Tasks with no matching item are skipped, and items missing
 * from the list keep their current state. Example: applying [PRINT active=true] to the create list
 * turns the print switch on, and the courier switch is left untouched.
 */
private fun List<ItemFeature>.setSwitches(list: List<FeatureActionTask>) {
    list.forEach {featureActionTask ->
        val item = find { it.id == featureActionTask.id }
        item?.let { item->
            item.view.setActive(featureActionTask.active)
            item.view.setVisible()
        }
    }
}

/**
 * Takes a snapshot of every item, hidden ones included, in list order. For the accept list this
 * gives three entries: PRINT, COURIER and FINISH_APP, each with its switch's current isActive
 * value.
 */
private fun List<ItemFeature>.getSwitches():List<FeatureActionTask> {

    val list = mutableListOf<FeatureActionTask>()

    forEach {
        list.add(FeatureActionTask(it.id, it.view.isActive))
    }
    return list

}
