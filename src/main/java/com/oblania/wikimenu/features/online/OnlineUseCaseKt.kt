/*
 * Builds the query suffix that getDemoUrl appends to the WhatsApp URL. Fragments are added in the
 * order info, pay, fees, each starting with "&", and an empty string adds nothing.
 */
@file:JvmName("OnlineUseCaseKt")

package com.oblania.wikimenu.features.online

import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.safeFees
import com.oblania.wikimenu.domine.safeOnlineClientInfo
import com.oblania.wikimenu.domine.safeOnlinePaymentOptions

// Adds demo flags only for features the location has not activated yet
internal fun buildDemoQuery(
    location: LocationEntity,
    demo: DemoStoreParams
): String {
    var query = ""
    if(demo.demoInfo && !location.safeOnlineClientInfo().active) query += "&demoinfo=true"
    if(demo.demoPay && !location.safeOnlinePaymentOptions().active) query += "&demopay=true"
    if(demo.demoFees && !location.safeFees().active) query += "&demofees=true"
    return query
}
