/*
 * Carries a location's identity, name, address and currency as a small immutable value with all
 * fields defaulted.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.locale.LocalCurrency

data class LocationInfo(
    override val uid: Long = 0,
    override val id: String? = null,
    val name: String? = null,
    val address: String? = null,
    val currency: LocalCurrency? = null
) : DataPosition, Remote, Local
