/*
 * Chooses an order's display layout from the app view, with POS reusing the admin layout;
 * getDisplayAsItem returns only that layout's item display.
 */
package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.AppView.*

fun OrderEntity.getDisplay(view: AppView): OrderDisplay = when(view) {
    ADMIN -> getDisplayAdmin()
    KITCHEN -> getDisplayKitchen()
    MANAGER -> TODO()
    COURIER -> getDisplayCourier()
    POS -> getDisplayAdmin()
}

fun OrderEntity.getDisplayAsItem(view: AppView): HeaderDisplay = getDisplay(view).item
