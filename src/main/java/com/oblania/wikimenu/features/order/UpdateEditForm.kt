/*
 * Gathers an order, its display, edit flags and the payment, order-type and table choices into one
 * EventEditOrder.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.pay.PaymentEntity
import com.oblania.wikimenu.domine.rol.display.OrderDisplay

/**
 * Because isEditing follows the defaulted action, a call that leaves out action must name the
 * later arguments.
 */
class UpdateEditForm(
    val order: OrderEntity,
    val display: OrderDisplay,
    val action: Boolean = true,
    val isEditing: Boolean,
    val paymentMethods: Set<PaymentEntity>,
    val orderTypeOptions: List<TypeOrder>,
    val tableIds: List<String>,
) : EventEditOrder()
