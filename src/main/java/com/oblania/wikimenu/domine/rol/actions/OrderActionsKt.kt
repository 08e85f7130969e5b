/*
 * Picks the order's action set from the app view, where POS, manager and admin share one path and
 * courier and kitchen each have their own.
 */
@file:JvmName("OrderActionsKt")

package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.user.AppView

/**
 * The when lists every view, so it needs no else branch.
 */
fun OrderEntity.getActions(view: AppView): OrderActions = when (view) {
    AppView.POS,
    AppView.MANAGER,
    AppView.ADMIN ->
        getActionAdmin()

    AppView.COURIER ->
        getActionsCourier()

    AppView.KITCHEN ->
        getActionKitchen()
}
