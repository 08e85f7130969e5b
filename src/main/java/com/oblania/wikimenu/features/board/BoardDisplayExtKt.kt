/*
 * Derives a role's board permissions and maps query periods to label strings. toBoardDisplay turns
 * a TeamRole plus the user's location ids into a BoardDisplay, and toLabel gives the string
 * resource for a QueryTime. Both use exhaustive when expressions without else, so a new enum value
 * will not compile until it gets a branch.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.common.QueryTime
import com.oblania.wikimenu.domine.team.TeamRole

fun TeamRole.toBoardDisplay(locationIds:List<String>, debug: Boolean = false) : BoardDisplay {
    // Example: ids of size 0 give multiLocation false and hasLocation false, size 1 gives false
    // and true, size 2 or more gives true and true.
    val multiLocation = locationIds.size > 1
    val hasLocation = locationIds.isNotEmpty()
    // Across all branches createOrder is never set and stays false, ordersRequest follows debug
    // only for ADMIN, POS and KITCHEN, and statusDoing and statusDone are always true.
    return when(this){
        // Admin is the only role without a user profile action and, with FLEET, the only one
        // offered back-to-home.
        TeamRole.ADMIN -> {
            BoardDisplay(
                ordersRequest = debug,
                ordersDelivered = true,
                newOrder = true,
                userProfile = false,
                roleSettings = false,
                backToHome = true,
                multiLocation = multiLocation,
                hasLocation = hasLocation,
                statusDoing = true,
                statusDone = true,
                statusDelivering = true)
        }
        TeamRole.FLEET -> {
            BoardDisplay(
                ordersDelivered = true,
                newOrder = true,
                userProfile = true,
                roleSettings = false,
                backToHome = true,
                multiLocation = multiLocation,
                hasLocation = hasLocation,
                statusDoing = true,
                statusDone = true,
                statusDelivering = true)
        }
        // Manager, POS and kitchen ignore the location count and always get multiLocation false,
        // while hasLocation still follows the ids.
        TeamRole.MANAGER -> {
            BoardDisplay(
                ordersDelivered = true,
                newOrder = true,
                userProfile = true,
                roleSettings = false,
                backToHome = false,
                multiLocation = false,
                hasLocation = hasLocation,
                statusDoing = true,
                statusDone = true,
                statusDelivering = true)
        }
        // Both courier roles share one display that cannot start new orders.
        TeamRole.COURIER_FLEET,TeamRole.COURIER -> {
            BoardDisplay(
                ordersDelivered = true,
                newOrder = false,
                userProfile = true,
                roleSettings = false,
                backToHome = false,
                multiLocation = multiLocation,
                hasLocation = hasLocation,
                statusDoing = true,
                statusDone = true,
                statusDelivering = true)
        }
        // POS and KITCHEN are the only roles offered role settings.
        TeamRole.POS -> {
            BoardDisplay(
                ordersRequest = debug,
                ordersDelivered = true,
                newOrder = true,
                userProfile = true,
                roleSettings = true,
                backToHome = false,
                multiLocation = false,
                hasLocation = hasLocation,
                statusDoing = true,
                statusDone = true,
                statusDelivering = true
            )
        }
        // Kitchen is the only role without the delivering status.
        TeamRole.KITCHEN -> {
            BoardDisplay(
                ordersRequest = debug,
                ordersDelivered = true,
                newOrder = false,
                userProfile = true,
                roleSettings = true,
                backToHome = false,
                multiLocation = false,
                hasLocation = hasLocation,
                statusDoing = true,
                statusDone = true,
                statusDelivering = false
            )
        }
    }
}

fun QueryTime.toLabel() : Int {
    return when(this){
        QueryTime.TODAY -> R.string.label_today
        QueryTime.THIS_WEEK -> R.string.label_this_week
        QueryTime.THIS_MONTH -> R.string.label_this_month
        QueryTime.CUSTOM -> R.string.label_custom
        QueryTime.YESTERDAY -> R.string.label_yesterday
        QueryTime.LAST_WEEK -> R.string.label_last_week
        QueryTime.LAST_MONTH -> R.string.label_last_month
    }
}
