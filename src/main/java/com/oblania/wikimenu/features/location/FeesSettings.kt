/*
 * Value-compared pairing of a FeesStatus with a DeliveryRates instance.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.DeliveryRates

data class FeesSettings(val status: FeesStatus, val fees: DeliveryRates)
