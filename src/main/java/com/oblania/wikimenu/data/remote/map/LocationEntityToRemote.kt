/*
 * Builds the remote form of a location's ordering settings from the domain objects.
 * TakeOrder.toRemote and SelfOrder.toRemote are the entry points, and each maps its nested
 * Whatsapp, ClientInfo, payment options and self-order store through the helpers here. A nested
 * value that is null stays null. The two store helpers differ: one keeps the store whether it is
 * active or not, while the other drops an inactive store and renames points to tables.
 */
package com.oblania.wikimenu.data.remote.map

import com.oblania.wikimenu.data.remote.model.location.ClientInfoRemote
import com.oblania.wikimenu.data.remote.model.location.OnlineSelfOrderRemote
import com.oblania.wikimenu.data.remote.model.location.SelfOrderRemote
import com.oblania.wikimenu.data.remote.model.location.SelfOrderStoreRemote
import com.oblania.wikimenu.data.remote.model.location.TakeOrderRemote
import com.oblania.wikimenu.data.remote.model.location.WhatsappRemote
import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.domine.SelfOrder
import com.oblania.wikimenu.domine.SelfOrderStore
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.Whatsapp

/**
 * Plain fields such as deliveryRates and pickup are copied as they are; selfOrder goes through
 * toOnlineRemote, so an inactive store is sent as null.
 */
fun TakeOrder.toRemote(): TakeOrderRemote {
    return TakeOrderRemote(
        whatsapp = whatsapp?.toRemote(),
        deliveryRates = deliveryRates,
        paymentOptions = paymentOptions?.toRemote(),
        pickup = pickup,
        version = version,
        disableTakeaway = disableTakeaway,
        disableDelivery = disableDelivery,
        clientInfo = clientInfo?.toRemote(),
        selfOrder = selfOrder?.toOnlineRemote()

    )
}

/**
 * Used by SelfOrder.toRemote, and it sends the store even when active is false.
 */
private fun SelfOrderStore.toRemote(): SelfOrderStoreRemote {
    return SelfOrderStoreRemote(
        active = active,
        token = token,
        points = points,
        disableTokenValidation = disableTokenValidation
    )
}

/**
 * For example, a store with active false gives null, while an active one is sent with its points
 * under the tables name.
 */
private fun SelfOrderStore.toOnlineRemote(): OnlineSelfOrderRemote? {
    return if (!active) null else OnlineSelfOrderRemote(
        active = active,
        token = token,
        tables = points,
        disableTokenValidation = disableTokenValidation
    )
}

private fun ClientInfo.toRemote(): ClientInfoRemote {
    return ClientInfoRemote(
        active = active,
        name = name,
        phone = phone,
        message = message

    )
}

/**
 * The phone goes through toFormatPhone only when it is present; the other fields are copied
 * unchanged.
 */
fun Whatsapp.toRemote(): WhatsappRemote {

    return WhatsappRemote(
        phone = phone?.toFormatPhone(),
        active = active,
        open = open,
        label = label,
        textTicket = textTicket
    )
}

/**
 * Unlike TakeOrder.toRemote, this uses the full store form, so an inactive store is still sent.
 */
fun SelfOrder.toRemote(): SelfOrderRemote {
    return SelfOrderRemote(
        version = version,
        store = store?.toRemote(),
        paymentOptions = paymentOptions?.toRemote(),
        clientInfo = clientInfo?.toRemote()

    )
}
