/*
 * Card that shows one order as a row of chips for status, type, id, location, courier, fleet,
 * kitchen and age, with a checkbox exposed for the caller to read. showInfo stores the order and
 * fills every chip except the timer, while onAttachTime fills the timer from the order passed to
 * it. The private setters read the stored lateinit order, so showInfo must run before them.
 */
package com.oblania.wikimenu.features.order.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.common.isoTimeToPrint
import com.oblania.wikimenu.domine.order.EntityOrderMember
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import java.util.Locale

open class OrderCleanItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

  private val status: Chip
  private val typeOrder: Chip
  private val orderId: Chip
  private val timerChip: Chip
  private val courierChip: Chip
  private val fleetChip: Chip
  private val kitchenChip: Chip
  private val locationId: Chip
  private val tableChip: Chip
  val checkView: CheckBox
  private lateinit var order: OrderEntity

  init {
    val view = LayoutInflater.from(context)
        .inflate(R.layout.custom_item_clear_order, this, true)

    status = view.findViewById(R.id.orderStatus)
    typeOrder = view.findViewById(R.id.orderType)
    orderId = view.findViewById(R.id.orderId)
    timerChip = view.findViewById(R.id.orderTimerChip)
    courierChip = view.findViewById(R.id.orderCourierChip)
    fleetChip = view.findViewById(R.id.orderFleetChip)
    kitchenChip = view.findViewById(R.id.orderKitchenChip)
    locationId = view.findViewById(R.id.orderLocationId)
    tableChip = view.findViewById(R.id.orderTableChip)
    checkView = view.findViewById(R.id.clearOrderCheck)
    // The timer chip stays hidden until onAttachTime decides what to show.
    timerChip.setVisible(false)
  }

  fun showInfo(orderEntity: OrderEntity) {
    setVisible(true)
    order = orderEntity
    setTypeOrder(order)
    order.orderType
    setStatus(order.status)
    setLocation()
    setCourierChip(order.courier)
    // With a fleet, the fleet chip carries the courier's name and the courier chip is hidden;
    // without one, the fleet chip is hidden.
    order.fleet?.let {
      setFleetChip(it, order.courier)
      courierChip.setVisible(order.fleet == null)
    } ?: fleetChip.setVisible(false)
    setKitchenChip(order.kitchen)
  }

  fun onAttachTime(order: OrderEntity) {
    val createdAt = order.timestamp
    val currentTime = System.currentTimeMillis()
    // Orders younger than an hour get a relative span, e.g. a timestamp 300000 ms before now gives
    // a five-minute span; older ones show createdAt formatted by isoTimeToPrint, or no timer chip
    // if that result is null or empty. A timestamp ahead of the clock gives a negative difference
    // and also takes this branch.
    if ((currentTime - createdAt) < DateUtils.HOUR_IN_MILLIS) {
      if (createdAt > 0 && currentTime > 0) {
        val diff = DateUtils.getRelativeTimeSpanString(
            createdAt, currentTime, DateUtils.SECOND_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE
        )
        timerChip.setGone(false)
        timerChip.text = diff
      } else {
        timerChip.setGone(true)
      }
    } else {
      val string = order.createdAt
        ?.let { it.isoTimeToPrint() }
      timerChip.setVisible(!string.isNullOrEmpty())
      if (!string.isNullOrEmpty()) {
        timerChip.text = string
      }
    }
  }

  private fun setLocation() {
    setVisible(true)
    // storeName wins over location when present; otherwise the location value is shown as it is.
    if (order.storeName != null) {
      locationId.text = order.storeName
      return
    } else {
      locationId.text = order.location
    }
  }

  private fun setTypeOrder(current: OrderEntity) {
    order.type?.let { type ->
      typeOrder.setVisible(true)
      val string = context.getString(type.toLabel())
      typeOrder.text = string
      typeOrder.setChipBackgroundColorResource(type.toColor())
      // The order id chip depends on a type being present: with a null type both chips are
      // hidden here.
      if (current.id.isNotEmpty()) {
        orderId.text = current.id
        orderId.setVisible(true)
      } else {
        orderId.setVisible(false)
      }
    } ?: run {
      typeOrder.setVisible(false)
      orderId.setVisible(false)
    }
  }

  private fun setStatus(status: StatusOrder) {
    this.status.setVisible(true)
    this.status.setChipIconResource(status.toIcon())
    // Locale.ROOT keeps the uppercasing independent of the device language.
    this.status.text = context.getString(status.toLabel()).uppercase(Locale.ROOT)
  }

  private fun setCourierChip(courier: EntityOrderMember?) {
      courierChip.setVisible(true)
      // The let returns Unit for a non-null courier, so the invoked lambda after ?: runs only when
      // courier is null, marking the chip unassigned in the alert colour.
      courier?.let {
        courierChip.text = it.username
        courierChip.setChipIconTintResource(R.color.colorAccent)
      } ?: {
        courierChip.setText(R.string.order_label_unassigned)
        courierChip.setChipIconTintResource(R.color.colorAlert)
      }()
  }

  private fun setFleetChip(fleet: EntityOrderMember, courier: EntityOrderMember?) {
    fleetChip.setVisible(true)
      courier?.let {
        // A fleet with username F and a courier with username C show as "F: @C".
        fleetChip.text = "${fleet.username}: @${it.username}"
        fleetChip.setChipIconTintResource(R.color.colorAccent)
      } ?:{
        fleetChip.text = fleet.username
        fleetChip.setChipIconTintResource(R.color.colorAccent)
      }()
  }

  private fun setKitchenChip(kitchen: EntityOrderMember?) {
    kitchenChip.setVisible(true)
    // Without a kitchen, the chip just made visible is hidden again.
    kitchen?.let {
      kitchenChip.text = it.username
      kitchenChip.setChipIconTintResource(R.color.colorAccent)
    } ?: kitchenChip.setVisible(false)
  }
}
