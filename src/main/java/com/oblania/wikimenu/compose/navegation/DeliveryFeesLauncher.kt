/*
 * Declares one callback that opens delivery fees for a given location id.
 */
package com.oblania.wikimenu.compose.navegation

interface DeliveryFeesLauncher {
    fun launchDeliveryFees(locationId: String)
}
