/*
 * Maps remote payment settings into domain payment types. A PaymentOptions holds a set of methods,
 * each method may carry PaymentInfo, and each level is converted by its own toEntity overload.
 */
package com.oblania.wikimenu.data.remote.map

import com.oblania.wikimenu.data.remote.model.location.PayInfoRemote
import com.oblania.wikimenu.data.remote.model.location.PayMethodRemote
import com.oblania.wikimenu.data.remote.model.location.PaymentOptionsRemote
import com.oblania.wikimenu.domine.pay.PaymentEntity
import com.oblania.wikimenu.domine.pay.PaymentInfo
import com.oblania.wikimenu.domine.pay.PaymentOptions

fun PaymentOptionsRemote.toEntity(): PaymentOptions {
    val methods: Set<String> = methods?.toSet() ?: emptySet()
    // When payMethods is null, the entity also gets null rather than an empty set.
    val paymentsEntity  = payMethods?.map { it.toEntity() }?.toSet()
    return PaymentOptions(
        active = this.active,
        payMethods = paymentsEntity,
        version = this.version
    )
}

fun PayMethodRemote.toEntity(): PaymentEntity {
    // When displayName is missing, it is derived from the id with underscores removed, so
    // "cash_delivery" becomes "cashdelivery".
    return PaymentEntity(
        id = this.id,
        name = this.name,
        displayName = this.displayName ?: this.id.replace("_", ""),
        iconUrl = this.iconUrl,
        paymentInfo = this.paymentInfo?.toEntity()
    )
}

fun PayInfoRemote.toEntity(): PaymentInfo {
    return PaymentInfo(
        cashChange = this.cashChange,
        showAfterAccept = this.showAfterAccept,
        message = this.message,
        key = this.key,
        link = this.link
    )
}
