/*
 * Settings event carrying the payment options to draw and whether publishing is pending.
 */
package com.oblania.wikimenu.features.pay

data class PayOptionsForm(
    val options: PaySettings,
    val actionPublish: Boolean
) : PayEventsSettings()
