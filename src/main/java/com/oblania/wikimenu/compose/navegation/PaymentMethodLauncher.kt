/*
 * Declares one callback that opens payment settings for a location id.
 */
package com.oblania.wikimenu.compose.navegation

interface PaymentMethodLauncher {
    fun launchPaymentSettings(locationId: String)
}
