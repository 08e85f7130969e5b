/*
 * Converts location payloads from the remote API into domain entities, working down from a
 * Location to its containers, take-order and self-order settings. Each nested part is mapped by
 * its own toEntity overload, or by toListContainerInfo for containers, and a missing optional
 * block becomes null, an empty list or a default-constructed value. Enum fields are resolved by
 * name, so an unknown type string throws.
 */
package com.oblania.wikimenu.data.remote.map

import com.oblania.wikimenu.data.remote.model.location.ClientInfoRemote
import com.oblania.wikimenu.data.remote.model.location.Location
import com.oblania.wikimenu.data.remote.model.location.OnlineSelfOrderRemote
import com.oblania.wikimenu.data.remote.model.location.SelfOrderRemote
import com.oblania.wikimenu.data.remote.model.location.SelfOrderStoreRemote
import com.oblania.wikimenu.data.remote.model.location.TakeOrderRemote
import com.oblania.wikimenu.data.remote.model.location.WhatsappRemote
import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.SelfOrder
import com.oblania.wikimenu.domine.SelfOrderStore
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.locale.stringToLocalPhone
import java.util.Locale

/**
 * Preallocates the list to the input size and keeps the input order; an empty input gives an empty
 * ArrayList.
 */
fun List<Location>.toListLocationEntity(): ArrayList<LocationEntity> {
    val locationEntityList: ArrayList<LocationEntity> = ArrayList(size)
    this.forEach {
        locationEntityList.add(
            it.toLocationEntity()
        )
    }
    return locationEntityList
}


fun Location.toLocationEntity(): LocationEntity {
    // The type string is uppercased with Locale.ROOT before the LocationType lookup, so "delivery"
    // resolves to DELIVERY the same way on any device locale. A name with no matching constant
    // throws IllegalArgumentException.
    return LocationEntity(
        id = id,
        name = name,
        address = address,
        description = description,
        latitude = latitude,
        longitude = longitude,
        opening = opening,
        type = LocationType.valueOf(type.uppercase(Locale.ROOT)),
        image = image,
        updated_at = updated_at,
        currency = currency,
        containers =  containers?.toListContainerInfo() ?: emptyList(),
        takeOrder = takeorder?.toEntity(),
        selfOrder = selforder?.toEntity(),
        country = country,
        details = details
    )
}

fun TakeOrderRemote.toEntity(): TakeOrder {
    // Here a missing clientInfo becomes a default ClientInfo rather than null. Whatsapp, payment
    // options and self-order stay null when they are absent.
    return TakeOrder(
        version = version,
        whatsapp = whatsapp?.toEntity(),
        deliveryRates = deliveryRates,
        paymentOptions = paymentOptions?.toEntity(),
        pickup = pickup,
        disableTakeaway = disableTakeaway,
        disableDelivery = disableDelivery,
        clientInfo = clientInfo?.toEntity() ?: ClientInfo(),
        selfOrder = selfOrder?.toEntity()
    )
}

/**
 * Each null flag becomes false, so a flag the server leaves out counts as switched off.
 */
fun ClientInfoRemote.toEntity(): ClientInfo {
    return ClientInfo(
        active = this.active ?: false,
        name = this.name ?: false,
        phone = this.phone ?: false,
        message = this.message ?: false
    )
}

/**
 * Only the phone is transformed, through stringToLocalPhone; the other fields are copied as they
 * are.
 */
fun WhatsappRemote.toEntity(): Whatsapp {
    return Whatsapp(
        phone = this.phone.stringToLocalPhone(),
        active = this.active,
        open = this.open,
        label = this.label,
        textTicket = this.textTicket
    )
}

/**
 * Null fields fall back to inactive, an empty token and 0 points.
 */
fun OnlineSelfOrderRemote.toEntity(): SelfOrderStore {
    return SelfOrderStore(
        active = this.active ?: false,
        token = this.token ?: "",
        points = this.tables ?: 0,
        disableTokenValidation = this.disableTokenValidation ?: false
    )
}
/**
 * Same defaults as the online variant, but points are filled from points instead of tables.
 */
fun SelfOrderStoreRemote.toEntity(): SelfOrderStore {
    // Both variants build the same SelfOrderStore type, so code that reads the entity does not see
    // which remote shape it came from.
    return SelfOrderStore(
        active = this.active ?: false,
        token = this.token ?: "",
        points = this.points ?: 0,
        disableTokenValidation = this.disableTokenValidation ?: false
    )
}
/**
 * A missing store becomes a default SelfOrderStore, while clientInfo and paymentOptions stay null
 * when absent.
 */
fun SelfOrderRemote.toEntity(): SelfOrder {
    return SelfOrder(
        version = version,
        store = store?.toEntity() ?: SelfOrderStore(),
        clientInfo = clientInfo?.toEntity(),
        paymentOptions = paymentOptions?.toEntity()
    )
}
