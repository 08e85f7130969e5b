/*
 * Location event holding a name, chosen currency and selectable currencies.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.locale.LocalCurrency

data class LocationFormEvent(
    val name: String,
    val currency: LocalCurrency,
    val currencies: List<LocalCurrency>
) : LocationEvent()
