/*
 * Holds one location as received from the remote API, with its currency, takeorder value and
 * container summaries; RemoteToAppMapper turns it into a LocationEntity.
 */
package com.oblania.wikimenu.data.remote.model

import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.TakeOrder

data class Location(
    val id : String,
    val name: String,
    val address : String,
    val description : String,
    val latitude : Double,
    val longitude : Double,
    val opening : String,
    val type : String,
    val image : String,
    val updated_at: String,
    val created_at: String,
    val currency: LocalCurrency,
    val takeorder: TakeOrder,
    val containers : List<ContainerSummary>
)
