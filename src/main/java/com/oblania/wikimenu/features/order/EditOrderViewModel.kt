/*
 * Drives the screen that either creates a new order for a location or edits an existing one.
 * onCreateView picks the mode from an order id or a location id. onStart then runs fetchEdit or
 * fetchNew, which load the order and its location and work out the allowed order types, the
 * display modes and the table ids. After loading, the screen either asks the UI for an order type
 * or a table, or sends the form through updateAndNotify. Later input arrives through the notify
 * methods, which copy editingOrder and pass it back through updateAndNotify. createOrder and
 * updateOrder save editingOrder, and a print task that follows creation is run by executeTask and
 * picked up again in onResume.
 */
package com.oblania.wikimenu.features.order

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.domine.safeFees
import com.oblania.wikimenu.domine.safeOnlinePaymentOptions
import com.oblania.wikimenu.domine.safePickUp
import com.oblania.wikimenu.domine.safeSelfPaymentOptions
import com.oblania.wikimenu.domine.safeWhatsApp
import com.oblania.wikimenu.domine.order.FullAddressOrder
import com.oblania.wikimenu.domine.order.ItemOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.PayMethodOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.pay.PaymentEntity
import com.oblania.wikimenu.domine.pay.PaymentOptions
import com.oblania.wikimenu.domine.printer.StatusPrinter
import com.oblania.wikimenu.domine.rol.display.Display
import com.oblania.wikimenu.domine.rol.display.OrderDisplay
import com.oblania.wikimenu.features.order.entity.PricingController
import com.oblania.wikimenu.features.order.entity.StatusDeliveryFees
import com.oblania.wikimenu.features.order.model.ActionTask
import com.oblania.wikimenu.features.order.model.StatusTask
import com.oblania.wikimenu.features.order.model.ToDoList
import com.oblania.wikimenu.features.order.view.toResTitle
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.OrderRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson
import javax.inject.Inject

class EditOrderViewModel @Inject constructor(
  private val orderRepository: OrderRepository,
  private val locationRepository: LocationRepository,
  private val pricingController: PricingController,
  private val trackerEvents: TrackerEvents,
  private val appPreferences: AppPreferencesDataSource,
  private val printerUseCase: PrinterUseCase

) : BaseViewModel() {


  /**
   * Working copy of the order that the form shows. Each notify method builds its change on top of
   * it, and the update methods keep it current.
   */
  private var editingOrder: OrderEntity? = null
  private var location: LocationEntity? = null
  /**
   * Results that arrive before both editingOrder and location are loaded are parked in these three
   * fields. addResults applies them once and then clears them.
   */
  private var resultTarget: PlaceInfo? = null
  private var resultPickup: PlaceInfo? = null
  private var resultItemList: List<ItemOrder>? = null
  /**
   * Order handed in for a new order, used as the seed for pricingController.buildNewOrder.
   */
  private var paramsOrder: OrderEntity? = null
  private var locationId: String? = null
  /**
   * Assigned in fetchEdit or fetchNew, then rebuilt on every form update from the current order
   * type and items.
   */
  private lateinit var display: OrderDisplay
  private var listTypeOrder: List<TypeOrder>? = null
  /**
   * Baseline order as last loaded or saved. compOrdersEquals compares the working copy against it
   * to decide whether the form action is enabled.
   */
  private lateinit var fetchOrder: OrderEntity
  /**
   * Filled at the start of each fetch. UpdateEditForm and RequestTable read it, so a form update
   * must not happen before a fetch has run.
   */
  private lateinit var listTableIds: List<String>
  private var isEditing = false
  private var isRequestTable = false
  private var orderId: String? = null
  /**
   * Null until createOrder runs. After that, onResume hands it back to executeTask so a pending
   * print can proceed.
   */
  private var toDoTasks: ToDoList? = null
  /**
   * Kept only while it holds a saved fetchOrder. It is cleared after one restore so a later
   * onStart does not overwrite newer edits with the old state.
   */
  private var editOrderSavedInstance: Bundle? = null
  private val onEventEditOrder = MutableLiveData<EventEditOrder>()

  /**
   * Registers the observer through BaseViewModel.observe, tied to the lifecycle of the given
   * owner.
   */
  fun onEventEditOrder(owner: LifecycleOwner, observer: (event: EventEditOrder) -> Unit) {
    observe(onEventEditOrder, owner, observer)
  }

  /**
   * fetchOrder is lateinit, so it is saved only once fetchEdit or fetchNew has assigned it.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    // Both orders are stored as Gson JSON under the same keys that fetchEdit and fetchNew read
    // back. A null editingOrder is left out of the bundle.
    editingOrder?.let { outState.putString("editingOrder", Gson().toJson(it)) }
    if (::fetchOrder.isInitialized)
      outState.putString("fetchOrder", Gson().toJson(fetchOrder))
    log.info("onSaveInstanceState")
  }

  /**
   * An order id takes priority over a location id when both are present. With neither, the screen
   * cannot run, so this throws.
   */
  override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
    log.info("onCreateView")
    inProgress.value = true
    // A bundle saved before fetchOrder was ever assigned is discarded, so the normal fetch path
    // runs instead of a restore.
    editOrderSavedInstance = savedInstance?.takeIf { it.containsKey("fetchOrder") }

    if (!initData.orderId.isNullOrEmpty()) {
      isEditing = true
      orderId = initData.orderId
    } else if (!initData.locationId.isNullOrEmpty()) {
      locationId = initData.locationId
      isEditing = false
      paramsOrder = initData.data as? OrderEntity
    } else
      throw RuntimeException("There are not orderId (Edit) or a locationId (New)")
  }

  /**
   * Runs on every start. The fetch methods skip reloading once editingOrder is set, but they still
   * replay parked results and resend the form.
   */
  override fun onStart(owner: LifecycleOwner) {
    if (!orderId.isNullOrEmpty()) {
      isEditing = true
      orderId?.let {
        fetchEdit(it)
      }
    } else if (!locationId.isNullOrEmpty()) {
      isEditing = false
      locationId?.let { fetchNew(it, paramsOrder) }
    } else
      throw RuntimeException("There are not orderId (Edit) or a locationId (New)")
  }

  override fun onResume(owner: LifecycleOwner) {
    launchTry {
      toDoTasks?.let { executeTask(it) }
    }
  }

  /**
   * Takes one of three paths. With no saved bundle and no working order, it fetches the order and
   * its location. With a working order already present, it skips loading. With a saved bundle, it
   * restores both orders from JSON.
   */
  private fun fetchEdit(orderId: String) = launchWithProgress {
    log.info("fetchEdit")
    listTableIds = getTableIds()
    if (editOrderSavedInstance == null) {
      if (editingOrder == null) {
        // Right after the fetch, editingOrder and fetchOrder hold the same order, so
        // compOrdersEquals finds no change and the form action starts disabled until the user
        // edits something.
        fetchOrder = orderRepository.fetch(orderId)
        editingOrder = fetchOrder
        var order = fetchOrder
        // A location already loaded on an earlier start is reused instead of being fetched again.
        if (location == null)
          location = locationRepository.findById(fetchOrder.location)

        // Copies the location id and currency name into the order before the display is built from
        // it.
        order = updateLocation(order, location!!)
        display = getDisplay(order, location!!)
        listTypeOrder = getOrderTypes(location!!)

        editingOrder = order
        fetchOrder = order
        log.info("EDIT starting by fetch ")
      }
    } else {
      editingOrder = editOrderSavedInstance!!.getString("editingOrder")?.let { Gson().fromJson(it, OrderEntity::class.java) }
      // onCreateView keeps the Bundle only when it holds "fetchOrder", so the assertion holds.
      fetchOrder = Gson().fromJson(editOrderSavedInstance!!.getString("fetchOrder")!!, OrderEntity::class.java)
      if (location == null)
        location = locationRepository.findById(fetchOrder.location)

      display = getDisplay(editingOrder!!, location!!)
      listTypeOrder = getOrderTypes(location!!)
      log.info("EDIT recovery status: $editingOrder")
      editOrderSavedInstance = null
    }

    // Each parked result calls updateAndNotify on its own. The call that follows still sends the
    // form once more for the final order.
    addResults()
    val order = editingOrder!!
    updateAndNotify(order)
  }

  /**
   * Unlike fetchEdit, this path always fetches the location by id. It also fills the pickup
   * address, and it can stop early to ask the UI for an order type or a table.
   */
  private fun fetchNew(locationId: String, initial: OrderEntity?) = launchWithProgress {
    log.info("fetchNew")
    listTableIds = getTableIds()
    if (editOrderSavedInstance == null) {
      if (editingOrder == null) {
        // initial is null on the first start. After the user picks a type in notifyTypeOrder, it
        // is the order carrying that type.
        var order = pricingController.buildNewOrder(initial)
        location = locationRepository.findById(locationId)
        order = updateLocation(order, location!!)
        order = updatePickup(order, location!!)
        display = getDisplay(order, location!!)
        listTypeOrder = getOrderTypes(location!!)

        fetchOrder = order
        editingOrder = order

        // Example: with types [DELIVERY, TAKEAWAY, LOCAL] and an UNKNOWN type, this returns null.
        // RequestOrderType is sent and the user's choice comes back through notifyTypeOrder, which
        // runs fetchNew again. With only [LOCAL], that type is set here without asking.
        val orderA = addOrderType(order, listTypeOrder!!)
        if (orderA == null) {
          onEventEditOrder.value = RequestOrderType(display, listTypeOrder!!)
          log.info("NEW request orderType")
          return@launchWithProgress
        }
        order = orderA
        editingOrder = order
        fetchOrder = order
        // A LOCAL order with no target place id needs a table first. The form update is left to
        // notifyTable once a table is picked.
        if (order.orderType == TypeOrder.LOCAL
          && order.details?.targetAddress?.placeId.isNullOrEmpty()
        ) {
          requestTable()
          return@launchWithProgress
        }

        log.info("NEW order:")
      } else log.info("NEW no null")
    } else {
      editingOrder = editOrderSavedInstance!!.getString("editingOrder")?.let { Gson().fromJson(it, OrderEntity::class.java) }
      fetchOrder = Gson().fromJson(editOrderSavedInstance!!.getString("fetchOrder")!!, OrderEntity::class.java)
      location = locationRepository.findById(locationId)
      display = getDisplay(editingOrder!!, location!!)
      listTypeOrder = getOrderTypes(location!!)
      log.info("NEW recovery status from editOrderSavedInstance")
      editOrderSavedInstance = null
    }
    // addResults returns true when at least one result already sent an update. The form is sent
    // here only when nothing was replayed.
    if (!addResults())
      updateAndNotify(editingOrder!!)
  }

  private fun requestTable() {
    if (editingOrder?.orderType == TypeOrder.LOCAL)
      onEventEditOrder.value = RequestTable(listTableIds)
  }

  /**
   * Applies parked results in a fixed order: target, then pickup, then item list. Each one is
   * cleared after use so it is applied only once.
   */
  private fun addResults(): Boolean {
    var haveChange = false
    resultTarget?.let {
      notifyResultsTarget(it)
      resultTarget = null
      haveChange = true
    }
    resultPickup?.let {
      notifyResultsPick(it)
      resultPickup = null
      haveChange = true
    }
    resultItemList?.let {
      notifyResultsItemList(it)
      resultItemList = null
      haveChange = true
    }
    return haveChange
  }

  /**
   * Returns a copy unchanged when the type is already known, and fills in the type when only one
   * option exists. Null means the user has to choose.
   */
  private fun addOrderType(order: OrderEntity, listTypeOrder: List<TypeOrder>): OrderEntity? {
    if (order.orderType != TypeOrder.UNKNOWN)
      return order.copy()
    if (listTypeOrder.size == 1)
      return order.copy(type = listTypeOrder[0])

    return null
  }

  /**
   * Example: a non-FLEET location with the safeWhatsApp option active and pickup inactive gives
   * [DELIVERY, TAKEAWAY, LOCAL]. A FLEET location gives [PICKUP_DELIVERY, DELIVERY] whatever its
   * other options are.
   */
  private fun getOrderTypes(location: LocationEntity): List<TypeOrder> {
    val pickupOption = location.safePickUp()
    val onlinePayment = location.safeWhatsApp()
    val listTypeOrder = mutableListOf<TypeOrder>()

    if (location.type == LocationType.FLEET) {
      listTypeOrder.add(TypeOrder.PICKUP_DELIVERY)
      listTypeOrder.add(TypeOrder.DELIVERY)
      return listTypeOrder
    }
    if (onlinePayment.active) {
      listTypeOrder.add(TypeOrder.DELIVERY)
      listTypeOrder.add(TypeOrder.TAKEAWAY)
    }
    listTypeOrder.add(TypeOrder.LOCAL)

    if (pickupOption.active)
      listTypeOrder.add(TypeOrder.PICKUP_DELIVERY)

    return listTypeOrder
  }

  /**
   * Builds ids from "1" up to max, or up to the stored table count when max is null. A count of 3
   * gives ["1","2","3"], and a count below 1 gives an empty list because the range is empty.
   */
  private fun getTableIds(max: Int? = null): List<String> {
    val list = mutableListOf<String>()
    for (i in 1..(max ?: appPreferences.getTables()))
      list.add(i.toString())
    return list
  }

  /**
   * The item section is SHOW when the order has no items or no item list, and EDIT otherwise.
   * Unknown or unlisted types get a default OrderDisplay().
   */
  private fun getDisplay(order: OrderEntity, location: LocationEntity): OrderDisplay {
    val orderType = order.type
    val isPickup = location.safePickUp().active
    val noItems = order.details?.list?.isEmpty() ?: true
    val itemsSHOW = if (noItems) Display.SHOW else Display.EDIT

    return when {
      orderType == TypeOrder.UNKNOWN -> OrderDisplay()
      orderType == TypeOrder.PICKUP_DELIVERY -> OrderDisplay(
        pickup = Display.EDIT,
        target = Display.EDIT,
        itemList = itemsSHOW
      )
      // A DELIVERY order at a location with the pickup option active lets the user edit the pickup
      // address, just like PICKUP_DELIVERY.
      orderType == TypeOrder.DELIVERY && isPickup -> OrderDisplay(
        pickup = Display.EDIT,
        target = Display.EDIT,
        itemList = itemsSHOW
      )
      orderType == TypeOrder.DELIVERY -> OrderDisplay(pickup = Display.LESS, target = Display.EDIT, itemList = itemsSHOW)
      orderType == TypeOrder.TAKEAWAY || orderType == TypeOrder.LOCAL || orderType == TypeOrder.AUTO -> OrderDisplay(itemList = itemsSHOW)
      else -> OrderDisplay()
    }
  }

  /**
   * If the order has no details, they stay null and only the location id is set. location.id must
   * not be null here.
   */
  private fun updateLocation(order: OrderEntity, location: LocationEntity): OrderEntity {
    val orderDetails = order.details?.copy(currency = location.currency?.name)
    return order.copy(location = location.id!!, details = orderDetails)
  }

  /**
   * When the pickup option is inactive, the location's own place becomes the pickup address, with
   * an empty placeId and 0.0 for any missing coordinate. When it is active, the order is left for
   * the user to fill in.
   */
  private fun updatePickup(order: OrderEntity, location: LocationEntity): OrderEntity {
    val isOnlyPickup = location.safePickUp().active
    if (isOnlyPickup)
      return order
    else {
      val address = FullAddressOrder(
        placeId = "",
        latitude = location.latitude ?: 0.0,
        longitude = location.longitude ?: 0.0,
        name = location.name,
        address = location.address
      )
      return order.copy(details = order.details?.copy(pickupAddress = address))
    }
  }

  /**
   * Only DELIVERY orders are checked, using the fee status. Every other type passes.
   */
  private fun checkParamsOk(order: OrderEntity): Boolean {
    var paramsOk = true

    if (order.orderType == TypeOrder.DELIVERY) {
      val feesOptions = location!!.safeFees()
      val status = pricingController.checkDeliveryFees(feesOptions, order)
      if (status != StatusDeliveryFees.OK)
        paramsOk = false
    }
    return paramsOk
  }

  /**
   * TAKEAWAY and LOCAL use the online payment options, and AUTO uses the self payment options.
   * UNKNOWN and any type not listed here send nothing.
   */
  private fun updateAndNotify(order: OrderEntity) {
    if (order.orderType == TypeOrder.DELIVERY || order.orderType == TypeOrder.PICKUP_DELIVERY)
      notifyDeliveryOrder(order)

    else if (order.orderType == TypeOrder.TAKEAWAY)
      notifyTakeawayOrder(order, location!!.safeOnlinePaymentOptions())
    else if (order.orderType == TypeOrder.LOCAL)
      notifyTakeawayOrder(order, location!!.safeOnlinePaymentOptions())
    else if (order.orderType == TypeOrder.AUTO)
      notifyTakeawayOrder(order, location!!.safeSelfPaymentOptions())
  }

  /**
   * On every failing fee status, the form still gets the unchanged copy with its action off,
   * followed by the specific error event. On OK, delivery data and the total are added, and the
   * action is enabled only if the order differs from fetchOrder.
   */
  private fun notifyDeliveryOrder(order: OrderEntity) {
    val feesOptions = location!!.safeFees()
    val status = pricingController.checkDeliveryFees(feesOptions, order)
    var updatedOrder = order.copy()
    var notError = true
    val event: EventEditOrder? = when (status) {
      StatusDeliveryFees.NO_PICKUP_PLACE -> {
        notError = false
        NotPickup(false)
      }
      StatusDeliveryFees.NO_TARGET_PLACE -> {
        notError = false
        NotTarget(false)
      }
      StatusDeliveryFees.DISABLE -> {
        notError = false
        FeesDisable(false)
      }
      StatusDeliveryFees.NO_ITEMS -> {
        notError = false
        NotItems(false)
      }
      StatusDeliveryFees.OUT_OF_RANGE -> {
        notError = false
        OutOfRange(pricingController.getErrorOutRange(feesOptions, order)!!)
      }
      StatusDeliveryFees.OK -> {
        updatedOrder = pricingController.addDeliveryData(feesOptions, order)!!
        updatedOrder = pricingController.updateTotal(updatedOrder)
        notError = !compOrdersEquals(updatedOrder, fetchOrder)
        null
      }
    }
    val paymentOptions = location!!.safeOnlinePaymentOptions()
    display = getDisplay(updatedOrder, location!!)
    editingOrder = updatedOrder
    // LiveData setValue delivers each value in turn to an active observer, so the form arrives
    // before the error event. An inactive observer only receives the last value set.
    onEventEditOrder.value = UpdateEditForm(
      order = editingOrder!!,
      display = display,
      paymentMethods = paymentOptions.payMethods ?: setOf(),
      isEditing = isEditing,
      orderTypeOptions = listTypeOrder!!,
      tableIds = listTableIds,
      action = notError
    )
    event?.let {
      log.debug("notifyDeliveryOrder ${it::class.java.simpleName}")
      onEventEditOrder.value = it
    }
  }

  /**
   * Drops any delivery data before the total is recomputed. The action needs both a change against
   * fetchOrder and at least one item, so an untouched loaded order with items still has its action
   * off.
   */
  private fun notifyTakeawayOrder(order: OrderEntity, paymentOptions: PaymentOptions) {
    var updatedOrder = order
    updatedOrder = updatedOrder.copy(details = updatedOrder.details?.copy(deliveryData = null))
    updatedOrder = pricingController.updateTotal(updatedOrder)

    val isThereItems = order.details?.list?.isNotEmpty() == true
    val isChange = !compOrdersEquals(updatedOrder, fetchOrder)
    display = getDisplay(updatedOrder, location!!)
    editingOrder = updatedOrder
    onEventEditOrder.value =
      UpdateEditForm(
        order = editingOrder!!,
        display = display,
        paymentMethods = paymentOptions.payMethods ?: setOf(),
        isEditing = isEditing,
        orderTypeOptions = listTypeOrder!!,
        tableIds = listTableIds,
        action = isChange && isThereItems
      )
    // Sent after the form so the observer sees the no-items notice as the last value.
    if (!isThereItems)
      onEventEditOrder.value = NotItems(false)
  }

  /**
   * Item lists count as equal when they have the same size and the same distinct items. For
   * example, [A,A,B] and [A,B,B] compare equal. Totals, currency and delivery data are not
   * compared.
   */
  private fun compOrdersEquals(orderA: OrderEntity?, orderB: OrderEntity?): Boolean {
    val detailsA = orderA?.details
    val detailsB = orderB?.details

    val sameSize = detailsA?.list?.size == detailsB?.list?.size
    val equalList = sameSize && detailsA?.list?.toSet() == detailsB?.list?.toSet()
    val equalTarget = detailsA?.targetAddress == detailsB?.targetAddress
    val equalPickup = detailsA?.pickupAddress == detailsB?.pickupAddress
    val samePayMethod = detailsA?.payMethod?.id == detailsB?.payMethod?.id
    val sameType = orderA?.type == orderB?.type
    val sameLocal = orderA?.placeId == orderB?.placeId
    return equalTarget && equalPickup && equalList && samePayMethod && sameType && sameLocal
  }

  /**
   * A null place id is stored as an empty string.
   */
  fun notifyTable(placeId: String?) {
    var order = editingOrder!!
    order = order.copy(placeId = placeId ?: "")
    updateAndNotify(order)
  }

  /**
   * The first choice of type for a new order (the previous type was UNKNOWN) clears editingOrder
   * so fetchNew rebuilds the order with that type. Any later change is only re-evaluated.
   */
  fun notifyTypeOrder(type: TypeOrder) {
    var order = editingOrder!!
    val lastType = order.type
    order = order.copy(type = type)
    if (lastType == TypeOrder.UNKNOWN) {
      editingOrder = null
      isRequestTable = type == TypeOrder.LOCAL
      fetchNew(locationId!!, order)
    } else updateAndNotify(order)
  }

  /**
   * Stores the payment's id and its display label, and compOrdersEquals compares only the id.
   */
  fun notifyPayment(payment: PaymentEntity) {
    var order = editingOrder!!
    order = order.copy(
      details = order.details?.copy(
        payMethod = PayMethodOrder(
          payment.id,
          payment.getDisplayLabel()
        )
      )
    )
    updateAndNotify(order)
  }

  /**
   * If the order or location is not loaded yet, the place is parked for addResults. A second early
   * result replaces the first. The same applies to the pickup and item list methods below.
   */
  fun notifyResultsTarget(place: PlaceInfo) {
    if (editingOrder != null && location != null) {
      val address = place.toFullAddress()
      val order = editingOrder!!.copy(
        details = editingOrder!!.details?.copy(
          targetAddress = address
        )
      )
      updateAndNotify(order)
    } else resultTarget = place
  }

  fun notifyResultsPick(place: PlaceInfo) {
    if (editingOrder != null && location != null) {
      val address = place.toFullAddress()
      val order = editingOrder!!.copy(
        details = editingOrder!!.details?.copy(
          pickupAddress = address
        )
      )
      updateAndNotify(order)
    } else resultPickup = place
  }

  fun notifyResultsItemList(list: List<ItemOrder>) {
    if (editingOrder != null && location != null) {
      log.info("notifyResultsItemList updateAndNotify")
      val order = editingOrder!!.copy(details = editingOrder!!.details?.copy(list = list))
      updateAndNotify(order)
    } else {
      resultItemList = list
      log.info("notifyResultsItemList add flat")
    }
  }

  /**
   * A failed check sends the form again through updateAndNotify so its error event reappears, and
   * nothing is created. TAKEAWAY and LOCAL orders have their delivery fields stripped before
   * creation.
   */
  fun createOrder() {
    var order = editingOrder!!
    if (!checkParamsOk(order)) {
      updateAndNotify(order)
      return
    }
    order = sanitize(order)

    launchWithProgress {
      val task = appPreferences.getAfterCreateTask().firstOrNull { it == ActionTask.PRINT }

      // Reset even when there is no print, so a later onResume finds no PRINT task and does
      // nothing.
      toDoTasks = ToDoList(emptySet())
      log.debug("Task print  $task ")
      if (task != null) {
        toDoTasks?.add(ActionTask.ACCEPT, StatusTask.DOING)
        toDoTasks?.add(ActionTask.PRINT, StatusTask.TODO)
        onEventEditOrder.value = TaskStartEvent(toDoTasks!!)
      }

      var createdOrder = orderRepository.create(order, true)
      trackerEvents.orderEditNew(createdOrder.type)

      // the courier is taken from the order as it was before creation
      order.courier?.let {
        createdOrder = orderRepository.assignCourier(createdOrder.id, it.user)
      }

      // The created order becomes both the working copy and the baseline, and the print runs on
      // it.
      order = createdOrder
      editingOrder = order
      fetchOrder = order

      if (task == null)
        onEventEditOrder.value = OrderPushed(order)
      else {
        toDoTasks?.update(ActionTask.ACCEPT, StatusTask.DONE, true)
        executeTask(toDoTasks!!)
      }
    }
  }

  fun tryAgainPrint() {
    if (toDoTasks == null)
      return
    launchWithProgress {
      toDoTasks?.remove(ActionTask.PRINT)
      toDoTasks?.add(ActionTask.PRINT, StatusTask.TODO)
      executeTask(toDoTasks!!)
    }
  }

  /**
   * The task is marked DOING before syncPrint suspends, so a second call arriving meanwhile, such
   * as from onResume, finds it DOING and skips it. Without a working order, nothing runs.
   */
  private suspend fun executeTask(toDoTasks: ToDoList) {
    val order = editingOrder ?: return
    log.debug("executeTask...")

    toDoTasks.getTask(ActionTask.PRINT)?.takeIf { it.status == StatusTask.TODO }?.let {
      log.debug("Task PRINTER doing...")
      toDoTasks.update(ActionTask.PRINT, StatusTask.DOING)
      onEventEditOrder.value = TaskStatusEvent(toDoTasks)
      val status: StatusPrinter
      try {
        status = printerUseCase.syncPrint(order)
      } catch (e: SecurityException) {
        log.debug("printer: Need permission")
        toDoTasks.update(ActionTask.PRINT, StatusTask.FAIL, true, StatusPrinter.ERROR_PERMISSIONS.toResTitle())
        onEventEditOrder.value = TaskPrintPermissionEvent(toDoTasks, order)
        return
      }
      if (status == StatusPrinter.SUCCESS) {
        toDoTasks.update(ActionTask.PRINT, StatusTask.DONE, true)
        onEventEditOrder.value = TaskEndEvent(toDoTasks, order)
      } else {
        toDoTasks.update(ActionTask.PRINT, StatusTask.FAIL, true, status.toResTitle())
        onEventEditOrder.value = TaskFailPrintEvent(toDoTasks, order)
      }
    }
  }

  /**
   * TAKEAWAY and LOCAL orders lose their delivery data and target address. Other types pass
   * through unchanged.
   */
  private fun sanitize(order: OrderEntity): OrderEntity {
    if (order.orderType == TypeOrder.TAKEAWAY || order.orderType == TypeOrder.LOCAL)
      return order.copy(details = order.details?.copy(deliveryData = null, targetAddress = null))

    return order
  }

  /**
   * Validates the same way as createOrder. The details assertion throws before any request is made
   * when the order has no details.
   */
  fun updateOrder() {
    var order = editingOrder!!
    if (!checkParamsOk(order)) {
      updateAndNotify(order)
      return
    }

    order.details!!

    launchWithProgress {
      // The saved result becomes the new baseline, so later comparisons start from what was
      // stored.
      order = orderRepository.updateDetails(order)

      editingOrder = order
      fetchOrder = order

      onEventEditOrder.value = OrderUpdated(order)
    }
  }

  /**
   * Keeps at least one table. Example: 5 stored becomes 4, and RequestTable resends ids "1" to
   * "4". At 1, nothing changes.
   */
  fun removeTable() {
    launchTry {
      log.info("removeTable")
      val tablesAvailable = appPreferences.getTables()
      if (tablesAvailable == 1) return@launchTry
      val numTables = tablesAvailable - 1
      appPreferences.setTables(numTables)
      listTableIds = getTableIds(numTables)
      onEventEditOrder.value = RequestTable(listTableIds)
    }
  }

  /**
   * Stops when the stored count equals 50. Otherwise it adds one and resends the table ids.
   */
  fun addTable() {
    launchTry {
      log.info("addTable")
      val tablesAvailable = appPreferences.getTables()
      if (tablesAvailable == 50) return@launchTry
      val numTables = tablesAvailable + 1
      appPreferences.setTables(numTables)
      listTableIds = getTableIds(numTables)
      onEventEditOrder.value = RequestTable(listTableIds)
    }
  }
}
