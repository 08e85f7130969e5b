/*
 * Flags for which toolbar actions, order statuses and location options the board offers a role;
 * built by TeamRole.toBoardDisplay.
 */
package com.oblania.wikimenu.features.board

data class BoardDisplay(
    val ordersRequest : Boolean = false,
    val ordersDelivered: Boolean,
    val newOrder: Boolean,
    val userProfile: Boolean,
    val roleSettings: Boolean,
    val backToHome: Boolean,
    val multiLocation: Boolean,
    val hasLocation: Boolean,
    val statusDoing:Boolean,
    val statusDone: Boolean,
    val statusDelivering: Boolean,
    val createOrder: Boolean = false,
)
