/*
 * onCreate builds the views hidden and turns ticket-link data into an order id. It then wires the
 * observers, passes the parameters and saved state to OrderViewModel, and adds it as a lifecycle
 * observer. Order events show the details, drop a notification, finish after a reject, or open the
 * task sheet and start the task run. Task events update that single sheet, launch the member
 * picker for the courier task, and finish the activity when the run ends. The last order shown is
 * kept so the address popups can act on it, and status changes pass through a confirm dialog
 * before reaching the view model.
 */
package com.oblania.wikimenu.features.order

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.oblania.wikimenu.R
import com.oblania.wikimenu.databinding.ActivityDetailsOrderBinding
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.order.AcceptOrder
import com.oblania.wikimenu.domine.order.AddressCall
import com.oblania.wikimenu.domine.order.AddressChat
import com.oblania.wikimenu.domine.order.AddressCopy
import com.oblania.wikimenu.domine.order.AddressMap
import com.oblania.wikimenu.domine.order.DeliveredOrder
import com.oblania.wikimenu.domine.order.DeliveringOrder
import com.oblania.wikimenu.domine.order.DoingOrder
import com.oblania.wikimenu.domine.order.DoneOrder
import com.oblania.wikimenu.domine.order.EditOrder
import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.FullAddressOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.PhoneCopy
import com.oblania.wikimenu.domine.order.RejectOrder
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.toStatusOrder
import com.oblania.wikimenu.features.assign.SelectMemberActivity
import com.oblania.wikimenu.features.board.SelectMemberResult
import com.oblania.wikimenu.features.order.model.ToDoList
import com.oblania.wikimenu.features.order.view.TaskProgressSheetDialog
import com.oblania.wikimenu.features.order.view.toActionLabel
import com.oblania.wikimenu.features.order.view.toConfirmMoveMessage
import com.oblania.wikimenu.features.order.view.toResTitle
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.ResultAction
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.getActivityLauncher
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.getIntentCall
import com.oblania.wikimenu.ui.getIntentMap
import com.oblania.wikimenu.ui.getIntentWhatsapp
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Details of one order, opened from the board, the order list or a ticket link: shows the order as
 * the user's role sees it and runs the role's actions on it (accept, prepared, delivering,
 * delivered, reject), with the tasks chosen to follow an accept (print, courier, close), and
 * prints its ticket.
 */
open class OrderActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: OrderViewModel

    @Inject
    lateinit var customCurrency: CustomCurrency

    private lateinit var binding: ActivityDetailsOrderBinding

    private lateinit var launcherAssignMember: ActivityResultLauncher<InitData>

    /**
     * Last order shown. It stays null until the first details event, so address popup actions do
     * nothing before then.
     */
    private var order: OrderEntity? = null

    /**
     * At most one task sheet exists at a time. Task events that arrive while it is null are
     * dropped.
     */
    private var dialogTaskProgress: TaskProgressSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binViews()

        val initData = intent.getInitData(Gson())
        // A ticket link hands the order id on as its data.
        val params = if (initData.orderId == null) {
            initData.copy(orderId = initData.data as? String)
        } else {
            initData
        }

        // The view model joins the lifecycle only after onCreateView has its parameters, so its
        // lifecycle callbacks never run without them.
        setObservers()
        viewModel.onCreateView(params, savedInstanceState)
        lifecycle.addObserver(viewModel)

        launcherAssignMember =
            getActivityLauncher<SelectMemberActivity, SelectMemberResult>(resultsSelectMemberActivity())
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.ordersComponent.inject(this)
    }

    /**
     * An error result counts as not assigned, and an OK result counts only when its action is
     * ASSIGNED.
     */
    private fun resultsSelectMemberActivity(): SolveResult<SelectMemberResult> {
        return SolveResult<SelectMemberResult>()
            .onActivityResultError {
                viewModel.resultCourier(false)
            }
            .onActivityResultOk {
                viewModel.resultCourier(it.result == ResultAction.ASSIGNED)
            }
    }

    override fun binViews() {
        val toolbar = binding.orderDetailsToolbar
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.title = ""
        toolbar.setTintIcons(R.color.colorSecondaryTitle)
        // The print item is the first one added to the menu, which is why onOrderDetails reaches
        // it with getItem(0). It starts hidden and prints only once the Bluetooth permission
        // request is granted.
        toolbar.menu.add(R.string.order_action_print).setOnMenuItemClickListener {
            runWithPermissionBT { granted ->
                if (granted) viewModel.print()
            }
            true
        }.isVisible = false

        binding.errorOrders.setVisible(false)
        binding.orderInfo.setVisible(false)
        binding.statusFab.setVisible(false)

        val orderView = binding.orderDetails
        orderView.setCustomCurrency(customCurrency)
        // Each popup acts on the matching address of the last order shown, and does nothing if
        // that address is missing.
        orderView.setOnPickupPopupOnAction { action ->
            order?.details?.pickupAddress?.let { onAddressAction(it, action) }
        }
        orderView.setOnTargetPopupOnAction { action ->
            order?.details?.targetAddress?.let { onAddressAction(it, action) }
        }
        orderView.setVisible(false)
    }

    override fun setObservers() {
        setupObservers(viewModel, binding.detailsProgress)
        viewModel.onEventOrders(this) {
            onEventOrders(it)
        }
        viewModel.onEventTaskOrders(this) {
            onEventTaskOrders(it)
        }
        // Every print event is shown as an error notice with its status title.
        viewModel.onEventPrint(this) {
            runNotifyError(it.statusPrinter.toResTitle())
        }
    }

    private fun onEventOrders(event: EventOrders) {
        log.debug("onEventOrders: ${event.javaClass.simpleName}")
        when (event) {
            is OrderDetailsEvent -> onOrderDetails(event)
            is OrderReviewed -> event.order.id.toIntOrNull()?.let { notifyCancel(it) }
            is OrderReject -> finish()
            is OrderStartTasks -> {
                // The sheet is shown before the run starts, so the first task events have a dialog
                // to update.
                showTaskExecutionDialog(event.tasks)
                viewModel.runTaskList()
            }
        }
    }

    private fun onOrderDetails(event: OrderDetailsEvent) {
        val order = event.order
        this.order = order
        // Falls back to the order id when there is no store name.
        binding.orderDetailsToolbar.title = order.storeName ?: order.id
        binding.orderDetailsToolbar.menu.getItem(0).isVisible = event.action.print

        val header = binding.orderInfo
        header.showInfo(order, event.display.header)
        header.onAttachTime(order)
        header.setActions(event.action) {
            onClickAction(order, it)
        }

        val orderView = binding.orderDetails
        orderView.setVisible(true)
        orderView.setOrder(order) { }
        orderView.setModeDisplay(event.display) { }

        // The button moves the order on to the status the role's actions name next.
        val next = event.action.next
        // The status button appears only when the actions name a next status.
        binding.statusFab.setVisible(next != null)
        if (next != null) {
            binding.statusFab.setText(next.toActionLabel())
            binding.statusFab.setOnClickListener {
                onMoveStatus(order, next)
            }
        }
    }

    private fun onClickAction(order: OrderEntity, action: EventAction) {
        when (action) {
            is EditOrder -> launchOrderEdit(order)
            is RejectOrder, is AcceptOrder, is DoingOrder, is DoneOrder, is DeliveringOrder, is DeliveredOrder -> {
                // An action that maps to no status is ignored, and actions not listed here do
                // nothing.
                val status = action.toStatusOrder() ?: return
                onMoveStatus(order, status)
            }
            else -> {}
        }
    }

    /**
     * Nothing changes until the user confirms. Any status without its own branch, including
     * accepted, is sent to pushAccept.
     */
    private fun onMoveStatus(order: OrderEntity, status: StatusOrder) {
        runWithAlert(
            status.toActionLabel(), status.toConfirmMoveMessage(), R.string.action_confirm
        ) {
            when (status) {
                StatusOrder.REJECTED -> viewModel.reject()
                StatusOrder.DONE -> viewModel.done(order)
                StatusOrder.DELIVERING -> viewModel.delivering(order)
                StatusOrder.DELIVERED -> viewModel.delivered(order)
                else -> viewModel.pushAccept(order)
            }
        }
    }

    private fun launchOrderEdit(order: OrderEntity) {
        // Opens the editor with Action.EDIT and this order's id.
        startActivity(EditOrderActivity::class.java, InitData(Action.EDIT, orderId = order.id))
    }

    private fun onAddressAction(fullAddress: FullAddressOrder, action: EventAction) {
        when (action) {
            is AddressMap -> startActivity(getIntentMap(fullAddress))
            is AddressCall -> {
                // Calls use the phone's number and chats use its fullNumber. Without a phone,
                // neither opens anything, and PhoneCopy copies an empty string.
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
            is PhoneCopy -> copyClipBoard("", fullAddress.phone?.number ?: "")
            else -> {}
        }
    }

    private fun onEventTaskOrders(event: EventTaskOrders) {
        log.debug("onEventTaskOrders: ${event.javaClass.simpleName}")
        when (event) {
            is TaskStart -> updateTaskExecutionDialog(event.tasks)
            is TaskProgress -> updateTaskExecutionDialog(event.tasks)
            is TaskEndAssignCourier -> updateTaskExecutionDialog(event.tasks)
            is TaskStartAssignCourier -> {
                updateTaskExecutionDialog(event.tasks)
                launcherAssignMember.launch(
                    InitData(action = Action.ASSIGN_COURIER, orderId = event.order.id)
                )
            }
            is TaskEndFail -> {
                // A failed run leaves the sheet open with a button that only dismisses it, and the
                // activity stays open.
                val dialog = dialogTaskProgress ?: return
                dialog.setUpdateTasks(event.tasks)
                dialog.setSectionTitle(R.string.order_label_action_done)
                dialog.setActionFail {
                    dialog.dismiss()
                }
            }
            is TaskEndClose -> onTaskEnd(event.tasks, event.confirmDialog) {
                finishAffinity()
            }
            is TaskEnd -> onTaskEnd(event.tasks, event.confirmDialog) {
                finish()
            }
        }
    }

    /**
     * Without a confirm request or a sheet, it closes right away. Otherwise the user chooses to
     * continue, which dismisses the sheet and stays, or to close, which dismisses the sheet and
     * then runs close.
     */
    private fun onTaskEnd(tasks: ToDoList, confirmDialog: Boolean, close: () -> Unit) {
        val dialog = dialogTaskProgress
        if (!confirmDialog || dialog == null) {
            dialog?.dismiss()
            close()
            return
        }
        dialog.setUpdateTasks(tasks)
        dialog.setSectionTitle(R.string.order_label_action_done)
        dialog.setActionLeft(R.string.action_continue) {
            dialog.dismiss()
        }
        dialog.setActionAccent(R.string.action_close) {
            dialog.dismiss()
            close()
        }
    }

    private fun showTaskExecutionDialog(tasks: ToDoList) {
        // The new sheet is created before the old one is dismissed. It cannot be cancelled by
        // touch or back, so only its own buttons close it, and TaskExecutionSetup fills in the
        // tasks when its content is built.
        val dialog = TaskProgressSheetDialog.inflate(this)
        dialogTaskProgress?.dismiss()
        dialogTaskProgress = dialog
        dialog.onCreateContentView = TaskExecutionSetup(tasks)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun updateTaskExecutionDialog(tasks: ToDoList) {
        val dialog = dialogTaskProgress ?: return
        dialog.setUpdateTasks(tasks)
    }

    override fun onErrorListener(error: ErrorData) {
        when (error.code) {
            // These three codes replace the order view with an error panel, and every other code
            // goes to the default handling.
            ErrorData.ROLE_FORBIDDEN, ErrorData.ID_NOT_NUMERIC, ErrorData.ROLE_NOT_ASSIGNED -> onErrorOrder(error)
            else -> super.onErrorListener(error)
        }
    }

    /**
     * The order can't be shown to this user: the screen shows why in place of the order.
     */
    private fun onErrorOrder(error: ErrorData) {
        binding.orderDetailsToolbar.title = getString(R.string.label_error_title)
        binding.orderInfo.setVisible(false)
        binding.orderDetails.setVisible(false)
        binding.statusFab.setVisible(false)
        // ID_NOT_NUMERIC shows the bad-id text, and the other two codes show the forbidden text.
        binding.errorOrders.setHelp(
            if (error.code == ErrorData.ID_NOT_NUMERIC) R.string.order_error_bad_id else R.string.error_forbidden,
            R.drawable.ic_baseline_warning_24
        )
        binding.errorOrders.setVisible(true)
    }
}
