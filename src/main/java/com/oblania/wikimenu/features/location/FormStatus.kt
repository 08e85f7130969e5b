/*
 * A FeesEventsSettings case that carries two DeliveryRates values, status and fees.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.DeliveryRates

data class FormStatus(val status: DeliveryRates, val fees: DeliveryRates) : FeesEventsSettings()
