/*
 * Short location form used as a Container's optional location; currency may be absent.
 */
package com.oblania.wikimenu.data.remote.model

import com.oblania.wikimenu.domine.locale.LocalCurrency

data class  LocationSummary(
    val id : String,
    val uid : Long,
    val name: String,
    val address : String,
    val currency: LocalCurrency?
)
