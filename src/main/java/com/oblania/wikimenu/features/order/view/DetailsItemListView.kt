/*
 * Card that renders an order's ticket from an OrderEntity's details: item rows, delivery fee rows,
 * a total chip and payment chips. setCustomCurrency must be called first, because every price goes
 * through the lateinit formatter. setOrder drives the flow: showItemList rebuilds the item and
 * delivery rows, and the total and payment chips are filled only when the item list is non-empty.
 * setOrderWithAdd runs setOrder and then re-shows the add button and the empty-list help.
 * Collapsing of the content view is delegated to MoreLessView.
 */
package com.oblania.wikimenu.features.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.common.ItemTicket
import com.oblania.wikimenu.domine.common.toDisplay
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.order.DetailsOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.custom.SectionTitleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import java.text.DecimalFormat

internal open class DetailsItemListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle), MoreLessView {

    /**
     * Starts false, so showContent toggles content visibility directly until setMoreLessAction
     * switches the mode.
     */
    override var isMoreLessMode = false
    final override val title: SectionTitleView
    final override val content: View
    private lateinit var addAction: MaterialButton
    /**
     * Lateinit, so formatting any price before setCustomCurrency throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var format: CustomCurrency
    private var listHelp: HelpEmptyListCardView

    val payment: Chip
    val cashChange: Chip
    val groupChange: View
    val total: Chip
    val items: LinearLayout
    val delivery: LinearLayout

    init {
        // Inflating with attachToRoot true puts the layout inside this card, so the findViewById
        // lookups below resolve against it and must come after this call.
        LayoutInflater.from(context).inflate(R.layout.custom_list_order, this, true)
        addAction = findViewById(R.id.orderListAddAction)
        payment = findViewById(R.id.orderPaymentChip)
        cashChange = findViewById(R.id.orderPaymentChangeChip)
        groupChange = findViewById(R.id.orderPaymentChangeGroup)
        total = findViewById(R.id.orderTotalChip)
        title = findViewById<SectionTitleView>(R.id.orderDetailsTitle)
        content = findViewById<View>(R.id.orderListItems)
        items = findViewById(R.id.orderDetailsContent)
        delivery = findViewById(R.id.orderDeliveryContent)
        listHelp = findViewById(R.id.orderDetailsListHelp)
        // The payment, total and change chips stay hidden until an order supplies values for them.
        setVisible(payment, false)
        setVisible(total, false)
        setVisible(cashChange, false)
    }

    fun setCustomCurrency(c: CustomCurrency) {
        this.format = c
    }

    private fun setPayment(pay: String?) {
        if (pay.isNullOrEmpty()) {
            setVisible(payment, false)
            return
        }
        payment.text = pay
        setVisible(payment, true)
    }

    private fun setPayment(currency: LocalCurrency, details: DetailsOrder?) {
        if (details == null) return
        val pay = details.payMethod

        if (pay == null) {
            setPayment(null)
            return
        }
        setPayment(pay.displayName)

        // A cash payment with change above zero shows the formatted amount, so change 50.0 gives
        // the change-for label around formatPrice of "50.0". Change of exactly zero shows the
        // no-change label. Any other case hides both change views.
        if (pay.id == "CASH" && pay.change != null && pay.change!! > 0f) {
            setChange(format.formatPrice(currency, pay.change.toString()))
            return
        }
        if (pay.id == "CASH" && pay.change != null && pay.change!! == 0f) {
            setChange(context.getString(R.string.payment_label_no_change))
            return
        }
        setVisible(cashChange, false)
        setVisible(groupChange, false)
    }

    private fun setChange(change: String) {
        cashChange.text = context.getString(R.string.payment_label_change_for, change)
        setVisible(cashChange, true)
        setVisible(groupChange, true)
    }

    /**
     * A missing currency falls back to the enum name NONE, and valueOf throws
     * IllegalArgumentException for any name that has no matching constant.
     */
    private fun getCurrency(order: OrderEntity): LocalCurrency {
        return LocalCurrency.valueOf(order.details?.currency ?: "NONE")
    }

    /**
     * Rows are rebuilt before the early return, so an order with no items still clears the old
     * rows and shows its delivery fees.
     */
    fun setOrder(order: OrderEntity) {
        showItemList(order)
        val total = order.details?.totalPrice
        val list = order.details?.list ?: emptyList()
        val currency = getCurrency(order)

        // The help and add button are hidden here, and setOrderWithAdd re-shows them after this
        // call, so that order of calls must be kept.
        setVisible(listHelp, false)
        setVisible(addAction, false)

        if (list.isNullOrEmpty()) {
            setTotal(currency, null)
            // With a null details argument, setPayment returns at once and leaves the payment and
            // change chips as they were.
            setPayment(currency, null)
            return
        }

        setTotal(currency, total)
        setPayment(currency, order.details)
    }

    fun setOrderWithAdd(order: OrderEntity, function: () -> Unit) {
        setOrder(order)
        val list = order.details?.list ?: emptyList()

        // The help appears only for an empty or missing item list.
        setVisible(listHelp, list.isNullOrEmpty())
        setVisible(addAction, true)
        addAction.setOnClickListener { function() }
    }

    fun setTotal(currency: LocalCurrency, totalPrice: Float?) {
        if (totalPrice == null) {
            setVisible(total, false)
            return
        }
        setVisible(total, true)
        total.text = format.formatPrice(currency = currency, value = totalPrice.toString())
    }

    private fun showItemList(order: OrderEntity) {
        val list = order.details?.list ?: emptyList()
        val currency = getCurrency(order)

        showItemList(list, currency)
        showDeliveryFees(order = order, currency = currency)
    }

    fun showItemList(list: List<ItemTicket>, currency: LocalCurrency, onItemClick: ((ItemTicket) -> Unit)? = null) {
        // Old rows are removed first, so repeated calls replace the rows rather than append to
        // them.
        items.removeAllViews()
        getItemOrderDisplay(list)
                .forEach {
                    var hasVariant = true
                    // Content is shown once per row, so an empty list leaves its visibility
                    // unchanged.
                    showContent(true)
                    val view = LayoutInflater.from(items.context)
                            .inflate(R.layout.custom_item_order, items, false)
                    val txtName = view.findViewById<TextView>(R.id.nameItemText)
                    val txtVariant = view.findViewById<TextView>(R.id.variantItemText)
                    val txtCounter = view.findViewById<TextView>(R.id.counterItemText)
                    val txtPrice = view.findViewById<TextView>(R.id.variantItemPrice)
                    txtName.text = it.name
                    // A variant with no options is treated as absent, and its text view is set to
                    // gone.
                    if (it.variant?.options.isNullOrEmpty()) {
                        hasVariant = false
                    }
                    val fixPrice = it.floatPrice()
                    // The row price is the count times the unit price, so 3 x 2.5 gives "7.5",
                    // which is formatted without the currency symbol.
                    val totalPrice = (it.count * fixPrice).toString()

                    setGone(txtVariant, !hasVariant)
                    if (hasVariant) {
                        txtVariant.text = it.getDisplayOptions("\n")
                    }
                    txtCounter.text = "x${it.count}"
                    txtPrice.text = format.formatPrice(currency, value = totalPrice, showCurrencySymbol = false)
                    items.addView(view)

                    if (onItemClick != null) {
                        view.setOnClickListener { _ -> onItemClick(it) }
                    }
                }
    }

    private fun showDeliveryFees(order: OrderEntity, currency: LocalCurrency) {
        delivery.removeAllViews()
        // This pattern prints at most one decimal, so 3.0 prints "3" and 2.46 prints "2.5".
        val decimal = DecimalFormat("#.#")
        // Fee rows are added only for the two delivery order types, and other types leave the
        // delivery container empty.
        if (order.orderType == TypeOrder.DELIVERY || order.orderType == TypeOrder.PICKUP_DELIVERY) {
            //Delivery price
            order.details?.deliveryData?.let {
                val temporalPrice = order.details?.deliveryData?.normalPrice
                showContent(true)
                val view = LayoutInflater.from(delivery.context)
                        .inflate(R.layout.custom_item_delivery, delivery, false)
                val txtName = view.findViewById<TextView>(R.id.nameItemText)
                val txtPrice = view.findViewById<TextView>(R.id.priceItemText)
                // The standard row's label shows the normal radius, and its price is normalPrice.
                txtName.text = context.getString(R.string.order_edit_delivery_standard_fees, decimal.format(order.details?.deliveryData?.normalRadius))
                txtPrice.text = format.formatPrice(currency, value = temporalPrice.toString(), showCurrencySymbol = false)
                delivery.addView(view)
            }

            //Extra fees beyond the standard radius
            val fees = order.details?.deliveryData?.extraPrice
            // The extra row needs delivery data and an extraPrice that is not equal to zero.
            if (order.details?.deliveryData != null && fees != 0f) {
                val view = LayoutInflater.from(delivery.context)
                        .inflate(R.layout.custom_item_delivery, delivery, false)
                val payment = order.details?.deliveryData?.extraByKm
                // The label combines the per-km price with the distance beyond the normal radius,
                // formatted in the default locale to two decimals, so distance 7.5 and radius 5.0
                // give "2.50".
                val text = context.getString(R.string.order_edit_delivery_extra_fees, format.formatPrice(currency, payment.toString(), false), String.format("%.2f", order.details?.deliveryData?.distance?.minus(order.details?.deliveryData?.normalRadius!!)))
                val txtName = view.findViewById<TextView>(R.id.nameItemText)
                val txtPrice = view.findViewById<TextView>(R.id.priceItemText)
                txtName.text = text
                txtPrice.text = format.formatPrice(currency, value = fees.toString(), showCurrencySymbol = false)
                delivery.addView(view)
            }
        }
    }

    /**
     * Lets callers toggle the empty-list help without going through setOrderWithAdd.
     */
    fun showEmptyHelp(show: Boolean) {
        setVisible(listHelp, show)
    }

    /**
     * Each display row supplies the name, count, variant options and price that showItemList
     * reads.
     */
    private fun getItemOrderDisplay(list: List<ItemTicket>): List<ItemOrderVariant> {
        return list.toDisplay()
    }
}
