/*
 * Fees settings event that carries one DeliveryRates value.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.DeliveryRates

data class PopulateForm( val fees: DeliveryRates) : FeesEventsSettings()
