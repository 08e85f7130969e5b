/*
 * Renders the header card for one order: type and id, status, store location, courier, fleet and
 * kitchen members, delivery distance, table or place, a creation-time chip and a toolbar of order
 * actions. The init block inflates the layout, caches every chip and hides the toolbar and timer
 * until data arrives. showInfo stores the order in a shared field that the private setters then
 * read, so it has to run before any of them. setActions shows menu items from role flags and turns
 * clicks into EventAction objects for a callback, while onAttachTime refreshes the timer chip from
 * the order it is given.
 */
package com.oblania.wikimenu.features.order.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.common.isoTimeToPrint
import com.oblania.wikimenu.domine.order.AcceptOrder
import com.oblania.wikimenu.domine.order.DeliveredOrder
import com.oblania.wikimenu.domine.order.DeliveringOrder
import com.oblania.wikimenu.domine.order.DoingOrder
import com.oblania.wikimenu.domine.order.DoneOrder
import com.oblania.wikimenu.domine.order.EditOrder
import com.oblania.wikimenu.domine.order.EntityOrderMember
import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.FullAddressOrder
import com.oblania.wikimenu.domine.order.NoAction
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.RejectOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.rol.actions.OrderActions
import com.oblania.wikimenu.domine.rol.display.Display
import com.oblania.wikimenu.domine.rol.display.HeaderDisplay
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import java.text.DecimalFormat

class OrderHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Assigned only in showInfo; setStatus, setLocation, setTypeOrder and setDistance read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var order: OrderEntity
    private var toolbar: MaterialToolbar
    private var status: Chip
    private var typeOrder: Chip
    private var orderId: Chip
    private var timerChip: Chip
    private var courierChip: Chip
    private var fleetChip: Chip
    private var kitchenChip: Chip
    private var locationId: Chip
    private var distanceChip: Chip
    private var tableChip: Chip
    private var autoChip: Chip


    init {
        // attachToRoot is true, so the inflated children become children of this card and the
        // findViewById lookups below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.custom_order_header, this, true)

        toolbar = findViewById(R.id.headerToolbar)
        status = findViewById(R.id.orderStatus)
        typeOrder = findViewById(R.id.orderType)
        orderId = findViewById(R.id.orderId)
        timerChip = findViewById(R.id.orderTimerChip)
        courierChip = findViewById(R.id.orderCourierChip)
        fleetChip = findViewById(R.id.orderFleetChip)
        kitchenChip = findViewById(R.id.orderKitchenChip)
        locationId = findViewById(R.id.orderLocationId)
        distanceChip = findViewById(R.id.orderRadiusChip)
        tableChip = findViewById(R.id.orderTableChip)
        autoChip = findViewById(R.id.orderPlaceChip)

        setTintIcons(toolbar, R.color.colorSecondaryTitle)
        // Passing null hides the toolbar until real actions are supplied.
        setActions(null)
        setVisible(timerChip, false)
    }

    fun setActions(actions: OrderActions?, function: ((EventAction) -> Unit)? = null) {
        if (actions == null) {
            setVisible(toolbar, false)
            return
        }
        // The toolbar appears only if at least one flag is true; for example, with only reject and
        // new set, it shows just the Reject and Accept items.
        val visible = actions.reject or actions.doing or actions.done or
                actions.delivering or actions.delivered or actions.new or
                actions.editItem
        setVisible(toolbar, visible)
        if (!visible) return

        val itemReject = toolbar.menu.findItem(R.id.actionReject)
        val itemAccept = toolbar.menu.findItem(R.id.actionAccept)
        val itemAccepted = toolbar.menu.findItem(R.id.actionAccepted)
        val itemPrepared = toolbar.menu.findItem(R.id.actionPrepared)
        val itemDelivering = toolbar.menu.findItem(R.id.actionDelivering)
        val itemDelivered = toolbar.menu.findItem(R.id.actionDelivered)
        val itemEdit = toolbar.menu.findItem(R.id.actionEdit)


        itemReject.isVisible = actions.reject
        itemAccept.isVisible = actions.new
        itemAccepted.isVisible = actions.doing
        itemPrepared.isVisible = actions.done
        itemDelivering.isVisible = actions.delivering
        itemDelivered.isVisible = actions.delivered
        itemEdit.isVisible = actions.editItem

        // The listener is replaced on every call, so only the latest callback receives clicks;
        // with a null callback, clicks are consumed but nothing is sent.
        toolbar.setOnMenuItemClickListener { menuItem ->
            function?.invoke(
                    when (menuItem.itemId) {
                        R.id.actionReject -> RejectOrder()
                        R.id.actionAccept -> AcceptOrder()
                        // Menu ids map to events by position in the flow: actionAccepted sends
                        // DoingOrder and actionPrepared sends DoneOrder.
                        R.id.actionAccepted -> DoingOrder()
                        R.id.actionPrepared -> DoneOrder()
                        R.id.actionDelivering -> DeliveringOrder()
                        R.id.actionDelivered -> DeliveredOrder()
                        R.id.actionEdit -> EditOrder()
                        else -> NoAction()
                    }
            )
            // Every click is reported as handled, including unknown ids that become NoAction.
            true
        }
    }

    fun showInfo(orderEntity: OrderEntity, display: HeaderDisplay ) {
        setVisible(this, true)
        // Stored before any helper runs, because they read this field rather than the parameter.
        this.order = orderEntity
        setTypeOrder(order)
        val type = order.orderType

        if (display.status == Display.SHOW)
            setStatus()
        else
            setVisible(status, false)

        if (display.location == Display.SHOW)
            setLocation()
        else
            setVisible(locationId, false)

        if (display.courier == Display.SHOW)
            setCourierChip(order.courier)
        else
            setVisible(courierChip, false)

        // Runs after the courier block, so when a fleet is present it hides the courier chip that
        // block may have shown; the courier name is then shown inside the fleet chip instead.
        if (display.fleet == Display.SHOW) {
            if (order.fleet != null) {
                setFleetChip(order.fleet!!, order.courier)
                setVisible(courierChip, order.fleet == null)
            } else
                setVisible(fleetChip, false)
        } else
            setVisible(fleetChip, false)
        if (display.kitchen == Display.SHOW)
            setKitchenChip(order.kitchen)
        else
            setVisible(kitchenChip, false)

        // Passing null hides the distance chip through setDistance's empty-address check.
        if (display.distance == Display.SHOW)
            setDistance(order.details?.targetAddress)
        else
            setDistance(null)

        val name = order.details?.clientInfo?.name
        // Both chips are cleared first, so at most one of them shows. A LOCAL order with an empty
        // placeId and no target address shows "? " plus the client name, if there is one.
        setTable(null)
        setPlace(null)
        when (type) {
                TypeOrder.LOCAL -> setTable(order.placeId.ifEmpty { order.details?.targetAddress?.placeId ?: "?" }, name)
                TypeOrder.AUTO -> setPlace(order.placeId, name)
                else -> {}
            }

    }

    // Orders younger than an hour show a relative time, older ones their creation time.
    fun onAttachTime(order: OrderEntity) {
            // Reads the order it is given, not the stored field, so it can run without showInfo. A
            // timestamp later than now also gives a difference under an hour and takes the
            // relative branch.
            val createdAt = order.timestamp
            val now = System.currentTimeMillis()

            if (now - createdAt < 3600 * 1000L) {
                if (createdAt > 0 && now > 0) {
                    val abgelaufeneZeit = DateUtils.getRelativeTimeSpanString(
                        createdAt,
                        now,
                        DateUtils.SECOND_IN_MILLIS,
                        DateUtils.FORMAT_ABBREV_RELATIVE
                    )
                    // Timestamps that are not positive hide the chip through setGone instead of
                    // showing a bogus span.
                    setGone(timerChip,false)
                    timerChip.text = abgelaufeneZeit
                } else
                    setGone(timerChip,true)
            } else {
                // Older orders use the createdAt text formatted by isoTimeToPrint; if it is null
                // or empty, the chip is hidden and its old text is kept.
                val txt = order.createdAt?.run { order.createdAt!!.isoTimeToPrint() }
                setVisible(timerChip, !txt.isNullOrEmpty() )
                if (!txt.isNullOrEmpty())
                    timerChip.text = txt
            }
    }

    /**
     * Uses the first value present: storeName, then the locationInfo name, then the raw location.
     * This also makes the card itself visible.
     */
    private fun setLocation() {
        setVisible(this, true)
        if (order.storeName != null)
            locationId.text = order.storeName!!
        else if (order.locationInfo != null)
            locationId.text = order.locationInfo?.name
        else
            locationId.text = order.location
    }

    /**
     * The type comes from the stored order, not from current. When it is null, the type chip is
     * hidden and the id chip keeps its earlier visibility.
     */
    private fun setTypeOrder(current: OrderEntity?) {
        val type = order.type
        if (current != null && type != null) {
            setVisible(typeOrder, true)
            typeOrder.text = context.getString(type.toLabel())
            typeOrder.setChipBackgroundColorResource(type.toColor())
            if (current.id.isNotEmpty() ) {
                orderId.text = current.id
                setVisible(orderId, true)
            } else
                setVisible(orderId, false)
        } else
            setVisible(typeOrder, false)
    }

    /**
     * Both the icon and the label come from the status value; uppercase() uses the root locale.
     */
    private fun setStatus() {
        setVisible(status, true)
        status.setChipIconResource(order.status.toIcon())
        val description = context.getString(order.status.toLabel())
        status.text = description.uppercase()
    }

    private fun setCourierChip(courier: EntityOrderMember?) {
        setVisible(courierChip, true)
        if (courier != null) {
            courierChip.text = courier.username
            courierChip.setChipIconTintResource(R.color.colorAccent)
        } else {
            // A missing courier still shows the chip, with "?" and the alert tint, so an
            // unassigned order stands out.
            courierChip.text = "?"
            courierChip.setChipIconTintResource(R.color.colorAlert)
        }
    }

    private fun setFleetChip(fleet: EntityOrderMember, courier: EntityOrderMember?) {
        setVisible(fleetChip, true)
        // For example, fleet "fleetA" with courier "rider1" gives "fleetA: @rider1"; without a
        // courier, only the fleet name is shown.
        fleetChip.text =  if (courier != null)"${fleet.username}: @${courier.username}" else fleet.username
        fleetChip.setChipIconTintResource(R.color.colorAccent)
    }

    private fun setKitchenChip(kitchen: EntityOrderMember?) {
        setVisible(kitchenChip, true)
        // A null kitchen hides the chip again right after it was made visible.
        if (kitchen != null) {
            kitchenChip.text = kitchen.username
            kitchenChip.setChipIconTintResource(R.color.colorAccent)
        } else
            setVisible(kitchenChip, false)
    }

    private fun setDistance(destination: FullAddressOrder?) {
        // The destination only decides visibility; the number comes from deliveryData, so an
        // address without distance data shows "0Km.".
        if (destination?.address.isNullOrEmpty()) {
            setVisible(distanceChip, false)
            return
        }
        val distance = getDistance(order)
        // "#.#" keeps at most one decimal, so 3.46 becomes "3.5Km." and 2.0 becomes "2Km."; the
        // decimal separator follows the default locale.
        val df = DecimalFormat("#.#")
        distanceChip.text = df.format(distance) + "Km."
        setVisible(distanceChip, true)

    }

    private fun getDistance(order: OrderEntity) =
            order.details?.deliveryData?.distance ?: 0F

    /**
     * Visibility depends only on null, while the text is set only for a non-empty id. A null name
     * leaves a trailing space, so "12" gives "12 ".
     */
    private fun setTable(placeId: String?, name: String? = null) {
            setVisible(tableChip, placeId !=  null)
            if (!placeId.isNullOrEmpty())
                tableChip.text = "${placeId} ${name ?: ""}"
    }

    /**
     * Same rule as setTable, for the chip used by AUTO orders; here placeId has no fallback.
     */
    private fun setPlace(placeId: String?, name: String? = null) {
            setVisible(autoChip, placeId !=  null)
            if (!placeId.isNullOrEmpty())
                autoChip.text = "${placeId} ${name ?: ""}"
    }

}
