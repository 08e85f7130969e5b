/*
 * Converts order data between the remote models and the domain models, in both directions, as
 * stateless extension functions with no shared state or call order. Reading starts at
 * toOrderEntity, which maps team members and delegates the details to toDetailsOrder. That
 * function in turn calls the address, client, payment, delivery and item mappers, and the item
 * mapper descends into variants and options. Writing starts at toPostOrder and runs the mirror
 * chain through toDetailsRemote. Because the two directions are separate functions, they do not
 * always carry the same fields or defaults.
 */
package com.oblania.wikimenu.features.order.sources

import com.oblania.wikimenu.domine.common.OptionItem
import com.oblania.wikimenu.domine.common.VariantItem
import com.oblania.wikimenu.domine.common.isoTimeToDate
import com.oblania.wikimenu.domine.locale.stringToLocalPhone
import com.oblania.wikimenu.domine.order.ClientInfoOrder
import com.oblania.wikimenu.domine.order.CreateOrder
import com.oblania.wikimenu.domine.order.DeliveryData
import com.oblania.wikimenu.domine.order.DetailsOrder
import com.oblania.wikimenu.domine.order.EntityOrderMember
import com.oblania.wikimenu.domine.order.FullAddressOrder
import com.oblania.wikimenu.domine.order.ItemOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.PayMethodOrder
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.features.order.model.ClientInfoRemote
import com.oblania.wikimenu.features.order.model.DeliveryDataRemote
import com.oblania.wikimenu.features.order.model.DetailsRemote
import com.oblania.wikimenu.features.order.model.FullAddress
import com.oblania.wikimenu.features.order.model.ItemOrderRemote
import com.oblania.wikimenu.features.order.model.OptionRemote
import com.oblania.wikimenu.features.order.model.OrderRemote
import com.oblania.wikimenu.features.order.model.OrderTeamMember
import com.oblania.wikimenu.features.order.model.PayRemote
import com.oblania.wikimenu.features.order.model.PostOrder
import com.oblania.wikimenu.features.order.model.VariantRemote

import java.util.Locale

fun OrderRemote.toOrderEntity(): OrderEntity {
    // These locals shadow the properties of the same name, so the constructor below gets the
    // mapped members. A member is kept only when it has a user, and one without a user becomes
    // null.
    val courier = if (courier?.user != null) courier.toEntity() else null
    val kitchen = if (kitchen?.user != null) kitchen.toEntity() else null
    val pos = if (pos?.user != null) pos.toEntity() else null
    val fleet = if (fleet?.user != null) fleet.toEntity() else null
    // Enum valueOf is case-sensitive and throws IllegalArgumentException on an unknown name, so an
    // unexpected role fails the whole mapping. StatusOrder and TypeOrder below behave the same
    // way.
    val teamRole = if (role.isNullOrEmpty()) null else TeamRole.valueOf(role)
    // Falls back to the type inside the details, then to a local order
    val type = if (type.isNullOrEmpty()) data?.type?.uppercase(Locale.ROOT)
        ?: "LOCAL" else type.uppercase(Locale.ROOT)
    // A null status maps to REQUEST, and a null created_at gives a timestamp of 0L while createdAt
    // stays null.
    return OrderEntity(
        id = id,
        location = location,
        status = StatusOrder.valueOf(status ?: "REQUEST"),
        rtId = rtId,
        type = TypeOrder.valueOf(type),
        placeId = placeId ?: data?.targetAddress?.placeId ?: "",
        client = client,
        timestamp = created_at?.isoTimeToDate()?.time ?: 0L,
        createdAt = created_at,
        details = data?.toDetailsOrder(),
        courier = courier,
        kitchen = kitchen,
        pos = pos,
        fleet = fleet,
        storeName = storeName,
        role = teamRole
    )
}

/**
 * Produces one entity per order in the same order, and an empty input gives an empty list. An
 * exception from any single order aborts the whole list.
 */
fun List<OrderRemote>.toListEntity(): List<OrderEntity> {
    val list = arrayListOf<OrderEntity>()
    for (order in this) {
        list.add(order.toOrderEntity())
    }
    return list
}

/**
 * The member's user is flattened to its id and name; the status is kept as sent.
 */
fun OrderTeamMember.toEntity() = EntityOrderMember(
    id = id,
    user = user.id,
    username = user.username,
    role = role,
    status = status,
    fleetLocation = fleetLocation
)

/**
 * The arguments are positional, so their order must match the FullAddressOrder constructor
 * parameter order exactly.
 */
fun FullAddress.toFullAddressOrder(): FullAddressOrder {
    return FullAddressOrder(
        name, address, details, latitude, longitude, placeId, phone.stringToLocalPhone()
    )
}

/**
 * A missing item list becomes an empty list, while every other missing nested part stays null.
 */
fun DetailsRemote.toDetailsOrder(): DetailsOrder {
    return DetailsOrder(
        currency = currency,
        deliveryData = deliveryData?.toDeliveryOrder(),
        targetAddress = targetAddress?.toFullAddressOrder(),
        pickupAddress = pickupAddress?.toFullAddressOrder(),
        list = list?.toListItemOrder() ?: listOf(),
        payMethod = payMethod?.toPayMethodOrder(),
        totalPrice = totalPrice,
        clientInfo = clientInfo?.toClientInfoOrder()
    )
}

fun ClientInfoRemote.toClientInfoOrder(): ClientInfoOrder {
    return ClientInfoOrder(
        id = id,
        name = name,
        message = message,
        phone = phone.stringToLocalPhone()
    )
}

/**
 * Without a display name, the id doubles as the label with underscores turned into spaces, for
 * example "card_payment" becomes "card payment".
 */
fun PayRemote.toPayMethodOrder(): PayMethodOrder {
    return PayMethodOrder(
        id = id,
        change = change,
        displayName = displayName ?: id.replace("_", " ")
    )
}

/**
 * This overload shares its name with the opposite-direction mapper further down, and the receiver
 * type picks which one runs.
 */
fun DeliveryDataRemote.toDeliveryOrder(): DeliveryData {
    return DeliveryData(
        distance = distance,
        extraByKm = extraByKm,
        extraDistance = extraDistance,
        extraPrice = extraPrice,
        extraRadius = extraRadius,
        normalPrice = normalPrice,
        normalRadius = normalRadius
    )
}

/**
 * Keeps item order. A null or empty price becomes "0.0", and null variants stay null rather than
 * becoming empty.
 */
fun List<ItemOrderRemote>.toListItemOrder(): List<ItemOrder> {
    val list = arrayListOf<ItemOrder>()
    for (itemRemote in this) {
        list.add(
            ItemOrder(
                uid = itemRemote.uid,
                count = itemRemote.count,
                name = itemRemote.name,
                price = itemRemote.price.takeIf { it?.isNotEmpty() == true } ?: "0.0",
                variants = itemRemote.variants?.toEntity()
            )
        )
    }
    return list
}

/**
 * Maps each variant and its options one to one, keeping their order.
 */
fun List<VariantRemote>.toEntity(): List<VariantItem> {
    val list = arrayListOf<VariantItem>()
    for (variant in this) {
        list.add(
            VariantItem(
                key = variant.key,
                options = variant.options.map {
                    it.toEntity()
                }
            )
        )
    }
    return list
}

/**
 * Copies every option field unchanged.
 */
fun OptionRemote.toEntity(): OptionItem {
    return OptionItem(
        additionUid = additionUid,
        uid = uid,
        name = name,
        price = price,
        counter = counter
    )
}


/**
 * The type goes out as its enum name, which the reading path uppercases and parses again with
 * valueOf, so a round trip yields the same type.
 */
fun CreateOrder.toPostOrder(): PostOrder {
    return PostOrder(
        type = type.name,
        location = location,
        client = client,
        placeId = placeId,
        data = data?.toDetailsRemote(),
        autoAccept = autoAccept
    )
}

/**
 * The item list is copied into a mutable list. Because toPayRemote sends no display name, reading
 * this back regenerates the label from the id.
 */
fun DetailsOrder.toDetailsRemote(): DetailsRemote {
    return DetailsRemote(
        currency = currency,
        deliveryData = deliveryData?.toDeliveryOrder(),
        list = list.toListItemOrderRemote().toMutableList(),
        clientInfo = clientInfo?.toClientInfoRemote(),
        payMethod = payMethod?.toPayRemote(),
        totalPrice = totalPrice,
        targetAddress = targetAddress?.toRemoteFullAddress(),
        pickupAddress = pickupAddress?.toRemoteFullAddress()
    )
}

/**
 * The phone is formatted only when present, so a null phone stays null.
 */
fun ClientInfoOrder.toClientInfoRemote(): ClientInfoRemote {
    return ClientInfoRemote(
        id = id,
        name = name,
        message = message,
        phone = phone?.toFormatPhone()
    )
}

/**
 * The display name is not carried over, and only the id and change are sent.
 */
fun PayMethodOrder.toPayRemote(): PayRemote {
    return PayRemote(
        id = id,
        change = change
    )
}

/**
 * Mirrors toFullAddressOrder by name, and the phone is formatted only when present.
 */
fun FullAddressOrder.toRemoteFullAddress(): FullAddress {
    return FullAddress(
        name = name,
        address = address,
        details = details,
        latitude = latitude,
        longitude = longitude,
        placeId = placeId,
        phone = phone?.toFormatPhone()

    )
}

/**
 * Mirrors the reading overload field by field.
 */
fun DeliveryData.toDeliveryOrder(): DeliveryDataRemote {
    return DeliveryDataRemote(
        distance = distance,
        extraByKm = extraByKm,
        extraDistance = extraDistance,
        extraPrice = extraPrice,
        extraRadius = extraRadius,
        normalPrice = normalPrice,
        normalRadius = normalRadius
    )
}

/**
 * The price passes through unchanged: this direction applies no "0.0" default, so a null or empty
 * price is sent as it is.
 */
fun List<ItemOrder>.toListItemOrderRemote(): List<ItemOrderRemote> {
    val list = arrayListOf<ItemOrderRemote>()
    for (itemRemote in this) {
        list.add(
            ItemOrderRemote(
                uid = itemRemote.uid,
                count = itemRemote.count,
                name = itemRemote.name,
                price = itemRemote.price,
                variants = itemRemote.variants?.toRemote()
            )
        )
    }
    return list
}

/**
 * Mirrors the reading variant mapper, keeping variant and option order.
 */
fun List<VariantItem>.toRemote(): List<VariantRemote> {
    val list = arrayListOf<VariantRemote>()
    for (variant in this) {
        list.add(
            VariantRemote(
                key = variant.key,
                options = variant.options.map {
                    it.toRemote()
                }
            )
        )
    }
    return list
}

/**
 * Copies every option field unchanged, the reverse of the reading option mapper.
 */
fun OptionItem.toRemote(): OptionRemote {
    return OptionRemote(
        additionUid = additionUid,
        uid = uid,
        name = name,
        price = price,
        counter = counter
    )
}
