/*
 * Builds an order-edit header card that shows chips for the order type, the payment method and the
 * table or place. The layout is inflated into the card and the three chips are looked up once in
 * init. Each setter hides its own chip and returns when its data does not apply; otherwise it
 * shows both the card and the chip. setTable and setPlace drive the same chip, so calling setPlace
 * after setTable on a LOCAL order hides the table chip again.
 */
package com.oblania.wikimenu.features.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.pay.PaymentEntity
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class OrderEditHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {
    private val orderType: Chip
    private val orderPayment: Chip
    private val orderTable: Chip

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_order_edit_header, this, true)

        orderType = findViewById(R.id.orderType)
        orderPayment = findViewById(R.id.orderPayment)
        orderTable = findViewById(R.id.orderTable)
    }

    /**
     * Tapping the chip opens a list of the methods' display labels; the chosen index is mapped
     * back through toList() on the same set, which relies on map and toList iterating the set in
     * the same order.
     */
    fun setPayment(paymentMethods: Set<PaymentEntity>, payment: String?, function: (PaymentEntity) -> Unit) {
        if (payment.isNullOrEmpty() || paymentMethods.isEmpty()) {
            orderPayment.setVisible(false)
            return
        }

        // No setter here hides the card itself, only its chips, so a card hidden elsewhere
        // reappears as soon as any chip applies.
        setVisible(true)
        orderPayment.setVisible(true)

        orderPayment.text = if (!payment.isNullOrEmpty()) payment.uppercase()
        else context.getString(R.string.order_label_pay_with)

        val items = paymentMethods.map { it.getDisplayLabel() }.toTypedArray()
        orderPayment.setOnClickListener {
            MaterialAlertDialogBuilder(context).setItems(items) { _, selected ->
                val item = paymentMethods.toList()[selected]
                function(item)
            }.show()
        }
    }

    fun setTypeOrder(type: TypeOrder, typeOrderList: List<TypeOrder>, function: (TypeOrder) -> Unit) {
        if (type == TypeOrder.UNKNOWN) {
            orderType.setVisible(false)
            return
        }

        setVisible(true)
        orderType.setVisible(true)

        val label = context.getString(type.toLabel())
        orderType.text = label
        orderType.setChipBackgroundColorResource(type.toColor())
    }

    fun setTable(order: OrderEntity, function: () -> Unit) {
        if (order.type != TypeOrder.LOCAL) {
            orderTable.setVisible(false)
            return
        }

        setVisible(true)
        orderTable.setVisible(true)

        // An empty placeId falls back to the target address's placeId, then to "?", giving the
        // table label plus " #?".
        val placeId = order.placeId.ifEmpty {
            order.details?.targetAddress?.placeId ?: "?"
        }
        val label = context.getString(R.string.order_label_table) + " #$placeId"
        orderTable.text = label
        orderTable.setOnClickListener {
            function()
        }
    }

    fun setPlace(order: OrderEntity) {
        if (order.type != TypeOrder.AUTO) {
            orderTable.setVisible(false)
            return
        }

        setVisible(true)
        orderTable.setVisible(true)

        val label = context.getString(R.string.order_label_place) + " #" + order.placeId
        orderTable.text = label
        // The chip is shared with setTable, so clicks are turned off to keep a listener that
        // setTable attached from firing on an AUTO place.
        orderTable.isClickable = false
    }
}
