/*
 * Runs the screen for creating or editing an order, with the view model holding the working order
 * and this activity drawing it and routing user input. onCreate turns the intent's InitData into
 * parameters and hands them to EditOrderViewModel, which answers with EditOrderEvent values
 * handled in onEventEditOrder. Each UpdateEditForm redraws the views and replaces the cached order
 * field. Edits to pickup, target, courier and items open other activities, and their results flow
 * back through the view model's notify methods. Create and update successes either finish with the
 * order as JSON or first route a new delivery order to courier selection.
 */
package com.oblania.wikimenu.features.order

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import com.oblania.wikimenu.R
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.common.toString1d
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.order.AddressCall
import com.oblania.wikimenu.domine.order.AddressChat
import com.oblania.wikimenu.domine.order.AddressCopy
import com.oblania.wikimenu.domine.order.AddressMap
import com.oblania.wikimenu.domine.order.CourierEdit
import com.oblania.wikimenu.domine.order.DetailsEdit
import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.FullAddressOrder
import com.oblania.wikimenu.domine.order.ItemOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.PhoneCopy
import com.oblania.wikimenu.domine.order.PickEdit
import com.oblania.wikimenu.domine.order.TargetEdit
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.domine.place.PlaceType
import com.oblania.wikimenu.domine.rol.display.OrderDisplay
import com.oblania.wikimenu.features.base.EditionLimits
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.board.SelectMemberResult
import com.oblania.wikimenu.features.order.model.ToDoList
import com.oblania.wikimenu.features.order.view.OrderEditHeaderView
import com.oblania.wikimenu.features.order.view.OrderTypeSheetDialog
import com.oblania.wikimenu.features.order.view.OrderView
import com.oblania.wikimenu.features.order.view.TableGridView
import com.oblania.wikimenu.features.order.view.TaskProgressSheetDialog
import com.oblania.wikimenu.features.assign.SelectMemberActivity
import com.oblania.wikimenu.features.places.EditPlaceActivity
import com.oblania.wikimenu.features.places.InitialAddressParams
import com.oblania.wikimenu.features.places.PlacesActivity
import com.oblania.wikimenu.features.places.SearchAddressActivity
import com.oblania.wikimenu.features.pos.PosActivity
import com.oblania.wikimenu.features.pos.PosResults
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView
import com.oblania.wikimenu.ui.getActivityLauncher
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.getIntentCall
import com.oblania.wikimenu.ui.getIntentMap
import com.oblania.wikimenu.ui.getIntentWhatsapp
import com.oblania.wikimenu.ui.setAccentEnable
import com.oblania.wikimenu.ui.setAlertEnable
import com.oblania.wikimenu.ui.setItemVisible
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import javax.inject.Inject

class EditOrderActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: EditOrderViewModel

    @Inject
    lateinit var trackerEvents: TrackerEvents

    @Inject
    lateinit var customCurrency: CustomCurrency

    @Inject
    lateinit var gson: Gson

    /**
     * Guards setDisplay so the edit callbacks and the create or update button are wired only on
     * the first UpdateEditForm, and stays true for the life of this activity instance.
     */
    private var isSetupDisplay = false

    private lateinit var orderView: OrderView
    private lateinit var orderHeader: OrderEditHeaderView
    private lateinit var toolbar: MaterialToolbar
    private lateinit var info: InfoWithActionView
    /**
     * Holds whichever floating button fits the mode and is assigned only in setupActions, so
     * onUpdateEdit must call setDisplay before it touches this field.
     */
    private lateinit var action: ExtendedFloatingActionButton

    /**
     * Each launcher is registered in onCreate, so none can be launched before that method has run.
     */
    private lateinit var launcherEditPickupPlace: ActivityResultLauncher<InitData>
    private lateinit var launcherEditTargetPlace: ActivityResultLauncher<InitData>
    private lateinit var launcherItemList: ActivityResultLauncher<InitData>
    private lateinit var launcherAssignMember: ActivityResultLauncher<InitData>
    private lateinit var launcherSelectPlace: ActivityResultLauncher<InitData>


    /**
     * Holds the last order received from the view model, and stays null until the first
     * UpdateEditForm or success event, so the address popups and most launchers do nothing before
     * then.
     */
    private var order: OrderEntity? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Gives the view model a chance to store its state, which it receives back through
        // savedInstanceState in onCreateView.
        viewModel.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_order)
        binViews()

        val gson = Gson()
        val initData = intent.getInitData(gson)

        // When jsonData is present it is parsed into an OrderEntity and placed in data; otherwise
        // the InitData passes through unchanged.
        val params = if (initData.jsonData != null) {
            initData.copy(data = gson.fromJson(initData.jsonData, OrderEntity::class.java))
        } else {
            initData
        }

        // The event handler is registered before the view model starts, so it is in place for the
        // first events the view model emits.
        setObservers()
        viewModel.onCreateView(params, savedInstanceState)

        // Registers the view model as a lifecycle observer so that it receives this activity's
        // lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        launcherAssignMember = getActivityLauncher<SelectMemberActivity, SelectMemberResult>(resultsSelectMemberActivity())

        launcherEditPickupPlace = getActivityLauncher<EditPlaceActivity, PlaceEntity>(providerActivityEditPickupPlaceResult())

        launcherEditTargetPlace = getActivityLauncher<SearchAddressActivity, PlaceAddress>(providerActivityEditTargetPlaceResult())

        launcherSelectPlace = getActivityLauncher<PlacesActivity, PlaceEntity>(providerActivitySelectPlaceResult())

        launcherItemList = getActivityLauncher<PosActivity, PosResults>(resultsItemListActivity())

    }

    /**
     * On success, hides the progress indicator and forwards the chosen PlaceAddress as the new
     * target; errors are ignored.
     */
    private fun providerActivityEditTargetPlaceResult(): SolveResult<PlaceAddress> {
        return SolveResult<PlaceAddress>()
            .onActivityResultError { }
            .onActivityResultOk { data ->
                log.info("onResult Target: ${data.address}")
                onProgressListener(false)
                viewModel.notifyResultsTarget(data)

            }
    }


    /**
     * A null place is dropped after the progress indicator is hidden, so nothing reaches the view
     * model in that case.
     */
    private fun providerActivityEditPickupPlaceResult(): SolveResult<PlaceEntity> {
        return SolveResult<PlaceEntity>()
            .onActivityResultError { }
            .onActivityResultOk { data ->
                log.info("onResult Target: ${data?.address}")
                onProgressListener(false)
                data?.let {
                    viewModel.notifyResultsPick(it)
                }
            }
    }

    /**
     * Ends in the same notifyResultsPick call as the pickup editor, so a place picked from the
     * list and an edited pickup place are handled alike.
     */
    private fun providerActivitySelectPlaceResult(): SolveResult<PlaceEntity> {
        return SolveResult<PlaceEntity>()
            .onActivityResultError { }
            .onActivityResultOk { data ->
                log.info("onResult PickMap: ${data?.address}")
                onProgressListener(false)
                data?.let {
                    viewModel.notifyResultsPick(it)
                }
            }
    }


    /**
     * Only an ASSIGN_COURIER result finishes the screen with the cached order; any other action
     * leaves it open. This result is the second half of launchSelectCourier after an order is
     * created.
     */
    private fun resultsSelectMemberActivity(): SolveResult<SelectMemberResult> {
        return SolveResult<SelectMemberResult>()
            .onActivityResultError { }
            .onActivityResultOk {
                if (it.action == Action.ASSIGN_COURIER) {
                    finishWithResults(order)
                }
            }
    }

    /**
     * Each POS line is copied field by field into an ItemOrder before the whole list is handed to
     * the view model.
     */
    private fun resultsItemListActivity(): SolveResult<PosResults> {
        return SolveResult<PosResults>()
            .onActivityResultError { }
            .onActivityResultOk { data ->
                val list = data.list.map {
                    ItemOrder(it.uid, it.count, it.name, it.price, it.variants)
                }
                log.info("onResult ListItems: $list")
                viewModel.notifyResultsItemList(list)
            }
    }


    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.ordersComponent.inject(this)
    }


    /**
     * Calls setupOrder before anything else and hides the info banner and both buttons, which stay
     * hidden until the first UpdateEditForm.
     */
    override fun binViews() {
        setupOrder()
        toolbar = findViewById(R.id.orderDetailsToolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.title = getString(R.string.order_edit_title)
        toolbar.setTintIcons(R.color.colorSecondaryTitle)
        // Only the after-create item is handled; returning false for any other item leaves it to
        // default handling.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.actionAfterCreate -> {
                    launchAfterCreateTask()
                    true
                }
                else -> false
            }
        }

        info = findViewById(R.id.editOrderInfo)
        info.setVisible(false)

        val create = findViewById<ExtendedFloatingActionButton>(R.id.actionCreate)
        create.setVisible(false)

        val update = findViewById<ExtendedFloatingActionButton>(R.id.actionUpdate)
        update.setVisible(false)


    }


    /**
     * Wires both buttons, keeps them hidden and stores the one matching the mode in action. Create
     * disables itself at once on click so repeated taps don't send a second request, until
     * onUpdateEdit re-enables it from event.action. Update asks for confirmation first and is
     * disabled only after the user confirms.
     */
    private fun setupActions(editing: Boolean) {

        val create = findViewById<ExtendedFloatingActionButton>(R.id.actionCreate)
        create.setOnClickListener {
            create.setAccentEnable(false)
            viewModel.createOrder()
        }

        create.setVisible(false)

        val update = findViewById<ExtendedFloatingActionButton>(R.id.actionUpdate)
        update.setOnClickListener {
            runWithAlert(
                R.string.order_label_sava_changes,
                R.string.order_info_change_order,
                R.string.action_update
            ) {
                update.setAlertEnable(false)
                viewModel.updateOrder()
            }
        }

        update.setVisible(false)

        action = if (editing) update else create


    }

    /**
     * The pickup and target popup callbacks read order at click time, so they act on the latest
     * order, and they do nothing when the order or that address is null.
     */
    private fun setupOrder() {
        orderView = findViewById(R.id.editOrderView)
        orderView.setCustomCurrency(customCurrency)
        orderView.setOnPickupPopupOnAction { action ->
            order?.details?.pickupAddress?.let { fullAddress -> onAddressAction(fullAddress, action) }
        }
        orderView.setOnTargetPopupOnAction { action ->
            order?.details?.targetAddress?.let { fullAddress -> onAddressAction(fullAddress, action) }
        }
        orderView.setVisible(false)

        orderHeader = findViewById(R.id.orderHeader)
        orderHeader.setVisible(false)

    }

    /**
     * Maps the order view's edit requests onto launchers; any other EventAction is ignored.
     */
    private fun onEditField(action: EventAction) {
        when (action) {
            is PickEdit -> launchPickupMap()
            is TargetEdit -> launchTarget()
            is CourierEdit -> launchAssignCourier()
            is DetailsEdit -> launchEditDetailList()
            else -> {}
        }
    }

    /**
     * With no target address, address is null and editAddressEnable is true, so a fresh address
     * can be entered. An existing address opens with address editing off, while name and phone
     * stay editable.
     */
    private fun launchTarget() {
        val address = order?.details?.targetAddress?.toPlaceAddress()
        val initData = InitData(
            data = InitialAddressParams(
                place = address,
                phoneEnable = true,
                nameEnable = true,
                editAddressEnable = address == null
            )
        )
        launcherEditTargetPlace.launch(initData)
    }

    /**
     * Needs both an order and its location, and does nothing otherwise. An existing pickup is
     * turned into a PICK_UP_POINT place and opened for editing. Without one, the place list for
     * that location opens instead, and both paths return through notifyResultsPick.
     */
    private fun launchPickupMap() {
        val pickup = order?.details?.pickupAddress
        val location = order?.location
        if (order != null && location != null) {
            if (pickup != null) {
                val place =
                    pickup.toPlace(location, PlaceType.PICK_UP_POINT)

                val initData = InitData(
                    action = Action.NONE,
                    data = place,
                )
                launcherEditPickupPlace.launch(initData)
            }else{
                launcherSelectPlace.launch(InitData(locationId = location))
            }
        }
    }


    /**
     * Sends the current item list as JSON together with the order's location id, and the edited
     * list comes back through resultsItemListActivity.
     */
    private fun launchEditDetailList() {
        val list = order?.details?.list
        val location = order!!.location
        val initData = InitData(
            locationId = location,
            jsonData = gson.toJson(list)
        )
        launcherItemList.launch(initData)
    }

    /**
     * Only an order with a non-empty id can have a courier assigned from here; otherwise the call
     * does nothing.
     */
    private fun launchAssignCourier() {
        val id = order?.id
        if (id != null && id.isNotEmpty()) {
            val initData = InitData(
                action = Action.ASSIGN_COURIER,
                orderId = id
            )
            launcherAssignMember.launch(initData)
        }
    }

    override fun setObservers() {

        // The shared base setup is given the progress bar, and then order events are routed to
        // onEventEditOrder.
        setupObservers(viewModel, findViewById<ProgressBar>(R.id.editOrderProgress))
        viewModel.onEventEditOrder(this) {
            onEventEditOrder(it)
        }

    }

    /**
     * Calling uses phone.number and chat uses phone.fullNumber with an empty message, and both
     * return silently when there is no phone. Copying the address prefixes the label and a
     * newline, while copying the phone copies an empty string when none is set.
     */
    private fun onAddressAction(
        fullAddress: FullAddressOrder,
        action: EventAction
    ) {
        when (action) {
            is AddressMap -> {
                startActivity(getIntentMap(fullAddress))
            }
            is AddressCall -> {
                val number = fullAddress.phone?.number ?: return
                startActivity(getIntentCall(number))
            }
            is AddressChat -> {
                val number = fullAddress.phone?.fullNumber ?: return
                startActivity(getIntentWhatsapp(number, ""))
            }
            is AddressCopy -> {
                val label = getString(R.string.order_delivery_address)
                copyClipBoard(label, label + "\n" + fullAddress.textFormat())
            }
            is PhoneCopy -> {
                val number = fullAddress.phone?.number ?: ""
                copyClipBoard("", number)
            }
            else -> {}
        }
    }

    /**
     * After an update, the screen finishes straight away with the returned order.
     */
    private fun onUpdatedSuccess(order: OrderEntity) {
        this.order = order
        finishWithResults(order)

    }

    /**
     * Caches the created order so later finishWithResults calls, such as after courier selection,
     * return it.
     */
    private fun onCreatedSuccess(order: OrderEntity) {
        this.order = order
        launchSelectCourier(order)
    }

    /**
     * A delivery order with no courier opens member selection, and the screen finishes only when
     * that returns ASSIGN_COURIER. Every other case finishes at once; for example a LOCAL order,
     * or a delivery order that already has a courier, ends the screen here.
     */
    private fun launchSelectCourier(order: OrderEntity) {
        if (order.type == TypeOrder.DELIVERY) {
            if (order.courier == null) {
                val params = InitData(
                    action = Action.ASSIGN_COURIER,
                    orderId = order.id
                )
                launcherAssignMember.launch(params)
            } else {
                finishWithResults(order)
            }
        } else {
            finishWithResults(order)
        }
    }


    /**
     * A null order leaves the screen open. Otherwise the order is serialized into the "results"
     * extra and returned with RESULT_OK.
     */
    private fun finishWithResults(order: OrderEntity?) {
        // set data result
        if (order == null) return
        val intent = Intent()
        val jsonData = Gson().toJson(order)
        intent.putExtras(Bundle().apply {
            putString("results", jsonData)
        })
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Runs only on its first call, because it sets action through setupActions and binds the mode
     * and edit callback of the order view.
     */
    private fun setDisplay(isEditing: Boolean, display: OrderDisplay) {
        if (isSetupDisplay) return
        isSetupDisplay = true
        log.debug("setDisplay, isEditing: $isEditing")
        orderView.setModeDisplay(display) {
            onEditField(it)
        }
        setupActions(isEditing)
    }

    private fun onEventEditOrder(event: EventEditOrder) {
        log.debug("onEventEditOrder: ${event.javaClass.simpleName}")
        // OrderPushed and TaskEndEvent both lead to onCreatedSuccess, so the courier-or-finish
        // path is the same whether or not after-create tasks ran.
        when (event) {
            is UpdateEditForm -> onUpdateEdit(event)
            is OrderPushed -> onCreatedSuccess(event.order)
            is OrderUpdated -> onUpdatedSuccess(event.order)
            is NotPickup -> onNotPickup()
            is NotTarget -> onNotTarget()
            is NotItems -> onNotItems()
            is OutOfRange -> onAutOfRange(event)
            is FeesDisable -> onFeesDisable()
            is RequestOrderType -> onRequestType(event)
            is RequestTable -> onRequestTable(event)
            is TaskStartEvent -> showTaskExecutionDialog(event.list)
            is TaskStatusEvent -> updateTaskExecutionDialog(event.list)
            is TaskFailPrintEvent -> failTaskExecutionDialog(event)
            is TaskPrintPermissionEvent -> permissionTaskExecutionDialog(event)
            is TaskEndEvent -> onCreatedSuccess(event.order)
        }
    }

    /**
     * Forwards the chosen table to the view model, and cancelling the dialog forwards an empty
     * string, as set up in showTable.
     */
    private fun onRequestTable(event: RequestTable) {
        log.debug("onRequestTable, options: ${event.listTable}")
        showTable(event.listTable) {
            viewModel.notifyTable(it)
        }
    }

    /**
     * Cancelling this type sheet calls onBackPressed, so leaving the choice unmade leaves the
     * screen.
     */
    private fun onRequestType(event: RequestOrderType) {
        log.debug("onRequestType, options: ${event.orderTypeOptions}")
        showOptions(event.orderTypeOptions) {
            viewModel.notifyTypeOrder(it)
        }
    }

    /**
     * This and the following notices all share one info banner, which the next UpdateEditForm
     * hides again.
     */
    private fun onNotItems() {
        info.setMessage(R.string.places_info_not_items)
        info.setVisible(true)
    }

    private fun onNotTarget() {
        info.setMessage(R.string.places_info_not_target)
        info.setVisible(true)
    }

    private fun onNotPickup() {
        info.setMessage(R.string.places_info_not_pickup_place)
        info.setVisible(true)
    }

    private fun onFeesDisable() {
        info.setMessage(R.string.places_info_not_fees)
        info.setVisible(true)
    }

    /**
     * Formats the maximum and wanted radius from the error with toString1d into the out-of-range
     * message.
     */
    private fun onAutOfRange(event: OutOfRange) {
        val text = getString(
            R.string.order_edit_out_of_range,
            event.error.maxRadius.toString1d(),
            event.error.wantedRadius.toString1d()
        )
        info.setMessage(text)
        info.setVisible(true)
    }


    /**
     * setDisplay must run first because it assigns action, which is used below. The after-create
     * toolbar item is shown only when not editing. The button uses alert styling in edit mode and
     * accent styling otherwise, and event.action sets whether it is enabled.
     */
    private fun onUpdateEdit(event: UpdateEditForm) {
        log.debug("Order updated: ${event.order}")
        setDisplay(event.isEditing, event.display)
        toolbar.setItemVisible(R.id.actionAfterCreate, !event.isEditing)
        info.setVisible(false)

        orderView.setVisible(true)
        val order = event.order
        this.order = order
        orderView.setOrder(order) {
            launchEditDetailList()
        }

        action.setVisible()
        if (event.isEditing) {
            action.setAlertEnable(event.action)
        } else {
            action.setAccentEnable(event.action)
        }


        // The payment selector is marked with the order's current method id, which may be null,
        // and a new choice goes to the view model.
        val payments = event.paymentMethods
        val currentPay = order.details?.payMethod?.id

        orderHeader.setPayment(payments, currentPay) {
            viewModel.notifyPayment(it)
        }

        orderHeader.setTypeOrder(order.orderType, event.orderTypeOptions) { }


        // Only LOCAL orders get a table selector in the header, and only AUTO orders get a place;
        // other types get neither.
        if (order.type == TypeOrder.LOCAL) {
            orderHeader.setTable(order) {
                showTable(event.tableIds) {
                    viewModel.notifyTable(it)
                }
            }
        } else if (order.type == TypeOrder.AUTO) {
            orderHeader.setPlace(order)
        }

        // Reapplies the display mode on every update, unlike the one-time setup in setDisplay.
        orderView.setModeDisplay(event.display) {
            onEditField(it)
        }
    }


    override fun onErrorListener(error: ErrorData) {

        // Forbidden errors show the not-owner notice. For code 10400, the data is re-serialized
        // into EditionLimits, and the purchase wall opens only for a WHATSAPP request type. All
        // other codes go to the shared handler.
        when (error.code) {
            ErrorData.SERVER_FORBIDDEN -> {
                onErrorNotOwner()
            }
            10400 -> {
                val gson = Gson()
                val limits = gson.fromJson(gson.toJson(error.data), EditionLimits::class.java)!!
                if (limits.requestType == ResourceType.WHATSAPP) {
                    launchPurchaseWall(ResourceType.WHATSAPP)
                }
            }
            else -> {
                solveOnError(error)

            }
        }

    }


    /**
     * Replaces the toolbar title and shows the not-owner message in the info banner.
     */
    private fun onErrorNotOwner() {
        toolbar.title = getString(R.string.label_error_title)
        info.setMessage(R.string.order_error_not_owner)
        info.setVisible(true)
    }

    /**
     * The sheet's content is built by OrderTypeSheetSetup from the options and callback, and
     * cancelling it leaves the screen through onBackPressed.
     */
    private fun showOptions(orderTypeOptions: List<TypeOrder>, function: (TypeOrder) -> Unit) {
        val dialog = OrderTypeSheetDialog.inflate(this)

        dialog.onCreateContentView = OrderTypeSheetSetup(orderTypeOptions, function, dialog)
        dialog.setOnCancelListener {
            onBackPressed()
        }
        dialog.show()
    }


    /**
     * Non-null only while the table dialog is open; every close path sets it back to null so the
     * next request builds a new dialog.
     */
    internal var tables: TableGridView? = null

    /**
     * If the dialog is already open, only its selection is refreshed. The callback gets the picked
     * table, or an empty string when the dialog is closed by back key, cancel or the view's own
     * cancel.
     */
    private fun showTable(selected: List<String>, callback: (String) -> Unit) {
        if (tables != null) {
            tables?.adapter?.update(selected)
            return
        }

        tables = TableGridView(this)

        val dialog = MaterialAlertDialogBuilder(this)
            .setView(tables)
            .setOnKeyListener { dialog, keyCode, _ ->
                when (keyCode) {
                    // Handles back itself and returns true so the key is consumed, which keeps the
                    // dialog's cancel listener from calling the callback a second time.
                    KeyEvent.KEYCODE_BACK -> {
                        log.debug("cancel by key")
                        dialog.dismiss()
                        tables = null
                        callback("")
                        return@setOnKeyListener true
                    }

                    else -> {
                        return@setOnKeyListener false
                    }
                }
            }
            .setOnCancelListener {
                log.debug("cancel by OnCancelListener ")
                tables = null
                callback("")
            }
            .show()

        // These listeners are attached after show on the same view instance that the dialog
        // displays.
        tables?.setOnCancel {
            dialog.dismiss()
            tables = null
            callback("")
        }
        tables?.setOnTable { table ->
            dialog.dismiss()
            tables = null
            callback(table)
        }
        // When the listener reports 14, the grid is set with setGrid(3), or with setGrid(2) on
        // removal, before the view model adds or removes a table.
        tables?.setAddListener {
            if (it == 14) {
                tables?.setGrid(3)
            }
            viewModel.addTable()
        }
        tables?.setRemoveListener {
            if (it == 14) {
                tables?.setGrid(2)
            }
            viewModel.removeTable()
        }
        // Applies the initial selection once the new dialog is built.
        tables?.adapter?.update(selected)


    }

    /**
     * Serializes the task parameters into jsonData, then the whole InitData into the "params"
     * extra, and starts the task screen without waiting for a result.
     */
    private fun launchAfterCreateTask() {
        val params = OrderTaskParams(
            enableCreate = true
        )
        var initData = InitData(data = params)
        val intent = Intent(this, OrderTaskActivity::class.java)
        val gson = Gson()
        if (initData.data != null) {
            initData = initData.copy(jsonData = gson.toJson(initData.data))
        }
        val paramsJson = gson.toJson(initData)
        val bundle = Bundle()
        bundle.putString("params", paramsJson)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * One dialog is reused across task start events, and the update, fail and permission handlers
     * do nothing if it was never shown.
     */
    private var dialogTaskProgress: TaskProgressSheetDialog? = null

    private fun showTaskExecutionDialog(tasks: ToDoList) {
        val dialog = dialogTaskProgress ?: TaskProgressSheetDialog.inflate(this)
        dialogTaskProgress = dialog
        dialog.onCreateContentView = TaskExecutionSetup(tasks)
        // The dialog cannot be cancelled by touch or back, so only its own actions close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        log.debug("showTaskExecutionDialog showing")
        dialog.show()
    }

    private fun updateTaskExecutionDialog(list: ToDoList) {
        val dialog = dialogTaskProgress ?: return
        dialog.setUpdateTasks(list)
    }

    /**
     * Continue proceeds with the created order without dismissing the dialog here. Print retries
     * printing and hides the buttons until the next task event.
     */
    private fun failTaskExecutionDialog(event: TaskFailPrintEvent) {
        val dialog = dialogTaskProgress ?: return
        dialog.setUpdateTasks(event.list)
        dialog.setSectionTitle(R.string.order_label_action_done)
        dialog.setActionLeft(R.string.action_continue) {
            onCreatedSuccess(event.order)
        }
        dialog.setActionAccent(R.string.order_action_print) {
            viewModel.tryAgainPrint()
            dialog.hideActions()
        }
    }

    /**
     * Continue proceeds and then dismisses the dialog. Print first asks for Bluetooth permission
     * and retries only when it is granted, so a denial leaves the buttons in place.
     */
    private fun permissionTaskExecutionDialog(event: TaskPrintPermissionEvent) {
        val dialog = dialogTaskProgress ?: return
        dialog.setUpdateTasks(event.list)
        dialog.setSectionTitle(R.string.order_label_action_done)
        dialog.setActionLeft(R.string.action_continue) {
            onCreatedSuccess(event.order)
            dialog.dismiss()
        }
        dialog.setActionAccent(R.string.order_action_print) {
            runWithPermissionBT { granted ->
                if (granted) {
                    viewModel.tryAgainPrint()
                    dialog.hideActions()
                }
            }
        }
    }

}
