/*
 * Stacks the five section views of an order, inflated from one layout, and passes each call on to
 * them. setOrder spreads an OrderEntity across the sections, and the two listener setters wire the
 * address actions. setModeDisplay sets up the pickup, destination, courier and item list sections
 * from an OrderDisplay, while observations only receive data and a listener.
 */
package com.oblania.wikimenu.features.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.order.CourierEdit
import com.oblania.wikimenu.domine.order.DetailsEdit
import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.PickEdit
import com.oblania.wikimenu.domine.order.TargetEdit
import com.oblania.wikimenu.domine.rol.display.Display
import com.oblania.wikimenu.domine.rol.display.OrderDisplay
import com.oblania.wikimenu.ui.setVisible

/**
 * The body of an order: pickup and destination addresses, courier, item list and the client's
 * observations. setModeDisplay decides per section whether it is hidden, shown, collapsible or
 * editable, as the role's OrderDisplay says.
 */
class OrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val placePick: AddressView
    private val placeDestination: AddressView
    private val courier: CourierView
    private val itemList: DetailsItemListView
    private val observations: ObservationsView

    init {
        // Vertical so the inflated sections stack in layout order.
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.custom_order_view, this, true)
        placePick = findViewById(R.id.placePick)
        placeDestination = findViewById(R.id.placeDestination)
        courier = findViewById(R.id.deliveryMan)
        itemList = findViewById(R.id.detailsOrderList)
        observations = findViewById(R.id.observationsOrder)
        // The titles are set here, so the same AddressView serves pickup and delivery.
        placePick.setTitle(R.string.order_pickup_address)
        placeDestination.setTitle(R.string.order_delivery_address)
    }

    fun setCustomCurrency(customCurrency: CustomCurrency) {
        // Only the item list takes the currency.
        itemList.setCustomCurrency(customCurrency)
    }

    fun setOnPickupPopupOnAction(function: (EventAction) -> Unit) {
        placePick.setPopupOnAction(function)
    }

    /**
     * The client's phone actions go to the same listener as the destination's, the client's
     * address.
     */
    fun setOnTargetPopupOnAction(function: (EventAction) -> Unit) {
        placeDestination.setPopupOnAction(function)
        observations.setPopupOnAction(function)
    }

    fun setOrder(order: OrderEntity, onAddItem: () -> Unit) {
        // Null details pass null to each address and to observations, which then show their empty
        // state.
        placePick.setAddress(order.details?.pickupAddress)
        placeDestination.setAddress(order.details?.targetAddress)
        courier.setCourier(order.courier)
        // onAddItem is handed to the item list together with the order.
        itemList.setOrderWithAdd(order, onAddItem)
        observations.setInfo(order.details?.clientInfo)
    }

    fun setModeDisplay(display: OrderDisplay, onEdit: (EventAction) -> Unit) {
        // Each edit click is reported as its own EventAction subtype, so one onEdit can tell the
        // sections apart.
        setSection(placePick, display.pickup) { onEdit(PickEdit()) }
        setSection(placeDestination, display.target) { onEdit(TargetEdit()) }
        setSection(courier, display.courier) { onEdit(CourierEdit()) }
        setSection(itemList, display.itemList) { onEdit(DetailsEdit()) }
    }

    /**
     * T must be both a View and a MoreLessView, so one helper can set the visibility and the
     * more/less or edit state of any section.
     */
    private fun <T> setSection(section: T, display: Display, onEdit: () -> Unit)
            where T : View, T : MoreLessView {
        // HIDE hides the section and skips the rest; every other mode shows it.
        section.setVisible(display != Display.HIDE)
        when (display) {
            Display.HIDE -> {}
            Display.SHOW -> section.showContent(true)
            // Example: MORE and LESS both add the more/less toggle and differ only in starting
            // expanded or collapsed; EDIT adds the edit click with the content open.
            Display.MORE -> {
                section.setMoreLessAction()
                section.showContent(true)
            }
            Display.LESS -> {
                section.setMoreLessAction()
                section.showContent(false)
            }
            Display.EDIT -> {
                section.setOnEditClick(onEdit)
                section.showContent(true)
            }
        }
    }
}
