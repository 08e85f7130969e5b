package com.oblania.wikimenu.features.order

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.printer.StatusPrinter
import com.oblania.wikimenu.domine.rol.actions.getActions
import com.oblania.wikimenu.domine.rol.display.getDisplay
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.team.displayByAssignation
import com.oblania.wikimenu.domine.team.displayByStatus
import com.oblania.wikimenu.domine.team.isAdminAssignation
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.order.model.ActionTask
import com.oblania.wikimenu.features.order.model.StatusTask
import com.oblania.wikimenu.features.order.model.ToDoList
import com.oblania.wikimenu.features.order.model.ToDoTask
import com.oblania.wikimenu.features.order.view.toResTitle
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.BillsRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.OrderRepository
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toTeamRole
import javax.inject.Inject

class OrderViewModel @Inject constructor(
    private val authDataRepository: AuthDataRepository,
    private val orderRepository: OrderRepository,
    private val printerUseCase: PrinterUseCase,
    private val tracker: TrackerEvents,
    private val teamRepository: TeamRepository,
    private val locationRepository: LocationRepository,
    private val preferences: AppPreferencesDataSource,
    private val billsRepository: BillsRepository,
) : BaseViewModel() {

    /**
     * Holds the order last published by notifyOrder. Each action method returns early unless the
     * order passed in equals this one, which also blocks actions before the first fetch completes.
     */
    private var order: OrderEntity? = null
    private var isPrinting = false

    /**
     * Makes sure OrderReviewed is emitted only once per view model, even though fetch runs again
     * after every onStart.
     */
    private var reviewed: Boolean = false

    /**
     * Stays empty unless role.isAdminAssignation() is true in fetch. addCourierTask adds a COURIER
     * task only when this list is not empty.
     */
    private var deliveryList: List<MemberInfoEntity> = emptyList()
    private lateinit var role: TeamRole

    private lateinit var ticketId: String
    /**
     * True when the screen opened from a DETAILS_TICKET_INTENT action. Such an admin also sets the
     * current location, and the FINISH task closes the app instead of the activity.
     */
    private var openByLink = false

    private lateinit var user: UserApp

    override fun onCreateView(initData: InitData, arguments: Bundle?) {
        // The !! throws if the InitData carries no order id.
        ticketId = initData.orderId!!

        openByLink = initData.action == Action.DETAILS_TICKET_INTENT
        log.debug("onCreateView openByLink: $openByLink")
    }


    /**
     * Each action method replaces this list with a new one, and executeTasks clears it after
     * emitting an end event.
     */
    private var toDoTasks: ToDoList = ToDoList(emptySet())

    /**
     * Set by onStart and by resultCourier; onResume resets it, so one fetch runs per start or per
     * courier result.
     */
    private var isPendingFetch = true

    private val onEventOrders = MutableLiveData<EventOrders>()
    fun onEventOrders(owner: LifecycleOwner, observer: (EventOrders) -> Unit) {
        observe(onEventOrders, owner, observer)
    }

    private val onEventPrint = MutableLiveData<PrintEvent>()
    fun onEventPrint(owner: LifecycleOwner, observer: (PrintEvent) -> Unit) {
        observe(onEventPrint, owner, observer)
        // Gives the LiveData to printerUseCase so its print results reach this observer. Printing
        // before this call has nowhere to report.
        printerUseCase.setEventPrint(onEventPrint)
    }

    private val onEventTaskOrders = MutableLiveData<EventTaskOrders>()
    fun onEventTaskOrders(owner: LifecycleOwner, observer: (EventTaskOrders) -> Unit) {
        observe(onEventTaskOrders, owner, observer)
    }

    override fun onStart(owner: LifecycleOwner) {
        isPendingFetch = true
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!isPendingFetch) return
        isPendingFetch = false
        launchWithProgress {
            fetch(ticketId)
        }
    }

    private suspend fun fetch(orderId: String) {
        log.debug("fetch")
        user = notifyLocalAppUser(authDataRepository) ?: return
        // The id must parse as an Int. For example, "12a" gives ID_NOT_NUMERIC and nothing is
        // loaded.
        if (orderId.toIntOrNull() == null) {
            onError.value = ErrorData(
                code = ErrorData.ID_NOT_NUMERIC,
                message = "Bad id, id must be a number"
            )
            return
        }
        var fetchOrder = orderRepository.fetch(orderId)

        // Uses the role stored on the order, and falls back to a role derived from the user's app
        // view.
        role = fetchOrder.role ?: user.toAppView().toTeamRole()
        log.debug("fetch: fleet:${fetchOrder.fleet?.user}, courier:${fetchOrder.courier?.user}")
        // Both permission checks run before anything is written, so a rejected user leaves the
        // order untouched.
        if (!role.displayByStatus(fetchOrder)) {
            onError.value = ErrorData(
                code = ErrorData.ROLE_FORBIDDEN,
                message = "This role cannot display pending orders"
            )
            return
        }
        if (!role.displayByAssignation(user, fetchOrder)) {
            onError.value = ErrorData(
                code = ErrorData.ROLE_NOT_ASSIGNED,
                message = "This orders are not assigned to this user"
            )
            return
        }

        // A requested order is accepted as new the first time it is opened
        if (fetchOrder.status == StatusOrder.REQUEST) {
            // fetchOrder is replaced with the result of pushNew, so the later steps and
            // notifyOrder see the NEW order.
            fetchOrder = orderRepository.pushNew(fetchOrder)

            tracker.order(StatusOrder.NEW)
            tracker.order("new_${fetchOrder.role}")
            billsRepository.reviewedGooglePurchase(key = "order_")
        }

        if (role.isAdminAssignation()) {
            val teamInfo = teamRepository.fetchByLocation(fetchOrder.location)
            // The !! throws if the team info has no member list.
            deliveryList = teamRepository.findMemberList(user, teamInfo.members!!)
            log.debug("  deliveryList:${deliveryList.map { it.role }}")
        }
        if (role == TeamRole.ADMIN) {
            if (openByLink) {
                locationRepository.setCurrentLocation(fetchOrder.location)
            }
        }
        if (!reviewed) {
            onEventOrders.value = OrderReviewed(fetchOrder)
            reviewed = true
        }
        notifyOrder(fetchOrder)
        // Continues any task list left pending, such as one waiting on courier assignment. With an
        // empty list it returns at once.
        executeTasks()
    }

    private fun notifyOrder(fetchOrder: OrderEntity) {
        val view = user.toAppView()
        val display = fetchOrder.getDisplay(view)
        // order is set before the event is emitted, so actions triggered by observers pass the
        // equality guard.
        order = fetchOrder

        onEventOrders.value = OrderDetailsEvent(
            order = fetchOrder,
            display = display,
            appView = view,
            action = fetchOrder.getActions(view)
        )
    }

    fun print() {
        // Copies the field into a local, so the launched block prints the order as it was at call
        // time.
        val order = order ?: return
        launchTry {
            printerUseCase.print(order)
        }
    }

    fun reject() {
        val order = order ?: return
        launchWithProgressSync {
            val newOrder = orderRepository.setRejected(order)
            onEventOrders.value = OrderReject(newOrder)
        }
    }

    fun pushAccept(updateOrder: OrderEntity) {
        if (updateOrder != order) return
        launchWithProgressSync {
            val tasks = preferences.getAfterAcceptTask().map {
                ToDoTask(id = it, status = StatusTask.TODO)
            }.toSet()
            toDoTasks = ToDoList(tasks)
            toDoTasks.add(ActionTask.ACCEPT)

            if (updateOrder.requiresCourier()) {
                addCourierTask()
            }
            // If preferences include FINISH_APP, that task gets FinishActions(closeApp = true) and
            // no FINISH task is added. Otherwise FINISH decides how the run ends.
            val closeTask = tasks.firstOrNull { it.id == ActionTask.FINISH_APP }
            if (closeTask != null) {
                toDoTasks.update(
                    action = ActionTask.FINISH_APP,
                    status = StatusTask.TODO,
                    data = FinishActions(
                        closeApp = true
                    )
                )
            } else {
                addFinishTask()
            }
            log.debug(" pushAccept ${toDoTasks.toString()}")
            onEventOrders.value = OrderStartTasks(toDoTasks)
        }
    }

    fun done(updateOrder: OrderEntity) {
        if (updateOrder != order) return
        launchWithProgressSync {
            // Builds the list PREPARED, then COURIER when the order needs one, then FINISH. Any
            // tasks left from an earlier action are discarded.
            toDoTasks = ToDoList(emptySet())

            toDoTasks.add(ActionTask.PREPARED)
            log.debug("Action PREPARED with openByLink $openByLink")

            if (updateOrder.requiresCourier()) {
                addCourierTask()
            }
            addFinishTask()
            onEventOrders.value = OrderStartTasks(toDoTasks)
        }

    }

    fun delivering(updateOrder: OrderEntity) {
        if (updateOrder != order) return
        launchWithProgressSync {
            toDoTasks = ToDoList(emptySet())
            toDoTasks.add(ActionTask.DELIVERING)
            log.debug("Action DELIVERING with openByLink $openByLink")
            addFinishTask()
            onEventOrders.value = OrderStartTasks(toDoTasks)
        }
    }

    fun delivered(updateOrder: OrderEntity) {
        if (updateOrder != order) return
        launchWithProgressSync {
            toDoTasks = ToDoList(emptySet())
            toDoTasks.add(ActionTask.DELIVERED)
            log.debug("Action PREPARED with openByLink $openByLink")
            addFinishTask()
            onEventOrders.value = OrderStartTasks(toDoTasks)
        }
    }

    /**
     * Reads the order field, which equals updateOrder because of the callers' guard. For example,
     * an admin-assignation role with a NEW order, no fleet or courier, and at least one member
     * gets a COURIER task.
     */
    private fun addCourierTask(){
        if (role.isAdminAssignation()) {
            if (order?.status == StatusOrder.REQUEST || order?.status == StatusOrder.NEW || order?.status == StatusOrder.DOING) {
                if (order?.hasFleetOrCourier() == false && deliveryList.isNotEmpty()) {
                    toDoTasks.add(ActionTask.COURIER)
                }
            }
        } else if (role == TeamRole.FLEET) {
            // A FLEET role gets the task only once the order is DOING or DONE and still has no
            // courier.
            if (order?.status == StatusOrder.DOING || order?.status == StatusOrder.DONE) {
                if (order?.courier == null && deliveryList.isNotEmpty()) {
                    toDoTasks.add(ActionTask.COURIER)
                }
            }
        }
    }

    private fun addFinishTask() {
        // Both variants ask for a confirm dialog. Only the flag for closing the app or closing the
        // activity differs.
        if (openByLink) {
            toDoTasks.add(
                ActionTask.FINISH,
                data = FinishActions(
                    confirmDialog = true, closeApp = true
                )
            )
        } else {
            toDoTasks.add(
                ActionTask.FINISH,
                data = FinishActions(
                    confirmDialog = true, closeActivity = true
                )
            )
        }
    }

    fun runTaskList() {
        launchWithProgress {
            executeTasks()
        }
    }

    private suspend fun executeTasks() {
        if (toDoTasks.tasks.isEmpty()) {
            log.debug("No TODO tasks")
            return
        }

        // Status updates run before printing. executeUpdateStatus refreshes order through
        // notifyOrder, so the print uses the updated status.
        executeUpdateStatus(ActionTask.ACCEPT, StatusOrder.DOING)
        executeUpdateStatus(ActionTask.PREPARED, StatusOrder.DONE)
        executeUpdateStatus(ActionTask.DELIVERING, StatusOrder.DELIVERING)
        executeUpdateStatus(ActionTask.DELIVERED, StatusOrder.DELIVERED)

        val task = toDoTasks.getTask(ActionTask.PRINT)
        if (task != null && task.status == StatusTask.TODO) {
            log.debug("Task PRINTER doing...")
            toDoTasks.update(ActionTask.PRINT, StatusTask.DOING)
            onEventTaskOrders.value = TaskProgress(tasks = toDoTasks)

            // Only a SecurityException becomes ERROR_PERMISSIONS. Any other exception leaves the
            // function with PRINT still in DOING.
            val statusPrinter = try {
                printerUseCase.syncPrint(order!!)
            } catch (ex: SecurityException) {
                log.debug("printer: Need permission")
                StatusPrinter.ERROR_PERMISSIONS
            }
            if (statusPrinter == StatusPrinter.SUCCESS) {
                toDoTasks.update(ActionTask.PRINT, StatusTask.DONE, true)
            } else {
                toDoTasks.update(
                    ActionTask.PRINT, StatusTask.FAIL, true, fail = statusPrinter.toResTitle()
                )
            }
            onEventTaskOrders.value = TaskProgress(toDoTasks)
        }

        val courierTask = toDoTasks.getTask(ActionTask.COURIER)
        if (courierTask != null && courierTask.status == StatusTask.TODO) {
            // A courier cannot be assigned while the order is still NEW or REQUEST, so the task is
            // marked as a failure instead.
            if (order?.status == StatusOrder.NEW || order?.status == StatusOrder.REQUEST) {
                toDoTasks.update(ActionTask.COURIER, StatusTask.FAIL, true)
                onEventTaskOrders.value = TaskProgress(toDoTasks)
            } else {
                log.debug("task COURIER doing...")
                toDoTasks.update(ActionTask.COURIER, StatusTask.DOING)
                onEventTaskOrders.value = TaskStartAssignCourier(order!!, toDoTasks)
                // Returns so the finish checks wait for the courier screen. resultCourier records
                // the outcome, and the next fetch re-enters here through the branch below.
                return
            }
        } else if (courierTask != null && !courierTask.finished) {
            log.debug("task COURIER finished")
            toDoTasks.update(ActionTask.COURIER, courierTask.status, true)
            onEventTaskOrders.value = TaskEndAssignCourier(order!!, toDoTasks)
        }

        val isFinished = toDoTasks.isFinished
        val isHasFails = toDoTasks.hasFails()

        // Failures take priority over FINISH_APP, which takes priority over FINISH. Each branch
        // clears the list, so a finished run emits exactly one end event.
        if (isFinished && isHasFails) {
            log.debug("tasks isFinished && hasFails")
            toDoTasks.update(ActionTask.FINISH_APP, StatusTask.FAIL, true)
            onEventTaskOrders.value = TaskEndFail(tasks = toDoTasks, StatusTask.DONE)
            toDoTasks.clear()
            return
        }

        if (isFinished && toDoTasks.hasTask(ActionTask.FINISH_APP)) {
            // The cast throws if the task carries no FinishActions. pushAccept always attaches
            // FinishActions to FINISH_APP.
            val actions = toDoTasks.getTask(ActionTask.FINISH_APP)?.actions as FinishActions
            log.debug("tasks is FINISH_APP")
            toDoTasks.update(ActionTask.FINISH_APP, StatusTask.DONE, true)
            onEventTaskOrders.value =
                TaskEndClose(tasks = toDoTasks, confirmDialog = actions.confirmDialog)
            toDoTasks.clear()
            return
        }

        if (isFinished && toDoTasks.hasTask(ActionTask.FINISH)) {
            val actions = toDoTasks.getTask(ActionTask.FINISH)?.actions as FinishActions
            log.debug("tasks is FINISH")
            // TaskEndClose is chosen only when the FINISH data asks to close the app, which
            // addFinishTask sets for openByLink.
            onEventTaskOrders.value = if (actions.closeApp) {
                TaskEndClose(tasks = toDoTasks, confirmDialog = actions.confirmDialog)
            } else {
                TaskEnd(tasks = toDoTasks, confirmDialog = actions.confirmDialog)
            }
            toDoTasks.clear()
            return
        }

    }

    private suspend fun executeUpdateStatus(
        actionStatus: ActionTask, newStatus: StatusOrder
    ) {
        val task = toDoTasks.getTask(actionStatus)
        // A missing task, or one already started or done, is skipped. This keeps a status from
        // being pushed twice when executeTasks runs again.
        if (task == null || task.status != StatusTask.TODO) return

        log.debug("Updating status to:  $newStatus")
        toDoTasks.update(actionStatus, StatusTask.DOING)
        onEventTaskOrders.value = TaskStart(toDoTasks)

        // If updateStatus throws, the task stays in DOING, and later runs skip it.
        val newOrder = orderRepository.updateStatus(order!!, newStatus)
        tracker.order(newStatus)
        notifyOrder(newOrder)

        toDoTasks.update(actionStatus, StatusTask.DONE, true)
        onEventTaskOrders.value = TaskProgress(toDoTasks)
    }

    /**
     * Only the task status is updated here; nothing runs yet. The refetch triggered by
     * isPendingFetch calls executeTasks, which marks the courier step as ended.
     */
    fun resultCourier(assigned: Boolean) {
        isPendingFetch = true
        if (toDoTasks.hasTask(ActionTask.COURIER) && assigned) {
            toDoTasks.update(ActionTask.COURIER, StatusTask.DONE)
        } else if (toDoTasks.hasTask(ActionTask.COURIER) && !assigned) {
            toDoTasks.update(ActionTask.COURIER, StatusTask.FAIL)
        }
    }
}
