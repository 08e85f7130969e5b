/*
 * Edit-order event carrying the display and the order types offered for choosing.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.rol.display.OrderDisplay

class RequestOrderType(
    val display:OrderDisplay,
    val orderTypeOptions: List<TypeOrder>
) : EventEditOrder()
