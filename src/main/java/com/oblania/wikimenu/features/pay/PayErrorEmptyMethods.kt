package com.oblania.wikimenu.features.pay

/**
 * Event for active payments with no method chosen.
 */
data class PayErrorEmptyMethods(val options: PaySettings) : PayEventsSettings()
